/*
 * Holds lists of penalty outcomes for the home and away sides of a match footer.
 */
package com.bradara.android.core.component.ui.compose.match.footer

data class PenaltiesFooterData(
    val homePenalties: List<PenaltyType>,
    val awayPenalties: List<PenaltyType>,
) : BaseMatchUnitFooterData() {
   enum class PenaltyType {
      SCORED,
      MISSED,
      DEAFULT,
  }
}
