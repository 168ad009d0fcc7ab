/*
 * Dialog click handler that stops playback on the given video player; both branches of the type
 * check do the same, so neither the type nor the clicked button changes the outcome.
 */
package com.bradara.android.core.ui.matchdetail

import android.content.DialogInterface
import com.bradara.android.videoplayer.VideoPlayerManager

class PlayerStopClickListener : DialogInterface.OnClickListener {
    private val type: Int
    private val playerManager: VideoPlayerManager
    constructor(
        manager: VideoPlayerManager,
        type: Int
    ) {
        this.type = type
        playerManager = manager

    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        when(type){
            0 ->{
                playerManager.stopPlayback()
            }

            else ->{
                playerManager.stopPlayback()
            }
        }

    }

}
