/*
 * Dialog click handler that picks its behaviour from an integer type and casts its two untyped
 * fields to match. Types 0 and 1 report an ad click to a video player and open its ad link from a
 * host fragment; any other type passes an EditText's text to a callback.
 */
package com.bradara.android.core.ui.matchdetail

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.ucl.ui.draw.DrawDetailComposeFragment

class MatchDetailDialogClickListener : DialogInterface.OnClickListener {
    private val type: Int
    private val source: Any
    private val target: Any

    constructor(type: Int, source: Any, target: Any) {
        this.type = type
        this.source = source ; this.target = target
    }

    @Suppress("UNCHECKED_CAST")
    override fun onClick(dialog: DialogInterface, which: Int) {
        // A source or target of the wrong class for the type throws ClassCastException here, and
        // the clicked button index is never read.
        when(type) {
            0->{
                val manager = source as VideoPlayerManager
                val mdf = target as MatchDetailFragmentV2
                // The ad click is reported only while an ad plays, but the link opens either way.
                if (manager.isAdPlaying) {
                    manager.onAdClicked()
                }
                mdf.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(manager.adLinkUrl)))
            }
            1 -> {

                val manager = source as VideoPlayerManager
                val dcf = target as DrawDetailComposeFragment
                if (manager.isAdPlaying) {
                    manager.onAdClicked()
                }
                dcf.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(manager.adLinkUrl)))

            }
            else -> {
                (source as (String) -> Unit) (
                        (target as EditText).text.toString()
                    )
            }
        }
    }
}
