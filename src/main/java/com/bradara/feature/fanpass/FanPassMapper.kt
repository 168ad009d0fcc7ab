/*
 * Turns lists of Benefit into BenefitRowUiModel rows. The four public mappers differ only in which
 * localized text becomes the subtitle and in the two flags they set. Each hands a subtitle lambda
 * to the first createBenefitRowUiModel overload, which resolves the language code once per list
 * and passes it to the second overload; that overload builds one row per benefit with the
 * single-item builder. getCurrentOrUpcomingValidity picks the window that decides whether a
 * regular benefit reads as active or expired.
 */
package com.bradara.feature.fanpass

import com.bradara.feature.fanpass.api.models.Benefit
import com.bradara.feature.fanpass.ui.models.BenefitRowUiModel
import java.util.ArrayList
import java.util.Date

fun List<Benefit>.mapBenefitToRowUiModel(
    ecLanguageService: FanPassLanguageService,
    competitionId: String,
    getExtraValue: (Benefit, String?) -> Number,
) = this
    .createBenefitRowUiModel(ecLanguageService, competitionId) { benefit, languageCode ->
        val description = benefit.description?.get(languageCode) ?: return@createBenefitRowUiModel ""

        // A missing description for the language returns an empty subtitle before validity is
        // checked, so such a benefit never shows the expired text. Inside with, this.validity is
        // the benefit's whole window list, while the local validity below is the single chosen
        // window.
        with(benefit) {
            val builder = StringBuilder()
            val validity = this.validity.getCurrentOrUpcomingValidity()
            if (validity != null) {
                // The next-prefix is added only when the benefit has more than one window; two
                // windows give the prefix, a space, then the description.
                if ((this.validity?.size ?: 0) > 1) {
                    builder.append(
                        ecLanguageService.getLocalizedString(
                            competitionId,
                            FanPassStrings.FANPASS_BENEFIT_NEXT,
                        ),
                    )
                    builder.append(" ")
                    builder.append(description)
                } else {
                    builder.append(description)
                }

                // Travel benefits append the extra value for the chosen window's match id,
                // truncated by toInt, so 3.7 appends " 3" and 0 or a negative value appends
                // nothing.
                if (this.type == Benefit.Type.TRAVEL) {
                    val value = getExtraValue(this, validity.matchId).toInt()
                    value.takeIf { it > 0 }?.let { builder.append(" $it") }
                }
            } else {
                builder.append(
                    ecLanguageService.getLocalizedString(
                        competitionId,
                        FanPassStrings.FANPASS_BENEFIT_EXPIRED,
                    ),
                )
            }
            builder.toString()
        }
    }

fun List<Benefit>.mapDeniedBenefitToRowUiModel(
    ecLanguageService: FanPassLanguageService,
    competitionId: String,
) = this
    .createBenefitRowUiModel(
        ecLanguageService,
        competitionId,
        isExtraBenefit = true,
    ) { benefit, languageCode ->
        benefit.deniedDescription?.get(languageCode) ?: ""
    }

fun List<Benefit>.mapPendingBenefitToRowUiModel(
    ecLanguageService: FanPassLanguageService,
    competitionId: String,
) = this
    .createBenefitRowUiModel(
        ecLanguageService,
        competitionId,
        isExtraBenefit = true,
    ) { benefit, languageCode ->
        benefit.requestedDescription?.get(languageCode) ?: ""
    }

fun List<Benefit>.mapExtraBenefitToRowUiModel(
    ecLanguageService: FanPassLanguageService,
    competitionId: String,
) = this
    .createBenefitRowUiModel(
        ecLanguageService,
        competitionId,
        subtitleColorAsAction = true,
        isExtraBenefit = true,
    ) { benefit, languageCode ->
        benefit.promotionalDescription?.get(languageCode) ?: ""
    }

/**
 * Builds one row; the title falls back to empty when the title map has no entry for the language
 * code, and the subtitle lambda runs here, once per row.
 */
private fun createBenefitRowUiModel(
    benefit: Benefit,
    languageCode: String,
    subtitleFunction: () -> String,
    subtitleColorAsAction: Boolean = false,
    isExtraBenefit: Boolean = false,
) = BenefitRowUiModel(
    id = benefit.id,
    iconUrl = benefit.icon,
    title = benefit.title[languageCode] ?: "",
    subtitle = subtitleFunction(),
    subtitleColorAsAction = subtitleColorAsAction,
    campaignUrl = benefit.campaignUrl,
    isExtraBenefit = isExtraBenefit,
)

private inline fun List<Benefit>.createBenefitRowUiModel(
    fanPassLanguageService: FanPassLanguageService,
    competitionId: String,
    subtitleColorAsAction: Boolean = false,
    isExtraBenefit: Boolean = false,
    crossinline getSubtitleFunction: (Benefit, String) -> String,
): ArrayList<BenefitRowUiModel> {
    // Language code is the upper-cased language of the competition's locale
    val languageCode =
        fanPassLanguageService.getLocaleForCompetition(competitionId).language.uppercase()

    val subtitleFunction = { benefit: Benefit -> getSubtitleFunction(benefit, languageCode) }
    return this.createBenefitRowUiModel(
        languageCode = languageCode,
        subtitleFunction = subtitleFunction,
        isExtraBenefit = isExtraBenefit,
        subtitleColorAsAction = subtitleColorAsAction,
    )
}

/**
 * Preallocates the result to the list size and keeps input order; an empty list gives an empty
 * ArrayList and no subtitle lambda is called.
 */
private inline fun List<Benefit>.createBenefitRowUiModel(
    languageCode: String,
    crossinline subtitleFunction: (Benefit) -> String,
    isExtraBenefit: Boolean = false,
    subtitleColorAsAction: Boolean = false,
) = this.mapTo(ArrayList(this.size)) { benefit ->
    createBenefitRowUiModel(
        benefit,
        languageCode,
        subtitleFunction = { subtitleFunction(benefit) },
        subtitleColorAsAction = subtitleColorAsAction,
        isExtraBenefit = isExtraBenefit,
    )
}

fun List<Benefit.Validity>?.getCurrentOrUpcomingValidity(): Benefit.Validity? {
    // Windows are sorted by start, and the first with both bounds whose end is still ahead, and
    // whose start is not exactly now, is returned. For windows 1–10 and 20–30 with now at 15, the
    // first fails because now is past its end and the second is returned as upcoming. Null input,
    // an empty list or no match gives null; now is read afresh for each window checked.
    return this?.sortedBy { it.from }?.find { validity ->
        val now = Date()
        val start = validity.from
        val end = validity.to

        start != null && end != null && ((now.after(start) && now.before(end)) || (now.before(start) && now.before(end)))
    }
}
