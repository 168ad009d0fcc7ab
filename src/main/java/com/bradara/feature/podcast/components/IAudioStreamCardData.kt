package com.bradara.feature.podcast.components

import androidx.lifecycle.MutableLiveData

/**
 * Star projections let callers observe these values but not set them.
 */
interface IAudioStreamCardData {
    val playbackState: MutableLiveData<*>
    val playbackProgress: MutableLiveData<*>

    fun play()
    fun pause()
    fun stop()
    fun seekTo(position: Float)
    fun skipToNext()
    fun setPlaybackSpeed(speed: Float)
}
