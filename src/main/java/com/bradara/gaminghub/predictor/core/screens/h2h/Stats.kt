/*
 * Tallies wins, draws, losses and points for and against, each defaulting to zero.
 */
package com.bradara.gaminghub.predictor.core.screens.h2h

data class Stats(
  val wins: Int = 0,
  val draws: Int = 0,
  val losses: Int = 0,
  val points: Int = 0,
  val opponentPoints: Int = 0,
)
