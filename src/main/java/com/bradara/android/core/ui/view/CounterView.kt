/*
 * A countdown row that inflates counter_view into itself and binds its digit views with
 * ButterKnife. A CountDownTimer rewrites the digits once a second. setEventStart stores the start
 * time and colours the divider, then hands over to restoreCountdown. restoreCountdown works the
 * remaining time out from the clock each time it runs, so it can resume correctly after
 * cancelCountDown, which detaching from the window also calls. All digit writes go through
 * displayRemaining.
 */
package com.bradara.android.core.ui.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.compose.ui.graphics.toArgb
import butterknife.BindView
import butterknife.ButterKnife
import com.bradara.android.core.R
import com.bradara.android.core.R2
import com.bradara.android.core.theme.compose.Theme
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Counts down to the start of an event as hh:mm:ss, once a second, with a subtitle below
 * ("until kick-off", "until the draw"). At the start it stays at 00:00:00.
 */
class CounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    @BindView(R2.id.counter_hours)
    lateinit var hoursTxt: TextView

    @BindView(R2.id.counter_minutes)
    lateinit var minutesTxt: TextView

    @BindView(R2.id.counter_seconds)
    lateinit var secondsTxt: TextView

    @BindView(R2.id.counter_colon_one)
    lateinit var colonOne: TextView

    @BindView(R2.id.counter_colon_two)
    lateinit var colonTwo: TextView

    @BindView(R2.id.counter_until_event)
    lateinit var untilEvent: TextView

    @BindView(R2.id.divider)
    lateinit var divider: View

    private var countDownTimer: CountDownTimer? = null

    /** Start of the event in epoch milliseconds, kept so that a cancelled countdown can resume. */
    private var eventStartMillis: Long? = null

    init {
        orientation = VERTICAL
        // Inflation has to come before ButterKnife.bind, because the bound views only exist once
        // counter_view is inside this layout.
        inflate(context, R.layout.counter_view, this)
        ButterKnife.bind(this)
    }

    fun setEventStart(eventStartMillis: Long, theme: Theme) {
        this.eventStartMillis = eventStartMillis
        divider.setBackgroundColor(theme.colors.brand.tertiary01.toArgb())
        restoreCountdown()
    }

    /**
     * Starts counting again towards the last event start given; does nothing before one is given.
     */
    fun restoreCountdown() {
        val start = eventStartMillis ?: return
        // Cancelling first means repeated calls leave at most one timer running.
        cancelCountDown()
        val remaining = start - System.currentTimeMillis()
        // The digits are filled straight away. When the start has already passed, they show
        // 00:00:00 and no timer is created.
        displayRemaining(remaining)
        if (remaining <= 0) return
        countDownTimer = object : CountDownTimer(remaining, ONE_SECOND) {
            // Each tick receives the milliseconds still to go, so the display follows the timer
            // rather than the wall clock.
            override fun onTick(millisUntilFinished: Long) = displayRemaining(millisUntilFinished)

            override fun onFinish() = displayRemaining(0)
        }.start()
    }

    fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    fun setTextColor(@ColorInt color: Int) {
        listOf(hoursTxt, colonOne, minutesTxt, colonTwo, secondsTxt).forEach { it.setTextColor(color) }
    }

    fun setSubTitleTextColor(@ColorInt color: Int) {
        untilEvent.setTextColor(color)
    }

    fun setSubTitle(subTitle: String?) {
        untilEvent.text = subTitle
    }

    override fun onDetachedFromWindow() {
        // The timer is stopped so it does not keep writing to a detached view; eventStartMillis is
        // kept, so restoreCountdown can restart it.
        cancelCountDown()
        super.onDetachedFromWindow()
    }

    private fun displayRemaining(remainingMillis: Long) {
        // Negative values are clamped to zero. Hours are not wrapped at 24. For example, 3,725,000
        // ms gives toHours 1, toMinutes 62 % 60 = 2 and toSeconds 3725 % 60 = 5, shown as
        // 01:02:05.
        val remaining = remainingMillis.coerceAtLeast(0)
        hoursTxt.text = twoDigits(TimeUnit.MILLISECONDS.toHours(remaining))
        minutesTxt.text = twoDigits(TimeUnit.MILLISECONDS.toMinutes(remaining) % 60)
        secondsTxt.text = twoDigits(TimeUnit.MILLISECONDS.toSeconds(remaining) % 60)
    }

    /**
     * Values above 99 print all their digits, so 120 hours shows as 120.
     */
    private fun twoDigits(value: Long) = String.format(Locale.getDefault(), "%02d", value)

    private companion object {
        const val ONE_SECOND = 1000L
    }
}
