/*
 * Builds the competition label for a draw. A theme phase is resolved first, preferring a per-draw
 * exception from the remote-settings DRAW content over the caller's phase name, and that phase
 * then selects the competition logo and the localized name. buildCompetitionLabel calls
 * resolveThemePhase, and both read data only through the repository.
 */
package com.bradara.feature.draw.theme

import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import javax.inject.Inject

class DrawThemeProvider @Inject constructor(
    private val rsRepository: RSRepository,
    val themeProvider: ThemeProvider,
    val uiResourcesProvider: UefaUiResourcesProvider<CoreUiResources>,
    private val competitionSwitcher: CompetitionSwitcher,
) {

    fun buildCompetitionLabel(
        competitionId: String,
        drawId: String,
        language: String?,
        phaseName: String?,
        isHome: Boolean,
    ): CompetitionLabelUiModel {
        // A null phase is passed on as is, so the logo and name lookups then get no phase.
        val resolvedPhase = resolveThemePhase(competitionId, drawId, phaseName)
        val competition = rsRepository.getCompetition(competitionId)

        // On the home screen the badge always shows; elsewhere the repository decides from the
        // home content, the switcher's current competition and this one.
        val shouldShowCompetitionBadge = isHome || (
            rsRepository.shouldShowCompetitionBadge(
                CoreContent.Type.HOME,
                competitionSwitcher.getCompetition().competitionId,
                competition.competitionId,
            )
        )

        // The resources are cast to CoreUiResources, so any other type from the provider throws
        // ClassCastException; the logo is requested with a null argument.
        return CompetitionLabelUiModel(
            (
                uiResourcesProvider.getCompetitionResources(
                    competitionId,
                    language,
                    resolvedPhase,
                ) as CoreUiResources
            ).competitionLogoId(null),
            competition.competitionNameForLang(
                language,
                resolvedPhase?.name,
            ),
            shouldShowCompetitionBadge,
        )
    }

    fun resolveThemePhase(
        competitionId: String,
        drawId: String,
        phaseName: String?,
    ): ThemeCompetitionPhase? {
        val drawExceptions = rsRepository.getContentByType2(
            CoreContent.Type.DRAW,
            competitionId,
        )?.drawExceptionsMapping.orEmpty()
        // Only the first exception with a matching draw id is used; missing DRAW content gives an
        // empty list and so no match.
        val exception = drawExceptions.find { it.drawId == drawId }

        return when {
            exception != null -> ThemeCompetitionPhase.fromName(exception.themePhase)
            phaseName != null -> ThemeCompetitionPhase.fromName(phaseName)
            else -> null
        }
    }
}
