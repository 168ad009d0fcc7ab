/*
 * Plays the AutoPlayable role for poll game cards, which have no video of their own. Each play or
 * pause call becomes a named event emitted through GamingHubModule. The owning holder must set the
 * event names and competition id, since unset names skip emission. Resume and start both emit stop
 * and then start, so each start is preceded by a stop.
 */
package com.bradara.ucl.ui.card

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.ui.AutoPlayable
import com.bradara.gaminghubrncorelibrary.GamingHubModule

class PollGamesAutoplayableView : ConstraintLayout, AutoPlayable {

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null, attributeSetId: Int = 0) : super(context, attributeSet, attributeSetId) {
        // Defaults to full width and wrapped height only if no layout params came with
        // construction.
        if (layoutParams == null) {
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * This key names the competition id inside the map sent with start events.
     */
    val BRIDGE_COMP_ID_KEY = "pollCompetitionId"

    var startVideoEventName: String? = null
    var stopVideoEventName: String? = null
    var pollCompetitionId: String? = null

    /**
     * Returns null when no competition id is set, so the start event is then emitted without
     * parameters.
     */
    private fun getParams(): WritableMap? {
        return pollCompetitionId?.let {
            Arguments.createMap().apply {
                this.putString(BRIDGE_COMP_ID_KEY, it)
            }
        }
    }

    override fun onPause() {
        stopVideoEventName?.let {
            GamingHubModule.emit(it)
        }
    }

    /**
     * Stop goes out before start, so a listener that is already running is reset before it starts
     * again.
     */
    override fun onResume() {
        stopVideoEventName?.let {
            GamingHubModule.emit(it)
        }

        startVideoEventName?.let {
            GamingHubModule.emit(it, getParams())
        }
    }

    override fun startVideo() {
        stopVideoEventName?.let {
            GamingHubModule.emit(it)
        }

        startVideoEventName?.let {
            GamingHubModule.emit(it, getParams())
        }
    }

    override fun stopVideo() {
        stopVideoEventName?.let {
            GamingHubModule.emit(it)
        }
    }

    override fun setCallback(callback: AutoPlayable.Callback?) {
        // No callbacks needed
    }

    override fun setVideoId(videoId: String) {
        // No videoid needed
    }

    override fun setVideoAsset(asset: VideoAsset?) {
        // Poll autoplayable card do not have any video to play
    }
}
