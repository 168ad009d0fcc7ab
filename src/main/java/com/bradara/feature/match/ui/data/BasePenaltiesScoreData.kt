package com.bradara.feature.match.ui.data

/**
 * Penalty shoot-out score shown next to the match score.
 */
sealed class BasePenaltiesScoreData
