/*
 * Turns video player callbacks into "video_event" analytics events. Play, pause, buffering and
 * error are logged on every call. The 20, 40, 60 and 80 percent milestones and "Watch to end" are
 * logged once per video, using per-instance state keyed by currentVideoId. onVideoProgressUpdated
 * detects a new video id, resets the thresholds and flags, and records the id, which the other
 * milestone checks rely on. Videos without a tracking label or title are never logged.
 */
package com.bradara.android.core.helper;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.android.core.helper.tracking.TrackingUtil;
import com.bradara.android.core.helper.tracking.global.GlobalTrackerHelper;
import com.bradara.android.videoplayer.VideoAsset;
import com.bradara.android.videoplayer.VideoPlayerManager;

public class VideoTrackerHelper implements VideoPlayerManager.VideoTracker {

    /**
     * Milestone thresholds, in the same unit as the duration and timestamps passed to
     * onVideoProgressUpdated.
     */
    private long video20PercentProgress;
    private long video40PercentProgress;
    private long video60PercentProgress;
    private long video80PercentProgress;

    @Nullable
    private String currentVideoId = null;

    /**
     * Each flag is true until its milestone has been logged for the current video.
     */
    private boolean videoProgress20PercentNeedsTrack = true;
    private boolean videoProgress40PercentNeedsTrack = true;
    private boolean videoProgress60PercentNeedsTrack = true;
    private boolean videoProgress80PercentNeedsTrack = true;
    private boolean videoProgress100PercentNeedsTrack = true;

    private VideoTrackerHelper() {
    }

    public static VideoTrackerHelper create() {
        return new VideoTrackerHelper();
    }

    private void track(@NonNull String eventType, @Nullable String sourceFragmentTag, @NonNull VideoAsset video, @Nullable Long timestamp) {
        // Converts milliseconds to whole seconds; for example, 12345 becomes "12". A null
        // timestamp, as from onVideoError, sends no time.
        String timeInSeconds = timestamp != null ? String.valueOf(timestamp.intValue() / 1000) : null;

        // get video title
        String videoTitle = null;
        // The tracking label is preferred over the title; an empty label falls back to the title.
        if (!TextUtils.isEmpty(video.getTrackingLabel())) {
            videoTitle = video.getTrackingLabel();
        } else if (!TextUtils.isEmpty(video.getTitle())) {
            videoTitle = video.getTitle();
        }

        if (videoTitle == null) {
            // Video does not have title. No point in tracking it.
            return;
        }

        Bundle bundle = TrackingUtil.buildVideoEventBundle(sourceFragmentTag, eventType, video.getVideoId(), videoTitle, timeInSeconds, video.getSubType());
        GlobalTrackerHelper.logEvent("video_event", bundle);
    }

    @Override
    public void onVideoStarted(@Nullable String sourceFragmentTag, @Nullable VideoAsset video, long position) {
        if (video == null) {
            return;
        }

        track("Play", sourceFragmentTag, video, position);
    }

    @Override
    public void onVideoPaused(@Nullable String sourceFragmentTag, @Nullable VideoAsset video, long position) {
        if (video == null) {
            return;
        }

        track("Pause", sourceFragmentTag, video, position);
    }

    @Override
    public void onVideoEnded(@Nullable String sourceFragmentTag, @Nullable VideoAsset video, long duration) {
        // "Watch to end" is logged only once, and only for the video that progress updates last
        // registered; an end event for any other id is ignored.
        if (!videoProgress100PercentNeedsTrack || video == null || video.getVideoId() == null || !video.getVideoId().equals(currentVideoId)) {
            // Already tracked, or not the video whose progress this tracker follows.
            return;
        }
        videoProgress100PercentNeedsTrack = false;
        track("Watch to end", sourceFragmentTag, video, duration);
    }

    @Override
    public void onVideoProgressUpdated(@Nullable String sourceFragmentTag, @Nullable VideoAsset video, long timestamp, long duration) {
        if (video == null || video.getVideoId() == null) {
            // Without a video ID the progress cannot be tracked.
            return;
        }

        // check if this is a new video
        if (!video.getVideoId().equals(currentVideoId)) {
            // Integer division fixes the thresholds; for example, a duration of 99 gives 19, 38,
            // 57 and 76.
            video20PercentProgress = (duration / 5);
            video40PercentProgress = 2 * (duration / 5);
            video60PercentProgress = 3 * (duration / 5);
            video80PercentProgress = 4 * (duration / 5);

            // Resetting the flags lets the new video log every milestone again.
            videoProgress20PercentNeedsTrack = true;
            videoProgress40PercentNeedsTrack = true;
            videoProgress60PercentNeedsTrack = true;
            videoProgress80PercentNeedsTrack = true;
            videoProgress100PercentNeedsTrack = true;
        } else { // current video
            // The first update for a new video only sets the thresholds. The else-if chain logs at
            // most one milestone per update, so a seek to 90% logs 20% now and 40%, 60% and 80% on
            // the next three updates.
            if (videoProgress20PercentNeedsTrack && timestamp >= video20PercentProgress) {
                videoProgress20PercentNeedsTrack = false;
                // Milestone events carry the video duration as their time, not the current
                // position.
                track("Progress 20%", sourceFragmentTag, video, duration);
            } else if (videoProgress40PercentNeedsTrack && timestamp >= video40PercentProgress) {
                videoProgress40PercentNeedsTrack = false;
                track("Progress 40%", sourceFragmentTag, video, duration);
            } else if (videoProgress60PercentNeedsTrack && timestamp >= video60PercentProgress) {
                videoProgress60PercentNeedsTrack = false;
                track("Progress 60%", sourceFragmentTag, video, duration);
            } else if (videoProgress80PercentNeedsTrack && timestamp >= video80PercentProgress) {
                videoProgress80PercentNeedsTrack = false;
                track("Progress 80%", sourceFragmentTag, video, duration);
            }
        }
        // Recorded last, so the next update compares against this video and checks milestones
        // instead of resetting.
        currentVideoId = video.getVideoId();
    }

    @Override
    public void onVideoBuffering(@Nullable String sourceFragmentTag, @Nullable VideoAsset video, long position) {
        if (video == null) {
            return;
        }
        track("Buffering", sourceFragmentTag, video, position);
    }

    @Override
    public void onVideoError(@Nullable String sourceFragmentTag, @Nullable VideoAsset video) {
        if (video == null) {
            return;
        }
        // Errors are logged without a time, so the event carries no time in seconds.
        track("Error", sourceFragmentTag, video, null);
    }
}
