/*
 * Shows a matches screen with a fixed header, an optional tab row that shrinks and grows with
 * nested scrolling, and the body for the selected tab. Screen state is collected from the view
 * model's state flow while the lifecycle allows it. A tab click writes a copied state back through
 * the model's mutable state, which then drives both the tab highlight and which body is shown.
 * Each time the selected tab changes, an effect sends a screen-tracking event for that tab along
 * with the current competition.
 */
package com.bradara.feature.match.presentation.matches

import android.app.Application
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.feature.match.presentation.bracket.BracketScreenComponent
import com.bradara.feature.match.ui.match.StaticHeader
import com.bradara.feature.match.ui.match.data.MatchesTab

/**
 * tabContent is shown only for the fixtures tab; the bracket tab renders BracketScreenComponent
 * instead, and topBarActions is passed through to the header.
 */
@Composable
fun MatchesScreenComponent(
    modifier: Modifier = Modifier,
    model: MatchesScreenViewModel = viewModel(),
    tabTitle: String,
    tabContent: @Composable () -> Unit,
    topBarActions: @Composable RowScope.() -> Unit
) {

    val state = model.state.collectAsStateWithLifecycle()
    var tabHeight by remember { mutableStateOf(40f) } // tab row height in dp, collapsed by nested scrolling
    val density = LocalDensity.current.density
    // Keyed on density because the pixel-to-dp conversion inside captures it, so a density change
    // rebuilds the connection.
    val scrollConnection = remember(density) {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // available.y is in pixels, so dividing by density gives dp; at density 2.5, an
                // upward drag of 50 px gives -20 dp.
                val delta = available.y / density
                // Content scrolling up gives a negative delta and shrinks the row, while scrolling
                // down grows it, clamped to 0..40; for example, 20 + 30 = 50 becomes 40.
                tabHeight = (tabHeight + delta).coerceIn(0f, 40f)
                // Returning zero consumes nothing, so the child still scrolls by the full amount
                // while the row resizes alongside it.
                return Offset.Zero
            }

            /**
             * Flings are passed through untouched; only drag deltas in onPreScroll change the row
             * height.
             */
            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
                return Velocity.Zero
            }

            override suspend fun onPreFling(available: Velocity): Velocity {
                return Velocity.Zero
            }

            /**
             * The leftover scroll after the child is ignored, so a collapsed row is not
             * re-expanded here.
             */
            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                return Offset.Zero
            }
        }
    }

    // Runs on first composition and again whenever selectedTab changes, so each tab switch is
    // tracked once.
    LaunchedEffect(state.value.selectedTab) {
        val tab = state.value.selectedTab
        // The competition is read when the effect runs, so the event carries the value that is
        // current at the moment of the tab change.
        val competition = model.competitionSwitcher.getCompetition()
        val context = model.context
        when(tab){
            // Only this definition sets screenContentType; the bracket one leaves that argument at
            // its default.
            MatchesTab.FIXTURES_AND_RESULTS -> {
                (context.applicationContext as Application).trackScreenWithConfig(
                    ScreenTrackingDefinition(
                        pageType = "match listing",
                        innerPageSubType = "matches",
                        contentSection1 = "competition calendar",
                        contentSection2 = "match calendar",
                        screenContentType =  CoreContent.Type.MATCHES_DRAWS,
                        competition = competition,
                        screenNameSuffix = "matches/"
                    )
                )
            }
            MatchesTab.BRACKET -> {
                (context.applicationContext as Application).trackScreenWithConfig(
                    ScreenTrackingDefinition(
                        pageType = "bracket",
                        innerPageSubType = "bracket",
                        contentSection1 = "competition calendar",
                        contentSection2 = "bracket",
                        competition = competition,
                        screenNameSuffix = "matches/bracket/"
                    )
                )
            }
        }
    }

    // Applying nestedScroll on the column lets it receive scroll events from scrollable content
    // inside the tab body.
    Column(modifier = modifier
        .fillMaxSize()
        .wrapContentHeight()
        .nestedScroll(scrollConnection)) {
        StaticHeader(tabTitle, topBarActions)

        // The tab row and its divider appear only with two or more tabs; with one tab, tabHeight
        // still changes but nothing uses it.
        if (state.value.tabs.size > 1) {
            TabRow(
                selectedTabIndex = state.value.selectedTabIndex,
                modifier = Modifier.fillMaxWidth().height(tabHeight.dp),
                backgroundColor = UefaTheme.colors.background.primary,
                contentColor = UefaTheme.colors.accent.highlight,
                tabs = {
                    for (tab in state.value.tabs) {
                        val isSelected = state.value.selectedTab == tab
                        // The onClick handler stores the tab and its position together so that
                        // selectedTab and selectedTabIndex stay in step; indexOf returns the first
                        // match if a tab appears twice.
                        Tab(
                            selected = isSelected,
                            onClick = {
                                model.mutableState.value = model.mutableState.value.copy(
                                    selectedTab = tab,
                                    selectedTabIndex = model.state.value.tabs.indexOf(tab)
                                )
                            },
                            text = {
                                val context = LocalContext.current
                                Text(
                                    text = context.getString(tab.titleRes),
                                    modifier = Modifier.fillMaxWidth().background(Color.Transparent),
                                    color = if (state.value.selectedTab == tab) {
                                        UefaTheme.colors.accent.highlight
                                    } else {
                                        // Unselected labels use the surface content colour at 70%
                                        // alpha so the selected label stands out.
                                        UefaTheme.colors.content.onSurface.copy(alpha = 0.7f)
                                    },
                                    fontSize = UefaTheme.sizes.text.tabLabel,
                                    style = UefaTheme.typography.tabLabel
                                )
                            },
                            selectedContentColor = UefaTheme.colors.accent.highlight,
                            unselectedContentColor = UefaTheme.colors.background.primary
                        )
                    }
                }
            )
            // A 1 dp outline at 10% alpha separates the tab row from the content below.
            Box(modifier = Modifier.fillMaxWidth().height(1.dp)
                .background(UefaTheme.colors.content.outline.copy(alpha = 0.1f)))
        }
        // The body follows selectedTab rather than selectedTabIndex, so only the enum value
        // decides what is shown.
        when(state.value.selectedTab) {
            MatchesTab.FIXTURES_AND_RESULTS -> {
                tabContent()
            }
            MatchesTab.BRACKET -> {
                BracketScreenComponent()
            }
        }
    }
}
