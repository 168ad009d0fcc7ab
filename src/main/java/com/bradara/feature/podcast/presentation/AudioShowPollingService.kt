/*
 * Polls the article endpoint for the current audio show and publishes whether the article still
 * has a stream URL. startPolling reads the article tag once and launches a loop on the injected
 * scope. Each successful response emits true or false into a shared flow that replays the latest
 * value. A missing tag or an HTTP 410 response emits false and ends the loop. Other failures wait
 * for the interval and try again. A new loop starts only once the previous job is no longer
 * active.
 */
package com.bradara.feature.podcast.presentation

import com.example.android.uamp.common.AudioPlayerDataProvider
import com.example.android.uamp.media.extensions.getStreamUrl
import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.eidos.api.EidosUrlParamBuilder
import com.bradara.features.eidos.api.models.ArticleDetailModel
import com.bradara.features.eidos.api.models.PageResponse
import com.bradara.features.eidos.api.repository.EidosRepository
import java.net.HttpURLConnection
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.launch
import timber.log.Timber

@Singleton
class AudioShowPollingService @Inject constructor(
  private val ioCoroutineScope: CoroutineScope,
  private val eidosRepository: EidosRepository,
  private val audioDataProvider: AudioPlayerDataProvider
) {
  /**
   * Holds the current poll loop so startPolling can tell whether one is still running; it is
   * replaced each time a new loop starts.
   */
  private var job: Job? = null

  /**
   * replay = 1 hands the latest result to a collector that subscribes late, and DROP_OLDEST keeps
   * emit from suspending behind a slow collector, so the newest result wins.
   */
  private val mutablePollResults = MutableSharedFlow<Boolean>(
    replay = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST)
  /**
   * AudioShowViewModel collects this flow and reacts only to false values.
   */
  public val pollResults = mutablePollResults

  fun startPolling() {
    if (job?.isActive == true) return // job is already active. No need to start a new one.

    // The tag is read once, before launch, so a tag change during a running loop takes effect only
    // when a later loop starts.
    val articleTag = audioDataProvider.getArticleTag()
    job = ioCoroutineScope.launch {
      // if articleTag is null, we can't poll for results. Emit false and stop the polling job.
      if (articleTag == null) {
        mutablePollResults.emit(false)
        Timber.d("articleTag is null. Stop polling")
        return@launch
      }
      while (true) {
        when (val response =
          eidosRepository.loadArticleByTagNetworkResponse(
            type = EidosUrlParamBuilder(listname = articleTag, language = "EN").getParamKey())
        ) {
          is NetworkResponse.Success<*> -> {
            @Suppress("UNCHECKED_CAST")
            val pageResponse = response.body as PageResponse<ArticleDetailModel>
            val content: ArticleDetailModel = pageResponse.data
            val hasStreamUrl = content.getStreamUrl() != null
            Timber.d("We got a success response. StreamUrl: $hasStreamUrl")
            // A success without a stream URL emits false but does not stop the loop; polling
            // continues after the delay.
            mutablePollResults.emit(hasStreamUrl)
          }
          is NetworkResponse.ServerError<*> -> if (response.code == HttpURLConnection.HTTP_GONE) {
            // HTTP 410 is the only server error code that ends the loop; every other code falls
            // through to the delay and the next request.
            Timber.d("Server responded with HTTP_GONE(${HttpURLConnection.HTTP_GONE}). Stop polling")
            mutablePollResults.emit(false)
            return@launch
          } else {
            // Continue polling normally
          }
          else -> {
            Timber.d("We got an unknown error. Continue polling")
            // Handle other network responses. Continue polling normally
          }
        }
        // The wait starts after each response returns, so the time a request takes adds to the
        // period between requests.
        delay(PollingInterval)
      }
    }
  }

  internal companion object {
    /**
     * In milliseconds, so 30 seconds.
     */
    private const val PollingInterval = 30_000L
  }
}
