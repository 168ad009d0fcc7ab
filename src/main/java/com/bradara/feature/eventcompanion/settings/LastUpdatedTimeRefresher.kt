/*
 * Runs an endless loop that, once a minute, rebuilds every settings page with a fresh "last
 * updated" model for its "your matches" section and publishes the result as a success state. Each
 * pass reads the pages from pagesState when it holds a success and otherwise from getInitialData,
 * so the first pass works before any pages are shown. Each page's competition id drives both the
 * repository lookup and the theme. The loop ends only when the calling coroutine is cancelled,
 * which happens at the delay.
 */
package com.bradara.feature.eventcompanion.settings

import android.content.Context
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.themeForCompetition
import com.bradara.feature.eventcompanion.ui.components.settings.models.AllEcSettingsPages
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsPageUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Refreshes the "last updated" time of every settings page once a minute
internal class LastUpdatedTimeRefresher(
    private val viewModel: EventCompanionSettingsViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            // Any non-success state, such as loading or an error, falls back to getInitialData.
            val currentPages: AllEcSettingsPages = (viewModel.pagesState.value as? UIState.Success<AllEcSettingsPages>)?.data ?: this.viewModel.getInitialData()
            val pagesWithLastUpdateTime: java.util.ArrayList<EcSettingsPageUiState> = java.util.ArrayList<EcSettingsPageUiState>()
            val pagesIterator: Iterator<EcSettingsPageUiState> = currentPages.pages.iterator()
            while (pagesIterator.hasNext()) {
                val page: EcSettingsPageUiState = pagesIterator.next()
                val lastUpdatedDate = this.viewModel.ecSettingsRepository.getLastUpdatedTime(page.competitionId)
                val context: Context = this.viewModel.application.applicationContext
                val theme: Theme = themeForCompetition(this.viewModel.themeProvider, page.competitionId, null, null)
                pagesWithLastUpdateTime.add(page.copy(yourMatches = page.yourMatches.copy(lastUpdatedTime = buildLastUpdateTimeModel(lastUpdatedDate, context, theme))))
            }
            // This replaces the whole state, so any change made to pagesState while this pass was
            // building its list is overwritten.
            this.viewModel.pagesState.value = UIState.Success(AllEcSettingsPages.create(pagesWithLastUpdateTime, null))
            // 60 × 1000 = 60,000 ms. The wait comes after publishing, so the first refresh happens
            // as soon as invoke starts.
            delay(timeMillis = (60).toLong() * (1000).toLong())
        }
    }
}
