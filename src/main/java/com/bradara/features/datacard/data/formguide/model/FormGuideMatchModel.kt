/*
 * Turns one form guide item from the API into a parcelable match row. The create method takes the
 * team names and the competition name in the requested language and returns null when either team
 * name is missing. The outcome is kept in a FormGuideCircleModel, and resultType reads it back
 * from there.
 */
package com.bradara.features.datacard.data.formguide.model

import android.os.Parcelable
import com.bradara.android.core.api.helpmodels.Language
import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.feature.common.datamodels.general.MatchCompetitionData
import com.bradara.android.core.api.datacard.model.formguide.FormGuideItem as FormGuideItemDTO
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.parcelize.Parcelize

/**
 * One past match of a team's form guide, with the team's outcome in it.
 */
@Parcelize
data class FormGuideMatchModel(
    val matchId: String,
    val competitionId: String,
    val seasonYear: Int,
    val homeTeamName: String,
    val awayTeamName: String,
    val homeScore: Int,
    val awayScore: Int,
    val date: Date,
    val circleModel: FormGuideCircleModel,
    val subtitle: String? = null,
    val phase: String? = null,
    val region: MatchCompetitionData.Region? = null,
) : Parcelable {

    /**
     * The team's outcome of this match.
     */
    val resultType: FormGuideItemDTO.Outcome
        get() = circleModel.outcome

    companion object {
        /**
         * Returns null when a team has no display name in currentLanguage. The competition name
         * becomes the subtitle.
         */
        fun create(dto: FormGuideItemDTO, currentLanguage: String?): FormGuideMatchModel? {
            // A null language is passed to byLocale as null, without building a Locale.
            val language = Language.byLocale(currentLanguage?.let { Locale(it) })
            val match = dto.match
            // A missing localized name for either team drops the whole match, because the row
            // needs both names.
            val homeName = LanguageHelper.getLocalized(match.homeTeam.teamDisplayNameMap(), language) ?: return null
            val awayName = LanguageHelper.getLocalized(match.awayTeam.teamDisplayNameMap(), language) ?: return null
            // The season year is the calendar year of the kick-off in the device's default time
            // zone. A kick-off late on 31 December in UTC can therefore count as the next year in
            // a zone ahead of UTC.
            val date = match.kickOffTime.date
            // The subtitle is the competition name and may be null. The phase and region keep
            // their null defaults here.
            return FormGuideMatchModel(
                matchId = match.id,
                competitionId = match.competition.id,
                seasonYear = Calendar.getInstance().apply { time = date }.get(Calendar.YEAR),
                homeTeamName = homeName,
                awayTeamName = awayName,
                homeScore = match.score.total.home,
                awayScore = match.score.total.away,
                date = date,
                circleModel = FormGuideCircleModel(dto.outcome),
                subtitle = LanguageHelper.getLocalized(match.competition.nameMap(), language),
            )
        }
    }
}
