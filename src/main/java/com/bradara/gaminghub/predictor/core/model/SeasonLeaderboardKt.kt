/*
 * A null receiver and hasPlayed false both count as not played.
 */
package com.bradara.gaminghub.predictor.core.model

fun SeasonLeaderboard?.isPlayed() = this?.hasPlayed == true
