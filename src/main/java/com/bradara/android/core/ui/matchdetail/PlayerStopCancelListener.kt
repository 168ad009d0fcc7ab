/*
 * Dialog cancel handler that, for types 0 and 1, stops playback on a video player and, for any
 * other type, cancels a WebDialog. The source is cast to match, so a mismatched pair throws
 * ClassCastException.
 */
package com.bradara.android.core.ui.matchdetail

import android.content.DialogInterface
import com.facebook.internal.WebDialog
import com.bradara.android.videoplayer.VideoPlayerManager

class PlayerStopCancelListener : DialogInterface.OnCancelListener {
    private val type: Int
    private val source: Any


    constructor(
        source: Any,
        type: Int
    ) {
        this.type = type
        this.source = source
    }

    override fun onCancel(dialog: DialogInterface) {
        when(type){
            0 -> {
                (source as VideoPlayerManager).stopPlayback()
            }

            1 -> {
                (source as VideoPlayerManager).stopPlayback()
            }

            else -> {
                (source as WebDialog).cancel()
            }
        }

    }

}
