package com.bradara.android.videoplayer

/**
 * A [Runnable] that reports current video progress to the StatusCallback and ad progress to the
 * ad provider, rescheduling itself every 500 ms.
 */
class VideoProgressRunnable(private val player: ExoVideoPlayer) : Runnable {
    override fun run() {
        // Before the first READY nothing is reported, but the runnable keeps rescheduling itself.
        if (player.hasStarted) {
            // Only report current content video progress if we have passed the requested start time (or
            // if they are playing an ad).
            if (!player.hasReportedThreshold && player.player.currentPosition > player.contentPositionMs
                || player.inAd
            ) {
                // This needs a reading above the previous tick's. lastPositionMs starts at
                // Long.MAX_VALUE, so the first eligible tick only records a baseline.
                if (player.player.currentPosition > player.lastPositionMs) {
                    player.hasReportedThreshold = true
                    player.statusCallback?.onPositionReached()
                }
                player.lastPositionMs = player.player.currentPosition
            }
            if (player.inAd) {
                player.adProvider.updateAdProgress(
                    player.player.currentPosition, player.player.duration)
            } else {
                player.statusCallback?.onProgress(player.player.currentPosition, player.player.duration)
            }
        }
        // Reschedules unconditionally. Only handler.removeCallbacks stops the loop.
        player.handler.postDelayed(this, 500)
    }
}
