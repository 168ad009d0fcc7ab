/*
 * Builds one row of stats cells for a player, with one FilterValue per header and in header order.
 * Each header's database column name picks which player statistic becomes the cell text. Some
 * numbers pass through scaleTo, the selection percentage gets a percent sign, and value is
 * formatted as currency by the given formatter. Every cell also carries the same rating, short
 * skill label, mediumDTS and first-opponent code and image, plus its own header.
 */
@file:JvmName("PlayerUiStateKt")

package com.bradara.gaminghub.uclfantasy.framework.ui.team

import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.getSkillBasedOnIndex
import com.bradara.gaminghub.uclfantasy.business.domain.player.Player
import com.bradara.gaminghub.uclfantasy.framework.ui.common.scaleTo
import com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.TransferFilterHeader
import com.bradara.gaminghub.uclfantasy.framework.view.team.PlayerViewTextFormatter

fun Player.getStatsRowDataFromPlayer(
    headers: List<TransferFilterHeader>,
    store: Store,
    mediumDTS: Float,
    playerViewTextFormatter: PlayerViewTextFormatter
): List<FilterValue> {
    val statsRowData = mutableListOf<FilterValue>()
    headers.forEach {
        // An unmatched column name yields "-" rather than being skipped, so the returned list
        // always has exactly as many cells as there are headers.
        val filterValue = when (it.getDbColumnName()) {
            "lastGdPoints" -> "${getLastGdPoints().scaleTo()}"
            "assist" -> "${getAssist()}"
            "minsPlyd" -> "${getMinsPlyd()}"
            "mOMPts" -> "${getMOMPts()}"
            "rating" -> "${getRating()}"
            "selPer" -> "${getSelPer().scaleTo()}%"
            "totPts" -> "${getTotPts().scaleTo()}"
            "avgPlayerPts" -> "${getAvgPlayerPts().scaleTo()}"
            "bR" -> "${getBR()}"
            "cS" -> "${getCS()}"
            "gS" -> "${getGS()}"
            "rC" -> "${getRC()}"
            "yC" -> "${getYC()}"
            "value" -> playerViewTextFormatter.formatCurrencyValueString(getValue().toFloat())
            "avgPlayerValue" -> "${getAvgPlayerValue().scaleTo()}"
            "mTransferOut" -> "${getMTransferOut()}"
            "mTransferIn" -> "${getMTransferIn()}"
            else -> "-"
        }


        // Rating, skill and opponent do not depend on the header, so they are recomputed with
        // identical results for every cell; the skill label falls back to "-" when
        // getSkillBasedOnIndex returns null.
        statsRowData.add(
            FilterValue(
                filterValue,
                getRating(),
                getSkillBasedOnIndex(getSkill())?.getShort() ?: "-",
                it,
                mediumDTS,
                upcomingMatchOpponentName = if (this.isLateOnBoarded()) {
                    // A late-onboarded player takes the opponent from the first current match
                    // instead of the first upcoming one; an empty list leaves the opponent code
                    // null.
                    getCurrentMatchesList().firstOrNull()?.getVsCCode()
                } else {
                    getUpcomingMatchesList().firstOrNull()?.getVsCCode()
                    //Getting opponent info over here
                },
                upcomingMatchOpponentImageUrl = if (this.isLateOnBoarded()) {
                    // Same late-onboarded choice as the opponent code, so the image and the code
                    // always come from the same match list.
                    getCurrentMatchesList().firstOrNull()?.getVsTeamImageUrl()
                } else {
                    getUpcomingMatchesList().firstOrNull()?.getVsTeamImageUrl()
                    //Getting opponent info over here
                }
            )
        )
    }
    return statsRowData
}
