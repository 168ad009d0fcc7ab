/*
 * Builds the spannable goals text for a lineup. A goal or own-goal icon is embedded via an image
 * span, followed by either the goal minutes or a count drawn with CircleBackgroundSpan.
 * Non-breaking spaces separate the parts.
 */
package com.bradara.android.core.helper

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import androidx.core.content.ContextCompat
import com.bradara.android.core.component.ui.lineup.MatchEventData
import com.bradara.feature.match.api.model.event.EventSubType
import com.bradara.uel.R

object LineupStringUtils {

    /**
     * Appends the placeholder "img" and covers those three characters with the drawable, scaled to
     * width by height and aligned to the baseline. A drawable that cannot be loaded appends
     * nothing.
     */
    fun appendImageSpan(
        context: Context,
        sb: SpannableStringBuilder,
        width: Int,
        height: Int,
        drawableRes: Int
    ) {
        val image = ContextCompat.getDrawable(context, drawableRes)
        if (image != null) {
            image.setBounds(0, 0, width, height)
            sb.append("img")
            sb.setSpan(
                ImageSpan(image, DynamicDrawableSpan.ALIGN_BASELINE),
                sb.length - ("img".length),
                sb.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Builds the goals text: the goal icon for [matchEventSubtype] followed by the minutes of the [goals],
     * or by the number of goals in a circle when there are more than three.
     *
     * [context] the context
     * [goals] the list with the goal events
     * [matchEventSubtype] the event subtype of the goals
     */
    fun buildGoalsText(
        context: Context,
        goals: ArrayList<MatchEventData>,
        matchEventSubtype: EventSubType
    ): SpannableStringBuilder {
        var goalsText: SpannableStringBuilder
        val eventIcon: Int = if (EventSubType.OWN == matchEventSubtype) {
            R.drawable.ic_event_own_goal
        } else {
            R.drawable.ic_event_goal
        }

        // One pixel size serves as both the icon's width and height and as the base of the
        // circle's diameter.
        val goalImgRes = context.resources.getDimensionPixelSize(R.dimen.lineup_bench_events_goal_size)
        val goalsCount = goals.size
        // Up to three goals show the icon, a non-breaking space and their minutes joined by ", ".
        // Four or more show the icon and the count in a circle.
        if (goalsCount <= 3) {
            goalsText = SpannableStringBuilder()
            if (goals.isNotEmpty()) {
                appendImageSpan(context, goalsText, goalImgRes, goalImgRes, eventIcon)
                goalsText.append(UNICODE_WHITESPACE_CHARACTER)
                goalsText.append(goals.joinToString(", ") { it.minuteDisplayString })
            }
        } else {
            goalsText = SpannableStringBuilder()
            if (goalsCount > 0) {
                appendImageSpan(context, goalsText, goalImgRes, goalImgRes, eventIcon)
                val circleColor = ContextCompat.getColor(context, R.color.tactical_lineup_bg_goals_circle)
                goalsText.append(goalsCount.toString())
                // The circle diameter is 70% of the icon size, e.g. a 40px icon gives a 28px
                // circle.
                goalsText.setSpan(
                    CircleBackgroundSpan((goalImgRes * 0.7f).toInt(), circleColor),
                    (goalsText.length - goalsCount.toString().length),
                    goalsText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Shrinks the count to 0.8 × 0.7 = 0.56 of the normal text size.
                goalsText.setSpan(
                    RelativeSizeSpan(0.8f * 0.7f),
                    (goalsText.length - goalsCount.toString().length),
                    goalsText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        // Non-empty text gets a trailing non-breaking space; an empty goals list returns an empty
        // builder.
        if (goalsText.isNotEmpty()) {
            goalsText.append(UNICODE_WHITESPACE_CHARACTER)
        }

        return goalsText
    }

    /**
     * A non-breaking space keeps the icon and the text after it together when the line wraps.
     */
    private const val UNICODE_WHITESPACE_CHARACTER = "\u00A0"
}
