package com.bradara.feature.match.ui.data

/**
 * The match has no shoot-out score to show.
 */
object NoPenaltiesScoreData : BasePenaltiesScoreData()
