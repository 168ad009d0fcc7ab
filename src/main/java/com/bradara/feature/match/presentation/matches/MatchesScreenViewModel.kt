/*
 * Builds the tab state for the matches screen. It starts with a single fixtures-and-results tab.
 * In init it reads the remote-settings content for the current competition and appends each
 * enabled tab type that maps to a new tab. The UI reads the read-only state, while writes go
 * through mutableState.
 */
package com.bradara.feature.match.presentation.matches

import android.content.Context
import androidx.lifecycle.ViewModel
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.RsTab
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.match.ui.match.data.MatchesState
import com.bradara.feature.match.ui.match.data.MatchesTab
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class MatchesScreenViewModel @Inject constructor(
    @param:ApplicationContext internal val context: Context,
    internal val competitionSwitcher: CompetitionSwitcher,
    rsRepository: RSRepository
) : ViewModel() {

    /**
     * The starting index is taken from the enum's declaration order, not from the one-item list;
     * init replaces it with the tab's position in the list.
     */
    internal val mutableState = MutableStateFlow(
        MatchesState(
            tabs = mutableListOf(MatchesTab.FIXTURES_AND_RESULTS),
            selectedTab = MatchesTab.FIXTURES_AND_RESULTS,
            selectedTabIndex = MatchesTab.values().indexOf(MatchesTab.FIXTURES_AND_RESULTS)
        )
    )

    val state: StateFlow<MatchesState> = mutableState

    init {
        val rsContent = rsRepository.getContentByType2(
            CoreContent.Type.MATCHES_DRAWS,
            competitionSwitcher.getCompetition().competitionId
        )
        // Null content or null tabs give an empty list, so only the starting tab remains; disabled
        // entries are dropped first.
        val rsTabTypes = rsContent?.tabs?.filter { it.enabled }?.map { it.type } ?: emptyList()
        // Any type other than BRACKET becomes FIXTURES_AND_RESULTS, which the filter below then
        // drops as already present. For example, [BRACKET, other, BRACKET] maps to [BRACKET,
        // FIXTURES, BRACKET], dedupes to [BRACKET, FIXTURES], and adds only BRACKET.
        val newTabs = rsTabTypes.map {
            when(it) {
                RsTab.BRACKET -> MatchesTab.BRACKET
                else -> MatchesTab.FIXTURES_AND_RESULTS
            }
        }

        val currentTabList = mutableState.value.tabs.toMutableList()

        // Appends to a copy of the list the state holds.
        currentTabList.addAll(newTabs.distinct().filterNot { it in currentTabList })
        // The index is selectedTab's first place in the list, as a tab's tap sets it, so the
        // underline stands under the tab whose content shows: 0, FIXTURES_AND_RESULTS coming first.
        mutableState.value = mutableState.value.copy(
            tabs = currentTabList,
            selectedTabIndex = currentTabList.indexOf(mutableState.value.selectedTab)
        )
    }
}
