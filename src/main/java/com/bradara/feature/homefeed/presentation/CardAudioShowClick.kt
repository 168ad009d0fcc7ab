/*
 * On a tap on an audio show card, reports a selection to the card tracker and then asks the audio
 * show view model to play that show by its id.
 */
package com.bradara.feature.homefeed.presentation

import com.bradara.feature.core.tracking.card.CardTracker
import com.bradara.feature.homefeed.presentation.utils.HomeFeedCardsTracking
import com.bradara.feature.homefeed.ui.models.AudioShowCardUiModel
import com.bradara.feature.homefeed.ui.models.HomeFeedCardUiModel
import com.bradara.feature.podcast.presentation.AudioShowViewModel

class CardAudioShowClick(
    private val viewModel: HomeFeedV2ViewModel,
    private val cardModel: HomeFeedCardUiModel,
    private val audioShowViewModel: AudioShowViewModel
) : Function0<Unit> {
    override fun invoke() {
        // The cast throws ClassCastException if the card given is not an audio show card.
        val cardModel = cardModel as AudioShowCardUiModel

        val playAudioShow: (audioId: String) -> Unit = { audioId ->
            audioShowViewModel.playAudioShow(audioId)
        }

        val audioShowData = cardModel.audioShowData
        val trackingModel = HomeFeedCardsTracking.createLiveAudioCard(
            null,
            cardModel.relevancyCompetition.competitionId,
            audioShowData.id,
            audioShowData.title,
            cardModel.sponsorName
        )
        // The tracking builder may return null; then nothing is tracked, but playback still
        // starts.
        if (trackingModel != null) {
            CardTracker.trackItemSelect(trackingModel)
        }

        playAudioShow(audioShowData.id)
    }
}
