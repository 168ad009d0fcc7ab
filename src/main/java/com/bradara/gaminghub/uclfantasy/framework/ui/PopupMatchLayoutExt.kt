/*
 * Colors a match popup TextView according to its cancel state. Abandoned and cancelled matches
 * share one color, suspended and postponed share another, and a null state (the text shows the
 * minute) gets the minute color. Any other state leaves the current color untouched.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui

import android.widget.TextView
import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.gaminghub.uclfantasy.framework.ui.profile.MatchCancelState

/**
 * handle style of textview that contains minute string or cancel match state
 */
internal fun handleMinuteOrCancelStateTextViewStyle(
    textView: TextView,
    matchCancelState: MatchCancelState?
) {
    when (matchCancelState) {
        MatchCancelState.ABANDONED, MatchCancelState.CANCELLED -> {
            textView.setTextColor(textView.context.getContextCompactColor(R.color.uclfantasy_popup_cancelled_abandoned_color))
        }

        MatchCancelState.SUSPENDED, MatchCancelState.POSTPONED -> {
            textView.setTextColor(textView.context.getContextCompactColor(R.color.uclfantasy_popup_postponed_suspended_color))
        }

        // Null is treated as a normal, not-cancelled match.
        null -> {
            textView.setTextColor(textView.context.getContextCompactColor(R.color.uclfantasy_popup_minute_string_color))
        }

        else -> {}
    }
}
