/*
 * Builds penalty shoot-out score strings from the two penalty scores and a localized suffix string
 * resource, in a long form and a compact form.
 */
package com.bradara.android.core.ui.view.match

import android.content.Context
import com.bradara.android.core.R

object MatchViewUtils {
    private const val CLAMP_LEFT = "("
    private const val CLAMP_RIGHT = ")"
    private const val SPACE = " "
    const val SCORE_SEPARATOR = "$SPACE-$SPACE"
    private const val SCORE_SEPARATOR_NO_SPACE = "-"

    /**
     * For scores "4" and "3" this gives "(4 - 3 " plus the suffix plus ")": a spaced separator, a
     * space before the suffix, and brackets always.
     */
    @JvmStatic
    fun getDisplayPenaltiesText(
        context: Context,
        homeTeamPenaltyScore: String,
        awayTeamPenaltyScore: String,
    ) = buildString {
        append(CLAMP_LEFT)
        append(homeTeamPenaltyScore)
        append(SCORE_SEPARATOR)
        append(awayTeamPenaltyScore)
        append(SPACE)
        append(context.getString(R.string.core_lib_match_card_penalty_p))
        append(CLAMP_RIGHT)
    }

    /**
     * For "4" and "3" this gives "4-3" plus the suffix, with no spaces. It is wrapped in brackets
     * unless `hideBrackets` is true.
     */
    @JvmStatic
    fun getDisplayPenaltiesTextShort(
        context: Context,
        homeTeamPenaltyScore: String,
        awayTeamPenaltyScore: String,
        hideBrackets: Boolean,
    ) = buildString {
        if (!hideBrackets) append(CLAMP_LEFT)
        append(homeTeamPenaltyScore)
        append(SCORE_SEPARATOR_NO_SPACE)
        append(awayTeamPenaltyScore)
        append(context.getString(R.string.core_lib_match_card_penalty_p))
        if (!hideBrackets) append(CLAMP_RIGHT)
    }
}
