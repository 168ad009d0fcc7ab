/*
 * Renders the podcast screen: a collapsing toolbar over a body that shows a loading indicator
 * while the view model's item list is empty and, once items arrive, an optional sponsor bar above
 * a lazy list of podcast rows. Data flows one way from vm.state into the composables. User taps
 * flow back through vm.selectEpisode and vm.setAudioShow. Items maps each PodcastItem subtype to
 * its own component.
 */
package com.bradara.feature.podcast.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.bradara.android.core.component.ui.compose.Dependencies
import com.bradara.android.core.component.ui.compose.LocalDependenciesProvider
import com.bradara.android.core.component.ui.compose.appbar.ScrollableAppBar
import com.bradara.android.core.component.ui.compose.base.EmptyStateComponent
import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBarComponent
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.podcast.components.AudioShowCardComponent
import com.bradara.feature.podcast.components.AudioShowCardItem
import com.bradara.feature.podcast.components.EpisodeItem
import com.bradara.feature.podcast.components.EpisodesTitleItem
import com.bradara.feature.podcast.components.ExpandableTextComponent
import com.bradara.feature.podcast.components.NoPodcastData
import com.bradara.feature.podcast.components.PodcastEpisodeComponent
import com.bradara.feature.podcast.components.PodcastEpisodesTitle
import com.bradara.feature.podcast.components.PodcastItem
import com.bradara.feature.podcast.components.ShowMoreInfoItem
import com.bradara.uel.R

import me.onebone.toolbar.AppBarConfig
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

/**
 * Builds the whole screen from the view model state. onBackPressed is handed only to the app bar's
 * back action.
 */
@Composable
fun PodcastScreen(vm: IPodcastScreenViewModel, onBackPressed: () -> Unit) {
    val deps = LocalDependenciesProvider.current
    // Collection follows the lifecycle, so flow updates are not read while the screen is stopped.
    // Each new list read below recomposes the affected blocks.
    val uiStateModel = vm.state.collectAsStateWithLifecycle()
    // One state object is shared by the scaffold and ScrollableAppBar, so the app bar sees the
    // same collapse progress that scrolling drives.
    val scaffoldState = rememberCollapsingToolbarScaffoldState()

    Box(Modifier.fillMaxHeight()) {
        CollapsingToolbarScaffold(
            modifier = Modifier.fillMaxHeight(),
            state = scaffoldState,
            scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
            appBarConfig = AppBarConfig.Small,
            toolbar = {
                ScrollableAppBar(
                    state = scaffoldState,
                    title = stringResource(id = R.string.podcast_screen_title),
                    onBackPressed = onBackPressed
                )
            }
        ) {
            Column(
                modifier = Modifier.background(color = UefaTheme.colors.background.primary),
                verticalArrangement = Arrangement.Center
            ) {
                // An empty item list is the only loading signal; there is no separate loading
                // flag. A finished load with no episodes must therefore still contain an item such
                // as NoPodcastData, or the indicator stays on screen.
                AnimatedVisibility(
                    visible = uiStateModel.value.items.isEmpty(),
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    PodcastLoadingIndicator()
                }

                // This condition is the opposite of the one above, so at rest only one block
                // shows. During the fade both can be briefly laid out in the Column.
                AnimatedVisibility(
                    visible = uiStateModel.value.items.isNotEmpty(),
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    Column(verticalArrangement = Arrangement.Center) {
                        // The sponsor bar renders only when both sponsorConfig and its srpModel
                        // are non-null. Otherwise the list starts at the top of the column.
                        val sponsorData =
                            uiStateModel.value.sponsorConfig?.srpModel

                        sponsorData.let {
                            if (it != null) {
                                SponsorBarComponent(
                                    it
                                )
                            }
                        }
                        Items(
                            deps, uiStateModel.value.items, vm
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one row per PodcastItem in list order. Episode and audio-show taps are routed back to vm,
 * so the rows themselves hold no playback state.
 */
@Composable
fun Items(
    dependencies: Dependencies,
    data: List<PodcastItem>,
    vm: IPodcastScreenViewModel
) {
    // The 100 dp bottom padding lets the last rows scroll clear of content that may overlap the
    // bottom of the screen.
    LazyColumn(
        modifier = Modifier
            .background(UefaTheme.colors.background.primary)
            .fillMaxSize(),
        contentPadding = PaddingValues(bottom = 100.dp)
    ) {
        // Rows are matched by subtype. Any subtype without a branch falls to the empty else and
        // draws nothing, so a new item type needs its own branch here.
        items(data) { item ->
            when (item) {
                is EpisodesTitleItem -> {
                    // The title gets small vertical and medium horizontal spacing. Episode rows
                    // below get horizontal padding only, so consecutive episodes sit flush with
                    // each other.
                    PodcastEpisodesTitle(
                        modifier = Modifier.padding(
                            vertical = UefaTheme.sizes.spacing.small,
                            horizontal = UefaTheme.sizes.spacing.medium
                        ),
                        item = item
                    )
                }

                is EpisodeItem -> PodcastEpisodeComponent(
                    modifier = Modifier.padding(
                        horizontal = UefaTheme.sizes.spacing.medium
                    ),
                    data = item,
                    onPlayPauseClick = {
                        vm.selectEpisode(item)
                    }
                )

                is ShowMoreInfoItem -> ExpandableTextComponent(
                    modifier = Modifier.padding(
                        UefaTheme.sizes.spacing.medium
                    ), text = item.text
                )

                is NoPodcastData -> {
                    // This is how "no episodes" shows to the user, because an empty list is shown
                    // as loading instead.
                    EmptyStateComponent(
                        textResId = R.string.no_episodes_availble_message,
                        iconResId = R.drawable.ic_support_information,
                    )
                }

                is AudioShowCardItem -> {
                    // The padding arguments run start, top, end, bottom: medium on three sides and
                    // small at the bottom, tightening the gap to the next row.
                    AudioShowCardComponent(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .padding(
                                UefaTheme.sizes.spacing.medium,
                                UefaTheme.sizes.spacing.medium,
                                UefaTheme.sizes.spacing.medium,
                                UefaTheme.sizes.spacing.small
                            ),
                        item.audioShowData
                    ) {
                        // Tapping the card passes the same audioShowData it displays back to the
                        // view model.
                        vm.setAudioShow(item.audioShowData)
                    }
                }

                else -> {}
            }
        }
    }
}
