/*
 * Holds one filter entry's display values: text, star rating, skill, header, alpha, optional team
 * code and image URL.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.team

import com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.TransferFilterHeader

data class FilterValue(
    val value: String,
    val star: Float,
    val skill: String, val filterHeader: TransferFilterHeader, val alpha: Float,
    val vsTeamCode: String?,
    val vsTeamImageUrl: String?
)
