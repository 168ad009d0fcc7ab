/*
 * Pairs a match id with a prediction id as one value.
 */
package com.bradara.gaminghub.predictor.core.screens.dialogs

data class MatchScoresData(val matchId: Int, val predictionId: Int)
