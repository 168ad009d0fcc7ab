/*
 * Builds the player controls in code as a ViewFlipper with two children. Child 0 is the row of
 * content controls, child 1 is the ad label, and showAdMode and hideAdMode switch between them by
 * index. The play-pause and full-screen buttons keep their own state in isPlaying and
 * isFullScreen, and that state decides which callback a tap reaches. The player pushes state in
 * through setPlaying and updateProgress. Taps go out through callback and are dropped while it is
 * null.
 */
package com.bradara.android.videoplayer.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ViewFlipper
import com.bradara.uel.R
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The controls over a continuous player's video: play or pause, next video, full screen, and the
 * progress of the video. While an ad plays the controls flip to the ad mode, which shows only an
 * ad label. The buttons report to [callback].
 */
class ContinuousPlayerControls @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewFlipper(context, attrs) {

    /** Told about the taps on the controls. */
    interface Callback {
        fun onPlayButtonClicked()

        fun onPauseButtonClicked()

        fun onNextClicked()

        fun onFullScreenClicked()

        fun onExitFullScreenClicked()
    }

    var callback: Callback? = null

    /** The progress bar and the elapsed and total time; hidden for live streams. */
    var progressContainer: View? = null
        private set

    private val playPauseButton = ImageButton(context)
    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
    private val timeText = TextView(context)
    /**
     * Changes only in setPlaying. A tap on play therefore keeps the play icon until the player
     * calls setPlaying(true).
     */
    private var isPlaying = false
    /**
     * Toggled on every tap of the full-screen button and never set from outside, so it reflects
     * only the taps made on this control.
     */
    private var isFullScreen = false

    init {
        val contentControls = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        playPauseButton.setBackgroundColor(Color.TRANSPARENT)
        // Reads isPlaying when the tap happens: while playing, a tap asks to pause, and otherwise
        // it asks to play.
        playPauseButton.setOnClickListener {
            if (isPlaying) callback?.onPauseButtonClicked() else callback?.onPlayButtonClicked()
        }
        contentControls.addView(playPauseButton)

        val progress = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            // Zero width with weight 1 lets the bar take whatever width the time text leaves.
            addView(progressBar, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            timeText.setTextColor(Color.WHITE)
            addView(timeText)
        }
        progressContainer = progress
        // Weight 1 again, so the progress group fills the space between the play button and the
        // next and full-screen buttons.
        contentControls.addView(
            progress,
            LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f),
        )

        val nextButton = ImageButton(context).apply {
            setBackgroundColor(Color.TRANSPARENT)
            setImageResource(android.R.drawable.ic_media_next)
            setOnClickListener { callback?.onNextClicked() }
        }
        contentControls.addView(nextButton)

        val fullScreenButton = ImageButton(context).apply {
            setBackgroundColor(Color.TRANSPARENT)
            setImageResource(android.R.drawable.ic_menu_crop)
            // Toggles first, then reports. The first tap sets true and sends onFullScreenClicked,
            // and the second sends onExitFullScreenClicked.
            setOnClickListener {
                isFullScreen = !isFullScreen
                if (isFullScreen) {
                    callback?.onFullScreenClicked()
                } else {
                    callback?.onExitFullScreenClicked()
                }
            }
        }
        contentControls.addView(fullScreenButton)
        // Added first, so this row is child 0, matching CONTENT_MODE. Adding a child before it
        // would shift both mode indices.
        addView(contentControls)

        val adMode = TextView(context).apply {
            setText(R.string.vp_ad_label)
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER_VERTICAL
        }
        // Added second, so the label is child 1, matching AD_MODE.
        addView(adMode)

        // The play-pause button has no image until this call sets the play icon.
        setPlaying(false)
    }

    /** Shows the pause button while playing and the play button otherwise. */
    fun setPlaying(playing: Boolean) {
        isPlaying = playing
        playPauseButton.setImageResource(
            if (playing) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play
        )
    }

    /** Positions in milliseconds, e.g. 65000 of 600000 shows "1:05 / 10:00". */
    fun updateProgress(progress: Long, duration: Long) {
        // The bar counts whole seconds. For example, 600000 ms gives max 600 and 65000 ms gives
        // progress 65. Seconds keep the values well inside Int.
        progressBar.max = TimeUnit.MILLISECONDS.toSeconds(duration).toInt()
        progressBar.progress = TimeUnit.MILLISECONDS.toSeconds(progress).toInt()
        timeText.text = String.format(
            Locale.getDefault(),
            "%s / %s",
            formatTime(progress),
            formatTime(duration),
        )
    }

    fun showAdMode() {
        displayedChild = AD_MODE
    }

    fun hideAdMode() {
        displayedChild = CONTENT_MODE
    }

    private fun formatTime(millis: Long): String {
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis)
        // Minutes are not wrapped into hours: 3725000 ms is 3725 s, which shows as "62:05". %02d
        // pads the seconds to two digits.
        return String.format(Locale.getDefault(), "%d:%02d", seconds / 60, seconds % 60)
    }

    private companion object {
        /**
         * These indices follow the order in which init adds the two children.
         */
        const val CONTENT_MODE = 0
        const val AD_MODE = 1
    }
}
