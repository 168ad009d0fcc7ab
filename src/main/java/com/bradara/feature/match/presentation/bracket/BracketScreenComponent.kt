/*
 * Renders a knockout bracket screen from the view model's state flow and picks what to show from
 * the loading state: bracket content, a centered spinner or an error view. The round header row
 * and the swipeable bracket view share one swipe state. Tapping a header writes the chosen index
 * into the view model's mutable state and animates the pager to it. Swiping writes the new page
 * index back. An optional sponsor bar, built from the sponsor config, sits between the two.
 */
package com.bradara.feature.match.presentation.bracket

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberSwipeableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.bradara.android.core.component.ui.compose.animations.easing
import com.bradara.android.core.component.ui.compose.ErrorStatusComponent
import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBarComponent
import com.bradara.android.core.component.ui.compose.sponsorbar.ConfigSponsorBarComponentData
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.bracket.view.BracketViewComponent
import com.bradara.android.core.ui.matchesScreen.data.LoadingState
import com.bradara.feature.match.ui.match.HeadersHorizontalRow

import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BracketScreenComponent(
    modifier: Modifier = Modifier,
    model: BracketScreenViewModel = viewModel(),
) {
    // The page index starts at round 0, and the same state object is passed to the bracket view,
    // so header taps and swipes move one pager.
    val swipeState = rememberSwipeableState(initialValue = 0)
    val scope = rememberCoroutineScope()
    // Collection pauses while the lifecycle is below STARTED, so the screen recomposes only while
    // visible.
    val state = model.state.collectAsStateWithLifecycle()
    val lazyListState = rememberLazyListState()
    val bracketData = state.value.bracketData
    val context = LocalContext.current

    // Any loading state other than IDLE, LOADING and FAILED draws nothing.
    when (state.value.loadingState) {
        LoadingState.IDLE -> {
            Column(
                modifier = modifier.fillMaxSize()
            ) {
                // When loading is IDLE but no bracket data exists yet, the column stays empty.
                if (bracketData != null) {
                    HeadersHorizontalRow(
                        modifier = Modifier.background(color = UefaTheme.colors.background.secondary, shape = RectangleShape),
                        state = lazyListState,
                        headers = bracketData.roundNames,
                        selectedIndex = state.value.selectedRoundIndex
                    ) {
                        // The index comes from indexOf on the tapped header, so repeated round
                        // names resolve to the first match, and an unknown name gives -1.
                        model.mutableState.value = model.mutableState.value.copy(
                            selectedRoundIndex = bracketData.roundNames.indexOf(it)
                        )
                        // animateTo suspends, so it runs in the remembered scope, which is
                        // cancelled when this composable leaves composition.
                        scope.launch {
                            swipeState.animateTo(bracketData.roundNames.indexOf(it))
                        }
                    }

                    // Color strings go through parseColor, which throws on text it cannot parse,
                    // while null colors stay null. With no config, or when createOrNull yields
                    // null, no sponsor bar is drawn.
                    val sponsorshipData = state.value.sponsorConfig?.run {
                        ConfigSponsorBarComponentData.createOrNull(label, regular?.let(android.graphics.Color::parseColor), background?.let(android.graphics.Color::parseColor), imageUrl, sectionName)
                    }
                    if (sponsorshipData != null) {
                        // The bar appears only when at least one round exists and fades in over
                        // 300 ms after a 600 ms delay.
                        AnimatedVisibility(
                            visible = !bracketData.roundNames.isEmpty(),
                            modifier = Modifier
                                .background(color = UefaTheme.colors.background.primary, shape = RectangleShape),
                            enter = fadeIn(
                                animationSpec = tween(
                                    durationMillis = 300,
                                    delayMillis = 600,
                                    easing = easing
                                )
                            )
                        ) {
                            SponsorBarComponent(
                                data = sponsorshipData
                            )
                        }
                    }

                    // Swiping only records the new index, because the pager's swipe state has
                    // already settled on that page.
                    BracketViewComponent(
                        bracketViewUiModel = bracketData,
                        swipeableState = swipeState,
                        onPageChange = {
                            model.mutableState.value = model.mutableState.value.copy(
                                selectedRoundIndex = it
                            )
                        },
                        onMatchClick = {
                            it.onMatchClick(context)
                        },
                    ) { match1, match2 ->
                        // Clicks on a two-legged tie trigger no action
                    }
                }
            }
        }

        // A white spinner is centered in a full-size box and ignores the modifier passed to this
        // screen.
        LoadingState.LOADING -> {
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.align(
                        Alignment.Center
                    ),
                    color = Color.White
                )
            }
        }

        LoadingState.FAILED -> {
            ErrorStatusComponent()
        }

        else -> {

        }
    }
}
