package com.bradara.feature.match.ui.data

/**
 * The score area stays empty.
 */
object NoScoreData : GenericMatchUnitScoreData()
