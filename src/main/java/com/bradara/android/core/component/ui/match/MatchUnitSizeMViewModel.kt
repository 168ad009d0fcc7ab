/*
 * Describes one match row: teams, logos, scores, round text, click handling and display options
 * held in UiConfig.
 */
package com.bradara.android.core.component.ui.match

import android.view.View
import com.bradara.feature.core.loader.ImageLoader

interface MatchUnitSizeMViewModel {
    val awayScore: Int
    val awayTeamLogo: ImageLoader?
    val awayTeamName: String
    val clickListener: View.OnClickListener
    val homeScore: Int
    val homeTeamLogo: ImageLoader?
    val homeTeamName: String
    val roundNumber: Int?
    val scoreText: String
    val seasonRoundText: String
    val uiConfig: UiConfig

    fun onClick(v: View?)

    class UiConfig(
          val displayDivider: Boolean
    ) {
        // This is not a constructor parameter, so it is false for every instance, and equality in
        // practice depends only on displayDivider.
        val disableMatchClick: Boolean = false

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UiConfig) return false
            if (displayDivider != other.displayDivider) return false
            return disableMatchClick == other.disableMatchClick
        }

        // With JVM Boolean hashes, displayDivider set to true gives 1231 * 31 + 1237 = 39398.
        override fun hashCode(): Int =
            displayDivider.hashCode() * 31 + disableMatchClick.hashCode()

        override fun toString(): String =
            "UiConfig(displayDivider=$displayDivider, disableMatchClick=$disableMatchClick)"
    }
}
