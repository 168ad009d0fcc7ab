/*
 * Handles a click on a feed video card. It first records a selection event, then builds the
 * playlist from the view model's current cards. The login state then chooses the path: a logged-in
 * user goes straight to the player, while a logged-out user gets the login flow, an asynchronous
 * onVideoCardClicked on the view model's dispatcher, and a login-to-watch click event.
 */
package com.bradara.feature.homefeed.presentation

import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.feature.core.navigation.RegCampaignConstants
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.card.CardTracker
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.homefeed.presentation.config.LoginType
import com.bradara.feature.homefeed.presentation.utils.HomeFeedCardsTracking
import com.bradara.feature.homefeed.ui.models.HFVideoCardUiModel
import com.bradara.feature.homefeed.ui.models.SponsoredVideoCardUiModel
import kotlinx.coroutines.launch

/**
 * Tracks a click on a video card and opens the video. For locked videos the login campaign
 * is started instead and the login prompt click is tracked.
 *
 * The playlist handed over is collected from every loaded [HFVideoCardUiModel] /
 * [SponsoredVideoCardUiModel] with a non-locked [VideoAsset].
 */
internal class VideoCardClickAction(
    private val viewModel: HomeFeedV2ViewModel,
    private val videoId: String,
    private val videoTitle: String,
    private val isLoggedOut: Boolean,
    private val appliedCompetitionId: String,
    private val subType: String?,
    private val analyticsCategory: String,
) {
    fun run() {
        val trackingModel =
            HomeFeedCardsTracking.createEidosCard(
                videoId = videoId,
                title = videoTitle,
                isLocked = isLoggedOut,
                competition = appliedCompetitionId,
                subType = subType,
                sponsorName = null,
                index = null,
            )
        // If createEidosCard returns null, no selection event is sent, but the player or login
        // flow below still runs.
        trackingModel?.let(CardTracker::trackItemSelect)

        // This is null unless the state is Success, and then the playlist is null as well.
        val cards = (viewModel.cardsState.value as? UIState.Success)?.data?.cards
        // NOTE: This playlist is collected from ALL video cards currently loaded in the feed
        // (highlights + sponsored).
        val playlist =
            cards?.mapNotNull { card ->
                when (card) {
                    is SponsoredVideoCardUiModel -> card.videoAsset.takeIf { !it.isLocked }
                    is HFVideoCardUiModel -> card.videoCardUiModel.takeIf { !it.isLocked }?.videoAsset
                    else -> null
                }
            }?.mapNotNull { it.videoId }

        // Logged-in users open the player directly; the playlist handed over may be null.
        if (!isLoggedOut) {
            viewModel.cardsOpenersService.openVideoPlayer(videoId, videoTitle, appliedCompetitionId, analyticsCategory, playlist)
        } else {
            // Login starts before the coroutine is launched. onVideoCardClicked then runs on the
            // view model's dispatcher, receiving an empty list instead of a null playlist.
            viewModel.config.handleLogin(LoginType.LOGIN, RegCampaignConstants.HIGHLIGHTS)
            viewModel.viewModelScope.launch(viewModel.dispatcher) {
                viewModel.onVideoCardClicked(videoId, videoTitle, appliedCompetitionId, analyticsCategory, playlist.orEmpty())
            }
            // For example, id "v1" and title "Goal" give "v1:Goal". video_type is added only when
            // subType is non-null.
            val extraMetadata = hashMapOf("video_reference" to "$videoId:$videoTitle")
            if (subType != null) {
                extraMetadata += "video_type" to subType
            }
            GlobalTrackerHelper.Click.trackClick(
                ClickTrackingDefinition(
                    eventName = "login_to_watch_highlights_click",
                    action = "Login to watch highlights",
                    label = "$videoId:$videoTitle",
                    extraMetadata = extraMetadata,
                ),
            )
        }
    }
}
