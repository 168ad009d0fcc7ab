/*
 * Declares the callback that receives the AudioShowData of a tapped audio show card.
 */
package com.bradara.android.core.component.ui.compose.audio

interface AudioShowCardClickListener {
    fun onAudioShowCardClickListener(audioShowData: AudioShowData)
}
