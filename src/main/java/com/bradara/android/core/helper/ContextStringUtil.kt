package com.bradara.android.core.helper

import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.android.core.component.data.LegModel
import com.bradara.android.core.component.data.MatchDayDataModelImpl
import com.bradara.android.core.component.data.MatchdayDataModel
import com.bradara.android.core.component.data.RoundDataModel
import com.bradara.android.core.component.data.RoundDataModelImpl
import com.bradara.android.core.component.data.RoundModeModel
import com.bradara.android.core.component.data.RoundModeTypeModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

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
    fun buildRoundLabel(round: RoundDataModel?, leg: LegModel?, matchDay: MatchdayDataModel?, delimiter: String?): String {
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
     * Formats the given match time in seconds as "mm:ss" with all its minutes, e.g. 183 to "03:03".
     * Returns an empty string for times that are not positive.
     */
    fun formatMatchTime(matchTimeMillis: Int): String {
        return if (matchTimeMillis > 0) {
            val dateFormat = SimpleDateFormat(MATCH_TIME_PATTERN, LanguageHelper.getLocale())
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            // Seconds are converted to milliseconds. The pattern shows the seconds within the
            // minute; the whole minutes go before them, so 5400 seconds gives "90:00".
            String.format(LanguageHelper.getLocale(), "%02d:%s", matchTimeMillis / 60, dateFormat.format(Date(matchTimeMillis * 1000L)))
        } else {
            ""
        }
    }

    /**
     * The round label of a match, as [buildRoundLabel].
     */
    fun buildMatchdayLegString(round: RoundDataModel?, leg: LegModel?, matchDay: MatchdayDataModel?, delimiter: String?): String =
        buildRoundLabel(round, leg, matchDay, delimiter)

    /**
     * The year the season of a match started in. Seasons start in July, so a match from July on
     * belongs to the season starting that year, an earlier one to the season before, e.g.
     * 12 March 2016 gives 2015. Without a date the season year is used as [formatSeasonAndRound]
     * uses it.
     */
    fun getSeasonStart(matchDateTime: Date?, seasonYear: Int): Int {
        if (matchDateTime == null) {
            return if (seasonYear > 2007) seasonYear - 1 else seasonYear
        }
        val calendar = Calendar.getInstance().apply { time = matchDateTime }
        val year = calendar.get(Calendar.YEAR)
        return if (calendar.get(Calendar.MONTH) >= Calendar.JULY) year else year - 1
    }

    /**
     * The season's years from its start year, e.g. 2015 gives "2015/16".
     */
    @JvmStatic
    fun seasonYearsTitle(seasonStart: Int): String = formatSeason(seasonStart)

    /**
     * The years of the season the match was played in, e.g. "2015/16".
     */
    fun seasonYearsTitle(match: MatchWrapper): String =
        seasonYearsTitle(getSeasonStart(match.matchDateTime, match.seasonYear))

    /**
     * The season's years, a space and the round label with its leg or match day, e.g.
     * "2015/16 Final" or "2015/16 Round of 16, 1st leg".
     */
    fun getSeasonRoundAndLegTitle(
        matchDateTime: Date?,
        seasonYear: Int,
        round: RoundDataModel?,
        leg: LegModel?,
        matchDay: MatchdayDataModel?,
    ): String {
        val roundText = buildMatchdayLegString(round, leg, matchDay, ", ")
        return String.format("%s %s", seasonYearsTitle(getSeasonStart(matchDateTime, seasonYear)), roundText).trim()
    }

    private const val MATCH_TIME_PATTERN = "ss"
}
