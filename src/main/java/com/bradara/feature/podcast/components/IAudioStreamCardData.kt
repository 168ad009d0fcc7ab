package com.bradara.feature.podcast.components

import androidx.lifecycle.MutableLiveData

/**
 * playbackState tells whether the player is shown; playbackProgress holds the current show.
 */
interface IAudioStreamCardData {
    val playbackState: MutableLiveData<Boolean>
    val playbackProgress: MutableLiveData<AudioShowData>

    fun play()
    fun pause()
    fun stop()
    fun seekTo(position: Float)
    fun skipToNext()
    fun setPlaybackSpeed(speed: Float)
}
