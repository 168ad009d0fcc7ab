/*
 * Bridges the callback-based VAST loader into a suspended coroutine. When loading finishes, it
 * resumes the stored continuation with the holder's mp4Video, or with null when the holder is
 * null.
 */
package com.bradara.feature.pollgames.api

import com.bradara.android.videoplayer.ad.VastHolder
import com.bradara.android.videoplayer.ad.VastLoader
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.launch

class AdUrlCallback(
  private val service: PollGamesAdService,
  private val continuation: Continuation<String?>,
) : VastLoader.VastLoaderCallback {
  override fun onVastLoadingFinished(holder: VastHolder?) {
    service.coroutineScope.launch {
      continuation.resume(holder?.mp4Video)
    }
  }
}
