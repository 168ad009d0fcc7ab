/*
 * Shows the fragment for the currently selected tab, or an empty full-size spacer while
 * contentVisible is false. Both state holders are read during composition, so toggling visibility
 * or changing the selected index recomposes this content with the matching tab's fragment.
 */
package com.bradara.feature.match.presentation.center

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.feature.match.ui.match.center.models.TabUiModel
import com.bradara.feature.match.ui.match.center.models.TabUiModel.Tab

internal class MatchDetailPagerContent(
    private val tabContentFactory: @Composable (MatchWrapper, Tab) -> Fragment,
    private val uiState: MatchDetailUiState,
    private val tabs: List<TabUiModel>,
    private val fragmentManager: FragmentManager,
    private val contentVisible: MutableState<Boolean>,
    private val selectedTabIndex: State<Int>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        if (contentVisible.value) {
            // The cast requires matchWrapper to be a non-null MatchWrapper, and selectedTabIndex
            // must hold a valid index into tabs; the same tab goes to the factory and to Page.
            Page(
                fragmentManager = fragmentManager,
                fragment = tabContentFactory(
                    uiState.matchWrapper as MatchWrapper,
                    tabs[selectedTabIndex.value].tab
                ),
                tab = tabs[selectedTabIndex.value].tab,
            )
        } else {
            Spacer(modifier = Modifier.fillMaxSize(1f))
        }
    }
}
