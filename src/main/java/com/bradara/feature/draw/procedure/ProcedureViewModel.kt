/*
 * Loads the procedures article for a draw and publishes the outcome through a state flow that
 * starts as Loading. A load fetches the draw details and takes the first round's id and phase
 * name. It then looks up the article id for the current language and resolves a theme identifier
 * for the competition and phase. It builds article parameters with toolbar, title and date hidden
 * and a sponsor ad banner attached. Banners come from remote sponsor config and banner context for
 * the competition and phase.
 */
package com.bradara.feature.draw.procedure

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.ads.models.AdBannerModel
import com.bradara.feature.core.ads.models.AppAdSize
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.draw.api.repository.IDrawRepository
import com.bradara.feature.draw.theme.DrawThemeProvider
import com.bradara.features.eidos.api.repository.EidosRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ProcedureViewModel @Inject constructor(
    private val eidosRepository: EidosRepository,
    private val drawRepository: IDrawRepository,
    val rsRepository: RSRepository,
    val competitionGetterHelper: CompetitionGetterHelper,
    val drawThemeProvider: DrawThemeProvider,
) : ViewModel() {

    /**
     * Each load emits exactly one Success or Error, and nothing resets it to Loading, so a repeat
     * load keeps showing the previous result until the new one arrives.
     */
    val uiState: MutableStateFlow<UIState<DrawProcedureScreenState>> = MutableStateFlow(UIState.Loading)
    fun loadProcedureArticleId(drawId: String) {
        viewModelScope.launch {
            val draw = drawRepository.getDrawDetails(id = drawId)
            var params: ArticleDetailParams? = null
            var competitionId: String? = null
            var phaseName: String? = null

            if (draw != null) {
                val roundId = draw.rounds?.firstOrNull()?.roundId
                // The phase name comes from the first group of the first round's result, falling
                // back to the first round's own details, and may stay null.
                phaseName = draw.rounds?.firstOrNull()?.result?.groups?.firstOrNull()?.details?.phase?.name
                    ?: draw.rounds?.firstOrNull()?.details?.phase?.name
                // A null draw or a missing or empty round id leaves params null, which ends in
                // Error.
                if (!roundId.isNullOrEmpty()) {
                    val articleId = eidosRepository.loadDrawProceduresArticleId(
                        draw.competitionId,
                        roundId,
                        LanguageHelper.getCurrentLanguageString()
                    )
                    // The resolved phase, not the raw phase name, feeds the theme identifier
                    // lookup.
                    val resolvedPhase = drawThemeProvider.resolveThemePhase(
                        draw.competitionId,
                        draw.drawId,
                        phaseName
                    )
                    val themeId = drawThemeProvider.themeProvider.themeIdentifierProvider.identifierForCompetition(
                        competitionId = draw.competitionId,
                        stageId = null,
                        phase = resolvedPhase,
                    )
                    params = ArticleDetailParams.Builder()
                        .setArticleId(articleId)
                        .setForceThemeIdentifier(themeId)
                        .setCompetitionId(draw.competitionId)
                        .setHideToolbar(true)
                        .setHideTitle(true)
                        .setHideDate(true)
                        .setSkipChildScreenTracking(true)
                        .setAdBannerModel(draw.competitionId.createAdBannerModel(phaseName))
                        .build()
                    // Set only alongside params, so on Success the competition id is always
                    // present and the screen state's ad model is never null.
                    competitionId = draw.competitionId
                }
            }
            if (params != null) {
                uiState.emit(UIState.Success(
                    DrawProcedureScreenState(
                        params = params,
                        adViewModel = competitionId?.createAdBannerModel(phaseName)
                    )
                )
                )
            } else {
                uiState.emit(UIState.Error())
            }
        }
    }

    /**
     * Called on a competition id, which keys the sponsor config lookup, the competition code and
     * the banner context. When no sponsor config is found, the ad unit, targeting position and
     * tracking name fall back to empty strings.
     */
    private fun String.createAdBannerModel(phase: String?): AdBannerModel {
        val bannerConfig = rsRepository.getSponsorConfig(
            type = CoreContent.Type.DRAW,
            competitionId = this,
            format = phase
        )
        return AdBannerModel(
            AppAdSize.BANNER,
            bannerConfig?.adUnitId.orEmpty(),
            bannerConfig?.firstbannerTargetingPos.orEmpty(),
            competitionGetterHelper.getCompetition(this).competitionCode,
            null,
            bannerConfig?.trackingName.orEmpty(),
            rsRepository.getBannerContext(
                type = CoreContent.Type.DRAW,
                competitionId = this,
            )
        )
    }

}
