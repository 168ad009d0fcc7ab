/*
 * Wraps a card title in a spannable string, adding a background span for one competition id.
 */
package com.bradara.android.core.helper

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import com.bradara.feature.common.datamodels.competition.Competition

object CardTitleStyleHelper {

    /**
     * Style title according to the competition
     */
    fun styleTitle(competition: Competition?, titleText: CharSequence?): SpannableString {
        // Null text gives an empty spannable, returned without spans.
        val spannableString = SpannableString(titleText ?: "")

        titleText?.let {titleText ->
            competition?.let { competition ->
                val id = competition.competitionId

                // Only this id gets the span; any other id, a null competition or null text leaves
                // the string unstyled.
                if ("14" == id) {
                    val textColor = Color.BLACK
                    val backgroundSpan = BackgroundColorSpan(textColor)
                    // The span covers the whole title, from 0 to its length.
                    spannableString.setSpan(backgroundSpan,
                    0,
                    titleText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }

        return spannableString
    }
}
