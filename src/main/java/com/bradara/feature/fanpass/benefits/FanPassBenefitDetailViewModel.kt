/*
 * Loads one fan pass benefit, builds the article-view parameters for its body, and publishes both
 * as screen state. loadBenefitDetail runs in the view model's coroutine scope. It fetches the
 * benefit for a competition and builds a fixed, trimmed article configuration keyed by the
 * benefit's article tag. After storing the state, it reports a screen view only when a benefit was
 * found.
 */
package com.bradara.feature.fanpass.benefits

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.card.TrackingConfig
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.fanpass.IFanPassConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class FanPassBenefitDetailViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val fanPassConfig: IFanPassConfig,
    private val trackingConfig: TrackingConfig,
    private val competitionGetterHelper: CompetitionGetterHelper,
) : ViewModel() {

    /**
     * Starts with no benefit and no article parameters.
     */
    private val mutableState = MutableStateFlow(FanPassBenefitDetailScreenState(null, null))
    val state: StateFlow<FanPassBenefitDetailScreenState>
        get() = mutableState

    /**
     * A missing benefit still gives a state, with null benefit and a null article tag in the
     * parameters, but no tracking call.
     */
    fun loadBenefitDetail(competitionId: String, benefitId: String) {
        viewModelScope.launch {
            val benefit = fanPassConfig.getFanPassBenefitDetailData(
                competitionId, fanPassConfig.getFanPassLanguageService(), benefitId
            )
            // Hides the toolbar, title, date, header and sharing icon, and skips nested screen
            // tracking, because this screen sends its own tracking call below.
            val detailScreenParams =
                ArticleDetailParams.Builder().apply {
                    tag = benefit?.articleTag
                    hideToolbar = true
                    hideTitle = true
                    hideDate = true
                    showHeader = false
                    showSharingIcon = false
                    skipChildScreenTracking = true

                    // Uses only the language code of the competition's locale, for example "de"
                    // from a German locale, so the article shows in the competition's language.
                    forcedLanguage =
                        fanPassConfig.getFanPassLanguageService().getLocaleForCompetition(competitionId).language
                }.build()

            mutableState.value =
                FanPassBenefitDetailScreenState(benefit, detailScreenParams)

            // Tracking
            benefit?.let {
                // The screen name suffix uses the English title, so a benefit titled "Free Travel"
                // in English is tracked as "spec/fanpass/Free Travel" whatever the display
                // language.
                val screenTrackingDefinition = ScreenTrackingDefinition(
                    pageType = "fanpass",
                    innerPageSubType = "benefit detail",
                    contentSection2 = "spectator",
                    contentSection3 = "spectators",
                    competition = competitionGetterHelper.getCompetition(competitionId),
                    screenNameSuffix = "spec/fanpass/${it.titleEng}",
                )

                // Runs after the state is set, so the tracking call does not hold back the screen
                // update.
                GlobalTrackerHelper.trackScreen(
                    context.applicationContext as Application,
                    screenTrackingDefinition,
                    trackingConfig
                )
            }
        }
    }
}
