/*
 * Builds the fan pass screens' data for one competition from the tickets-and-benefits repository,
 * and exposes the signed-in user from the identity provider. The preview pairs the user's
 * benefits, each counted with FanPassModule.getBenefitCount against the user's tickets for that
 * competition, with a second list that joins denied, pending and extra benefit rows. The detail
 * lookup searches the user's own benefits first, then the extra, pending and denied lists. The
 * back of the pass keeps only the benefit texts written in the competition language. Language
 * lookups reach ECLanguageService through the adapter built in getFanPassLanguageService.
 */
package com.bradara.ucl.di

import com.bradara.android.core.rest.repository.TicketsAndBenefitsRepository
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.fanpass.FanPassLanguageService
import com.bradara.feature.fanpass.FanPassStrings
import com.bradara.feature.fanpass.IFanPassConfig
import com.bradara.feature.fanpass.backofthepass.models.User
import com.bradara.feature.fanpass.getCurrentOrUpcomingValidity
import com.bradara.feature.fanpass.mapBenefitToRowUiModel
import com.bradara.feature.fanpass.mapDeniedBenefitToRowUiModel
import com.bradara.feature.fanpass.mapExtraBenefitToRowUiModel
import com.bradara.feature.fanpass.mapPendingBenefitToRowUiModel
import com.bradara.feature.fanpass.ui.models.FanPassBackPassPreviewData
import com.bradara.feature.fanpass.ui.models.FanPassDetailBenefitData
import com.bradara.feature.fanpass.ui.models.FanPassPreviewData
import com.bradara.idp.Idp
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Inside the suspend methods, the languageService parameter shadows this constructor property;
 * only the adapter object reads the ECLanguageService one.
 */
