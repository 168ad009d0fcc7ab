package com.bradara.feature.match.ui.data.legacy

/**
 * Score of one team in a match: the total, and the aggregate and shoot-out scores when the match
 * has them.
 */
interface TeamScoreDataModel {
    val aggregate: Int?
    val penalty: Int?
    val total: Int
}
