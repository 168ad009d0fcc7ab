package com.bradara.feature.playerranking.subscreens.videos

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.compose.formatDuration
import com.bradara.android.core.component.ui.compose.video.VideoCardModel
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.network.misc.Environment
import com.bradara.features.eidos.api.repository.EidosRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Loads the player ranking videos of a competition as video cards.
 */
@HiltViewModel
class VideosViewModel @Inject constructor(
    private val environment: Environment,
    private val eidosRepository: EidosRepository,
) : ViewModel(), IVideosViewModel {

    override val state: MutableStateFlow<UIState<PlayerRankingVideosScreenState>> = MutableStateFlow(UIState.Loading)

    override fun loadVideos(competitionId: String) {
        viewModelScope.launch {
            val videos = eidosRepository.loadPlayerRankingVideos(competitionId, LanguageHelper.getCurrentLanguageString())
            // The card opens the video by its id, so no stream url is set; the duration comes in
            // seconds.
            val cards = videos?.map {
                VideoCardModel(
                    id = it.id,
                    title = it.getDisplayTitle().orEmpty(),
                    streamUrl = null,
                    backgroundImageUrl = it.getPhotoUrl(environment),
                    duration = it.mediaDuration?.let { seconds -> (seconds * 1000L).formatDuration() }
                )
            }.orEmpty()
            // A failed request and an empty list both show the error view.
            state.value = if (cards.isNotEmpty()) UIState.Success(PlayerRankingVideosScreenState(cards)) else UIState.Error()
        }
    }
}
