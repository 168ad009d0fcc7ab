/*
 * Turns player callbacks into analytics events. Each VideoTracker callback is forwarded to its
 * matching public method together with the manager's current live flag, and that method builds a
 * Bundle through trackVideoEvent and passes it to GlobalTrackerHelper. Start and pause are sent on
 * every call without touching any state. Progress and completion share per-instance state: the
 * first progress update for a new video id only computes the 20/40/60/80 percent marks and re-arms
 * the flags, and later updates report at most one mark each. Completion is reported once, and only
 * for the id recorded by the most recent progress update.
 */
package com.bradara.android.videoplayer.utils

import android.os.Bundle
import android.text.TextUtils
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper

class VideoTrackerHelper : VideoPlayerManager.VideoTracker {
    /**
     * Video id seen by the previous progress update; a different id triggers recomputing the
     * marks, and onVideoComplete requires a match.
     */
    private var lastVideoId: String? = null
    /**
     * Positions at one to four fifths of the duration from a video's first progress update, e.g.
     * 100000 gives 20000, 40000, 60000 and 80000.
     */
    private var twentyPercentMark: Long = 0
    private var fortyPercentMark: Long = 0
    private var sixtyPercentMark: Long = 0
    private var eightyPercentMark: Long = 0
    /**
     * True means the mark is still unreported; cleared once its event is sent and set again when a
     * new video id arrives.
     */
    private var reported20: Boolean = true
    private var reported40: Boolean = true
    private var reported60: Boolean = true
    private var reported80: Boolean = true
    /**
     * True until the completion event for the current video id has been sent.
     */
    private var completePending: Boolean = true

    companion object {

        /**
         * Builds one analytics Bundle and sends it under eventName, or sends nothing when no label
         * can be found.
         */
        private fun trackVideoEvent(
            eventName: String,
            eventAction: String?,
            screenName: String?,
            videoAsset: VideoAsset,
            duration: Long?,
            videoProgress: String?,
            isLive: Boolean,
        ) {

            var videoDurationStr: String? = null
            // Integer division after narrowing to Int, e.g. 90500 gives "90"; a null duration
            // leaves video_duration null.
            if (null != duration) {
                videoDurationStr = duration.toInt().div(1000).toString()
            }

            // The label falls back from category to title to videoId, with TextUtils treating null
            // and "" alike, e.g. an empty category and title "Goal" give "Goal".
            var eventLabel: String? =
                if (!TextUtils.isEmpty(videoAsset.category)) videoAsset.category
                else if (!TextUtils.isEmpty(videoAsset.title)) videoAsset.title
                else videoAsset.videoId

            // video_title carries the same fallback label, so it may hold the category rather than
            // the title.
            val videoTitle = eventLabel
            val videoId = videoAsset.videoId
            val videoType = videoAsset.subType
            val videoUrl = videoAsset.url
            val streamType = if (isLive) "LIVE" else "VOD"

            // Only a null label suppresses the event, reached when category and title are empty
            // and videoId is null; an empty videoId still sends.
            if (null != eventLabel) {
                val bundle = Bundle()
                // screen_name, video_id, video_percent, video_type and video_url are added only
                // when non-empty, while ua_event_action and video_duration are always put, even as
                // null.
                if (!TextUtils.isEmpty(screenName)) {
                    bundle.putString("screen_name", screenName)
                }
                bundle.putString("ua_event_category", "Videos")
                bundle.putString("ua_event_action", eventAction)
                bundle.putString("ua_event_name", "video_event")
                bundle.putString("ua_event_label", eventLabel)

                bundle.putString("video_title", videoTitle)
                if (!TextUtils.isEmpty(videoId)) {
                    bundle.putString("video_id", videoId)
                }
                if (!TextUtils.isEmpty(videoProgress)) {
                    bundle.putString("video_percent", videoProgress)
                }
                bundle.putString("video_duration", videoDurationStr)
                if (!TextUtils.isEmpty(videoType)) {
                    bundle.putString("video_type", videoType)
                }
                if (!TextUtils.isEmpty(videoUrl)) {
                    bundle.putString("video_url", videoUrl)
                }
                bundle.putString("event_type", "auto")
                bundle.putString("streaming_type", streamType)

                GlobalTrackerHelper.trackEvent(bundle, eventName)
            }

        }
    }

    /** The manager's events, each sent on with whether the player plays a live stream. */
    private val isLive: Boolean get() = VideoPlayerManager.getInstance().isLive()

    /**
     * Each forwarder reads isLive at call time; the duration argument lands in the target's
     * position or duration parameter, which trackVideoEvent reports as video_duration.
     */
    override fun onVideoStarted(screenName: String?, videoAsset: VideoAsset?, duration: Long) =
        onVideoStart(screenName, videoAsset, duration, isLive)

