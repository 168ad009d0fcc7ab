package com.bradara.feature.eventcompanion

import android.os.Parcelable
import com.bradara.feature.common.datamodels.general.RsTab
import kotlinx.parcelize.Parcelize

/**
 * Data class for inputting arguments for the event companion onboarding
 *
 * @param [competitionId] id of the competition to open.
 * @param [selectedTab] is used to pass which tab will be open.
 * @param [deeplinkMapData] for more details, please check [DeeplinkMapData]
 * @param [fromDeepLink] whether it was opened from a deeplink.
 * @param [fromEcFanPassButton] whether it was opened from the event companion fan pass button.
 * @param [fromMapButton] whether it was opened from the map button.
 */
@Parcelize
data class OnBoardingArgs(
    val competitionId: String,
    val selectedTab: RsTab? = null,
    val deeplinkMapData: DeeplinkMapData? = null,
    val fromDeepLink: Boolean = false,
    val fromEcFanPassButton: Boolean = false,
    val fromMapButton: Boolean = false
) : Parcelable
