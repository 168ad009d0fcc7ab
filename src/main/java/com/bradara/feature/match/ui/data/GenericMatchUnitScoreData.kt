package com.bradara.feature.match.ui.data

/**
 * What the score area of a match unit shows: a score, a kick-off date or nothing.
 */
sealed class GenericMatchUnitScoreData
