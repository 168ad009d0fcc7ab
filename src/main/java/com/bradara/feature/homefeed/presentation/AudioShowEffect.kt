/*
 * Suspending effect that passes the current audio show data to the home feed view model's
 * updateAudioShowCard, and only when that data is present; the coroutine scope argument is not
 * used.
 */
package com.bradara.feature.homefeed.presentation

import androidx.compose.runtime.State
import com.bradara.feature.podcast.components.AudioShowData
import kotlinx.coroutines.CoroutineScope

internal class AudioShowEffect(
    private val audioShowState: State<AudioShowData?>,
    private val viewModel: HomeFeedV2ViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null value means no call is made at all.
        audioShowState.value?.let {
            viewModel.updateAudioShowCard(it)
        }
    }
}
