package com.bradara.gaminghub.uclfantasy.framework.ui.shareteam

import androidx.lifecycle.ViewModel
import com.bradara.gaminghub.uclfantasy.business.EndpointManager
import com.bradara.gaminghub.uclfantasy.business.Store
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The team image the share sheet offers: the config's share url for the user's team of the
 * current match day, drawn in a given aspect ratio ("16_9", "9_16", "1_1").
 */
@HiltViewModel
class ShareTeamViewModel @Inject constructor(
    val store: Store,
    private val endpointManager: EndpointManager
) : ViewModel() {

    /** The ratio the sheet shows first: the config's, else 1:1. */
    val defaultAspectRatio: String
        get() = store.config?.shareDefaultAspectRatio?.takeIf { it.isNotBlank() } ?: "1_1"

    /** "" when there is no config or signed-in user to build it from. */
    fun getShareTeamUrl(myPoints: String, aspectRatio: String): String =
        // In the implementation's order: phase, game day, points, ratio.
        endpointManager.getShareTeamUrl(PHASE_ID, store.currentMatchDayId.value.toString(), myPoints, aspectRatio)

    private companion object {
        const val PHASE_ID = "1"
    }
}