class FanPassConfigImpl(
    private val repository: TicketsAndBenefitsRepository,
    private val languageService: ECLanguageService,
    private val idp: Idp,
) : IFanPassConfig {
    override suspend fun loadBenefits(competitionId: String) {
        // Only asks the repository to create the fan pass for the competition; no data comes back
        // from this call.
        repository.sendFanPassCreation(competitionId)
    }

    override suspend fun getFanPassPreviewData(
        competitionId: String,
        languageService: FanPassLanguageService,
        forceNetwork: Boolean,
    ): FanPassPreviewData {
        // Only this call honours forceNetwork; every other repository call here passes false.
        // Missing data or no entry for the competition gives an empty list, so travel counts come
        // out 0.
        val userTickets =
            repository.getTicketsForAllEcCompetitions(forceNetwork).data?.get(competitionId) ?: listOf()

        val userBenefits = repository.getUserBenefits(competitionId, false)

        // The lambda runs once per benefit, counting against the benefit's current or upcoming
        // validity and the location the mapper passes in.
        val userBenefitUiModel = userBenefits
            .mapBenefitToRowUiModel(languageService, competitionId) { benefit, location ->
                FanPassModule.getBenefitCount(
                    userTickets,
                    benefit.type,
                    benefit.validity.getCurrentOrUpcomingValidity(),
                    location,
                )
            }

        val extraRowData = repository
            .getExtraBenefits(competitionId, false)
            .mapExtraBenefitToRowUiModel(languageService, competitionId)

        // Pending rows come before extra rows because plus appends its argument.
        val pendingAndExtraRowData = repository
            .getPendingBenefits(competitionId, false)
            .mapPendingBenefitToRowUiModel(languageService, competitionId)
            .plus(extraRowData)

        // The final extras list runs denied, then pending, then extra rows.
        val extrasRowData = repository
            .getDeniedBenefits(competitionId, false)
            .mapDeniedBenefitToRowUiModel(languageService, competitionId)
            .plus(pendingAndExtraRowData)

        val qrPayload = repository.getQrPayload(competitionId, false)
        val walletUrl = repository.getWalletUrl(competitionId, false)

        return FanPassPreviewData(
            qrPayload = qrPayload,
            walletUrl = walletUrl,
            userBenefits = userBenefitUiModel,
            extraBenefits = extrasRowData,
        )
    }

    override suspend fun getFanPassBenefitDetailData(
        competitionId: String,
        languageService: FanPassLanguageService,
        benefitId: String,
    ): FanPassDetailBenefitData? {
        val userBenefits = repository.getUserBenefits(competitionId, false)

        // Benefits that are not among the user's own ones are searched in the extra, pending and denied lists
        val (benefit, isPending) =
            if (userBenefits.firstOrNull { it.id == benefitId } != null) {
                // The benefit is found among the user's own benefits, so it is not marked as an
                // extra.
                Pair(userBenefits.firstOrNull { it.id == benefitId }, false)
            } else {
                // The first match wins in the order extra, pending, denied; the flag is true even
                // when no list holds the id.
                Pair(
                    repository
                        .getExtraBenefits(competitionId, false)
                        .firstOrNull { it.id == benefitId }
                        ?: repository
                            .getPendingBenefits(competitionId, false)
                            .firstOrNull { it.id == benefitId }
                        ?: repository
                            .getDeniedBenefits(competitionId, false)
                            .firstOrNull { it.id == benefitId },
                    true,
                )
            }

        val userTickets =
            repository
                .getTicketsForAllEcCompetitions(false)
                .data?.get(competitionId)
                ?: listOf()

        // Only the first validity supplies the match and the count, yet every validity is
        // listed in the result.
        val validity = benefit?.validity?.firstOrNull()
        // Travel benefits compare this match id with each ticket's match, so only the first
        // validity's match is counted.
        val location: String? = validity?.matchId

        // An unknown id or an empty validity list both end here, since firstOrNull gives null for
        // an empty list.
        if (benefit == null || validity == null) {
            return null
        }

        // Computed once and reused as the validFor value of every validity in the result.
        val validForTurns = FanPassModule.getBenefitCount(
            userTickets,
            benefit.type,
            validity,
            location,
        )

        // The locale's language code is uppercased to match the title map keys; a locale of "en"
        // gives "EN", the same key titleEng reads.
        val language = languageService.getLocaleForCompetition(competitionId).language.uppercase()

        // A title missing in the competition language becomes an empty string. SimpleDateFormat
        // built without a locale uses the device's default locale, so month names follow the
        // device rather than the competition language.
        return FanPassDetailBenefitData(
            title = benefit.title[language] ?: "",
            titleEng = benefit.title["EN"] ?: "",
            validity = benefit.validity?.map { validity ->
                FanPassDetailBenefitData.Validity(
                    location = validity.places?.firstOrNull()?.name?.let { it[language] ?: "" },
                    fromDate = validity.from
                        ?.let {
                            "${languageService.getLocalizedString(competitionId, FanPassStrings.BENEFITS_VALIDITY_STATS)} ${
                                SimpleDateFormat(
                                    "d MMMM, HH:mm",
                                ).format(it)
                            }"
                        },
                    toDate = validity.to?.let {
                        "${
                            languageService.getLocalizedString(
                                competitionId,
                                FanPassStrings.BENEFITS_VALIDITY_ENDS,
                            )
                        } ${SimpleDateFormat("d MMMM, HH:mm").format(it)}"
                    },
                    validFor = takeIf { validForTurns > 0 }?.let {
                        // The takeIf on this only gates the block, so validFor stays null unless
                        // the count is above 0.
                        val validForLiteral = languageService.getLocalizedString(
                            competitionId,
                            FanPassStrings.FANPASS_BENEFIT_VALID_FOR,
                        )
                        // The localized literal is run through String.format with the count as its
                        // only argument.
                        validForLiteral.format(validForTurns)
                    },
                )
            },
            articleTag = benefit.articleTag,
            isExtraBenefit = isPending,
            campaignUrl = benefit.campaignUrl,
        )
    }

    /**
     * A new adapter is made on each call; it forwards the locale to getLocale and the string key
     * to translate on ECLanguageService.
     */
    override fun getFanPassLanguageService(): FanPassLanguageService =
        object : FanPassLanguageService {
            override fun getLocaleForCompetition(competitionId: String): Locale =
                languageService.getLocale(competitionId)

            override fun getLocalizedString(
                competitionId: String,
                stringKey: FanPassStrings,
            ): String = languageService.translate(competitionId, stringKey)
        }

    override suspend fun getFanPassBackPassData(
        competitionId: String,
        languageService: FanPassLanguageService,
    ): FanPassBackPassPreviewData {
        val allBenefits = repository.getUserBenefits(competitionId, false)

        val language = languageService.getLocaleForCompetition(competitionId).language.uppercase()

        // Benefits without back-of-pass text in the competition language are left off the back of the
        // pass.
        val benefitTitles = allBenefits
            .mapNotNull { it.backOfThePass?.get(language) }

        // The back of the pass reuses the same cached-request QR payload as the preview, since
        // both pass false.
        val qrPayload = repository.getQrPayload(competitionId, false)

        return FanPassBackPassPreviewData(
            backOfPassBenefitsList = benefitTitles,
            qrPayload = qrPayload,
        )
    }

    /**
     * Returns null when the identity provider has no user. The name joins first and last name with
     * a space, and the birth date joins day, month and year with dots in that order.
     */
    override fun getUser(): User? {
        return idp.user?.let { user ->
            User(
                name = "${user.firstName} ${user.lastName}",
                dateOfBirth = "${user.birthDay}.${user.birthMonth}.${user.birthYear}",
            )
        }
    }
}
