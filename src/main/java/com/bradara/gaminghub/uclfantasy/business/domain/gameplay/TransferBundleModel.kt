package com.bradara.gaminghub.uclfantasy.business.domain.gameplay

import java.io.Serializable

/**
 * What the transfer screen hands to the screens it opens: the match day it shows, the first game
 * day of the user's matches (as the feed gives it) and whether line-up status is shown.
 */
data class TransferBundleModel(
    val selectedMatchDayId: Int?,
    val firstMatchGdId: String?,
    val showLineUpStatus: Boolean
) : Serializable
