/*
 * Builds the display model for a competition card, with a localized title, a drawable logo id and
 * start and end dates as English text. The model is produced only for club-hub callers with a
 * non-empty title and a logo; otherwise the result is null.
 */
package com.bradara.android.core.component.ui.compose.club

import androidx.annotation.DrawableRes
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.Round
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class CompetitionModel(
    val title: String,
    @DrawableRes val logoResource: Int?,
    val startDate: String?,
    val endDate: String?,
) {
    companion object {
        fun create(
            isFromClubHub: Boolean,
            startDate: Date?,
            endDate: Date?,
            competition: Competition,
            phase: Round.Phase?,
            language: String?,
            resId: Int?
        ): CompetitionModel? {

            // The phase name may be null and is passed to the title lookup unchanged.
            val title = competition.competitionNameForLang(language, phase?.name)

            // If any condition fails, the result is null rather than a partial model, so an empty
            // title or a null resId drops the card.
            return if (isFromClubHub && title.isNotEmpty() && resId != null) {
                CompetitionModel(
                    title = title,
                    logoResource = resId,
                    startDate = startDate?.let {
                        // Each date gets a new formatter, since SimpleDateFormat is not
                        // thread-safe. The English locale keeps short month names fixed, so the
                        // ninth day of January prints as "9 Jan" followed by the four-digit year.
                        SimpleDateFormat(
                            "d MMM yyyy",
                            Locale.ENGLISH
                        ).format(it)
                    },
                    endDate = endDate?.let {
                        SimpleDateFormat(
                            "d MMM yyyy",
                            Locale.ENGLISH
                        ).format(it)
                    })
            } else {
                null
            }
        }
    }
}