    override fun onVideoPaused(screenName: String?, videoAsset: VideoAsset?, duration: Long) =
        onVideoPause(screenName, videoAsset, duration, isLive)

    override fun onVideoEnded(screenName: String?, videoAsset: VideoAsset?, duration: Long) =
        onVideoComplete(screenName, videoAsset, duration, isLive)

    override fun onVideoProgressUpdated(screenName: String?, videoAsset: VideoAsset?, position: Long, duration: Long) =
        onVideoProgress(screenName, videoAsset, position, duration, isLive)

    /** Errors and buffering are not among the video analytics events. */
    override fun onVideoError(screenName: String?, videoAsset: VideoAsset?) {}

    override fun onVideoBuffering(screenName: String?, videoAsset: VideoAsset?, duration: Long) {}

    /**
     * Sends video_start with action Play for a non-null asset, with no video_percent; it leaves
     * the progress marks and flags untouched.
     */
    fun onVideoStart(
        screenName: String?,
        videoAsset: VideoAsset?,
        currentPosition: Long,
        isLive: Boolean,
    ) {
        videoAsset?.let {
            trackVideoEvent(
                "video_start",
                "Play",
                screenName,
                it,
                currentPosition,
                null,
                isLive
            )
        }
    }

    /**
     * Same as onVideoStart but with event video_pause and action Pause.
     */
    fun onVideoPause(
        screenName: String?,
        videoAsset: VideoAsset?,
        currentPosition: Long,
        isLive: Boolean,
    ) {
        videoAsset?.let {
            trackVideoEvent(
                "video_pause",
                "Pause",
                screenName,
                it,
                currentPosition,
                null,
                isLive
            )
        }
    }

    fun onVideoResume() {

    }

    /**
     * Needs a non-null videoId. A new id only recomputes the marks and re-arms every flag without
     * reporting anything. The else-if chain sends at most one mark per call: if position jumps to
     * 70000 of 100000, the next updates report 20%, 40% and 60% in turn.
     */
    fun onVideoProgress(
        screenName: String?,
        videoAsset: VideoAsset?,
        currentPosition: Long,
        currentDuration: Long,
        isLive: Boolean,
    ) {
        if (videoAsset?.videoId != null) {
            if (videoAsset.videoId != lastVideoId) {
                // The marks use this first update's duration and stay fixed until the id changes;
                // a zero duration makes every mark 0, so each later update reports the next mark.
                twentyPercentMark = currentDuration / 5
                fortyPercentMark = 2 * twentyPercentMark
                sixtyPercentMark = 3 * twentyPercentMark
                eightyPercentMark = twentyPercentMark * 4
                //... reset all completions
                reported20 = true
                reported40 = true
                reported60 = true
                reported80 = true
                completePending = true
            } else if (reported20 && currentPosition >= twentyPercentMark) {
                reported20 = false
                // The progress string is used as both the action and video_percent, and
                // currentDuration is reported as video_duration.
                trackVideoEvent(
                    "video_progress",
                    "Progress 20%",
                    screenName,
                    videoAsset,
                    currentDuration,
                    "Progress 20%",
                    isLive
                )
            } else if (reported40 && currentPosition >= fortyPercentMark) {
                reported40 = false
                trackVideoEvent(
                    "video_progress",
                    "Progress 40%",
                    screenName,
                    videoAsset,
                    currentDuration,
                    "Progress 40%",
                    isLive
                )
            } else if (reported60 && currentPosition >= sixtyPercentMark) {
                reported60 = false
                trackVideoEvent(
                    "video_progress",
                    "Progress 60%",
                    screenName,
                    videoAsset,
                    currentDuration,
                    "Progress 60%",
                    isLive
                )
            } else if (reported80 && currentPosition >= eightyPercentMark) {
                reported80 = false
                trackVideoEvent(
                    "video_progress",
                    "Progress 80%",
                    screenName,
                    videoAsset,
                    currentDuration,
                    "Progress 80%",
                    isLive
                )
            }
            // Recorded after the checks, so the comparison above always sees the previous update's
            // id.
            lastVideoId = videoAsset.videoId
        }


    }

    fun onVideoStop() {

    }

    /**
     * Reports at most once per tracked video, and only after a progress update has recorded this
     * same id. completePending is re-armed only when progress sees a different id, so replaying
     * the same video with no other id in between sends no second video_complete.
     */
    fun onVideoComplete(
        screenName: String?,
        videoAsset: VideoAsset?,
        currentDuration: Long,
        isLive: Boolean,
    ) {
        if (completePending && videoAsset != null && videoAsset.videoId != null && videoAsset.videoId == lastVideoId
        ) {
            completePending = false
            trackVideoEvent(
                "video_complete",
                "Watch to end",
                screenName,
                videoAsset,
                currentDuration,
                "100%",
                isLive
            )
        }
    }

}
