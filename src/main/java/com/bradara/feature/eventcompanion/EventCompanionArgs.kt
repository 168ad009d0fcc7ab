/*
 * Parcelable launch arguments for the event companion; only competitionId is required, and by
 * default the updates tab opens without a snackbar.
 */
package com.bradara.feature.eventcompanion

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EventCompanionArgs(
    val competitionId: String,
    val deeplinkMapData: DeeplinkMapData? = null,
    val preSelectedCityId: String? = null,
    val matchId: String? = null,
    val selectedTab: EventCompanionPage.ECTab? = EventCompanionPage.ECTab.UPDATES,
    val fromDeepLink: Boolean = false,
    val showSnackBar: Boolean = false
) : Parcelable
