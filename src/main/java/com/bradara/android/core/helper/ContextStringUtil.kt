package com.bradara.android.core.helper

import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.android.core.component.data.LegModel
import com.bradara.android.core.component.data.MatchDayDataModelImpl
import com.bradara.android.core.component.data.RoundDataModelImpl
import com.bradara.android.core.component.data.RoundModeModel
import com.bradara.android.core.component.data.RoundModeTypeModel
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Helps to build the text of one item (as string) from another.
 */
object ContextStringUtil {
    /**
     * Creates the "season and round" string: the formatted season, a space
     * and the round label built with the delimiter `", "`.
     */
    fun formatSeasonAndRound(season: Int, round: RoundDataModelImpl?, leg: LegModel?, matchDay: MatchDayDataModelImpl?): String {
        val roundText = buildRoundLabel(round, leg, matchDay, ", ")

        // seasons after 2007 are shifted back by one year before formatting
        return String.format("%s %s", formatSeason(if (season > 2007) season - 1 else season), roundText)
    }

    /**
     * Creates the round string from the round name, followed by the given delimiter
     * and the leg or, unless the round is a final or a one-leg knock-out, the match day.
     * Returns an empty string without a round.
     */
    fun buildRoundLabel(round: RoundDataModelImpl?, leg: LegModel?, matchDay: MatchDayDataModelImpl?, delimiter: String?): String {
        var result = ""

        // A leg takes precedence over a match day. Without either, the label is the round name
        // alone.
        round?.let {
            result = it.displayName

            when {
                leg != null -> result = result + delimiter + leg.name

                // A final or a one-leg knock-out round shows only its name, even when a match day
                // is known.
                matchDay?.displayName != null -> {
                    run {
                        if (RoundModeModel.FINAL == round.mode
                                || RoundModeTypeModel.KNOCK_OUT_ONE_LEG == round.modeType) {
                            // Leaves only the run block, so the match day is not appended.
                            return@run
                        }

                        result = result + delimiter + matchDay.displayName
                    }

                }
            }
        }
        return result
    }

    /**
     * Creates the formatted season string from the given one.
     *
     * from "2015" to `"2015/16"`
     */
    fun formatSeason(season: Int?): String {
        // Only the last two digits of the following year are kept, so 2099 gives "2099/00".
        val nextYear = ((season ?: 0) + 1) % 100
        return String.format(LanguageHelper.getLocale(), "%d/%02d", season, nextYear)
    }

    /**
     * Formats the given match time in seconds as "mm:ss", e.g. 183 to "03:03".
     * Returns an empty string for times that are not positive.
     */
    fun formatMatchTime(matchTimeMillis: Int): String {
        return if (matchTimeMillis > 0) {
            val dateFormat = SimpleDateFormat(MATCH_TIME_PATTERN, LanguageHelper.getLocale())
            // Seconds are converted to milliseconds. The pattern shows minutes within the hour, so
            // 3723 seconds gives "02:03".
            dateFormat.format(Date(matchTimeMillis * 1000L))
        } else {
            ""
        }
    }

    private const val MATCH_TIME_PATTERN = "mm:ss"
}
