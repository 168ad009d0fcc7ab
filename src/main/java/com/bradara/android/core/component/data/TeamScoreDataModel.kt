package com.bradara.android.core.component.data

/**
 * One team's score in a match: the total, and the aggregate and penalty scores where they apply.
 */
interface TeamScoreDataModel {
    val aggregateScore: Int?
    val penaltyScore: Int?
    val score: Int
}
