/*
 * Renders the result screen for one draw. The entry composable builds a view model keyed by the
 * draw id through an assisted factory taken from LocalDagger, and hands it over twice: once as the
 * screen's state source and once as its notification-permission handler. The screen reads that
 * state and builds a single lazy column. It holds an optional competition filter, then content
 * picked by the draw's UI state, then an ad-banner slot. Team taps go out to the caller's
 * callback, while filter choices and follow-button taps go back to the view model.
 */
package com.bradara.feature.draw.result

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.viewModelFactory
import com.google.accompanist.pager.PagerState
import com.bradara.android.core.component.ui.compose.competition.CompetitionFilterComponent
import com.bradara.android.core.component.ui.compose.dialog.AlertDialogComposeComponent
import com.bradara.feature.core.ads.components.AdBannerComponent
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.draw.di.LocalDagger
import com.bradara.feature.draw.ui.DrawUIState
import com.bradara.feature.draw.ui.groups.DrawGroupsComponent
import com.bradara.feature.draw.ui.knockout.DrawKnockOutComponent
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.feature.draw.ui.models.DrawBaseTeam
import com.bradara.feature.draw.ui.models.DrawResultData
import com.bradara.feature.draw.ui.models.GroupDrawResultData
import com.bradara.feature.draw.ui.models.KnockOutDrawResultData
import com.bradara.feature.draw.ui.pot.DrawPotCarouselComponent
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel
import kotlinx.coroutines.flow.StateFlow

@Composable
fun DrawResultScreen(
    vm: IDrawResultViewModel,
    permissionViewModel: INotificationPermissionViewModel,
    onTeamClick: (clubId: String) -> Unit,
) {
    // Collected with lifecycle awareness, so updates arrive only while the lifecycle is active.
    // Each read of screenState.value below recomposes the screen when a new state is emitted.
    val screenState = vm.state.collectAsStateWithLifecycle()
    val uiState = screenState.value.drawUIState
    val data = screenState.value.data
    val competitions = screenState.value.leagues
    // The dialog is composed outside the LazyColumn and shows whenever dialogData is non-null. It
    // is left to the view model to clear it.
    screenState.value.dialogData?.let {
        AlertDialogComposeComponent(data = it)
    }

    LazyColumn(modifier = Modifier.fillMaxSize()) {
        if (!competitions.isNullOrEmpty()) {
            // The item is keyed by the competition list itself, so a different list is treated as
            // a new item rather than an update of the old one.
            item(key = competitions) {
                Spacer(Modifier.height(UefaTheme.sizes.spacing.content))
                CompetitionFilterComponent(
                    data = competitions,
                    selected = screenState.value.selectedLeagueId
                ) { updatedValue ->
                    vm.onRoundSelected(updatedValue)
                }
            }
        }
        // LIVE and FINISHED show the drawn result followed by a padded pot carousel. UPCOMING
        // shows only the carousel, since there is no result yet.
        when (uiState) {
            DrawUIState.LIVE, DrawUIState.FINISHED -> {
                item {
                    DrawResultComponent(
                        modifier = Modifier,
                        data = data,
                        onClick = onTeamClick
                    )
                }
                item {
                    DrawResultPotsComponent(
                        modifier = Modifier.padding(
                            top = UefaTheme.sizes.spacing.content,
                            bottom = UefaTheme.sizes.spacing.content
                        ),
                        pots = screenState.value.teamGroups,
                        permissionViewModel = permissionViewModel,
                        onPotClick = onTeamClick,
                        onTeamClick = { team: String ->
                            vm.onTeamSelected(team)
                        },
                        key = vm.state.value.selectedLeagueId,
                    )
                }
            }

            DrawUIState.UPCOMING -> {
                item {
                    DrawResultPotsComponent(
                        modifier = Modifier,
                        pots = screenState.value.teamGroups,
                        permissionViewModel = permissionViewModel,
                        onPotClick = onTeamClick,
                        onTeamClick = { team: String ->
                            vm.onTeamSelected(team)
                        },
                        key = vm.state.value.selectedLeagueId,
                    )
                }
            }
        }
        // This item is always added, even when adBanner is null. In that case it composes nothing.
        item(key = screenState.value.adBanner) {
            screenState.value.adBanner?.let { adBanner ->
                AdBannerComponent(
                    modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.banner),
                    adBannerModel = adBanner
                )
            }
        }
    }
}

@Composable
fun DrawResultScreenMain(
    drawId: String,
    competitionId: String,
    requestIntentLauncher: ActivityResultLauncher<Intent>,
    notificationPermissionState: StateFlow<Boolean>,
    onTeamClick: (clubId: String) -> Unit,
) {
    val dagger = LocalDagger.current
    val factory = dagger.drawResultAssistedFactory

    // The key makes each draw id get its own instance. The initializer runs only when no instance
    // exists yet for that key, so a later change to competitionId, the launcher or the permission
    // flow under the same drawId reuses the old view model.
    val viewModel: DrawResultViewModel = viewModel(
        key = drawId,
        factory = viewModelFactory {
            addInitializer(DrawResultViewModel::class) {
                factory.create(
                    drawId = drawId,
                    competitionId = competitionId,
                    requestIntentLauncher = requestIntentLauncher,
                    notificationPermissionState = notificationPermissionState
                )
            }
        }
    )

    // The same object fills both parameters because DrawResultViewModel is accepted as both
    // IDrawResultViewModel and INotificationPermissionViewModel.
    DrawResultScreen(viewModel, viewModel, onTeamClick)

}

@Composable
internal fun DrawResultComponent(
    modifier: Modifier,
    data: DrawResultData?,
    onClick: (teamId: String) -> Unit,
) {
    // A null value, or any other DrawResultData subtype, renders nothing.
    when (data) {
        is GroupDrawResultData -> {
            DrawGroupsComponent(
                modifier = modifier,
                data = data.groups,
                onTeamClick = onClick,
            )
        }
        is KnockOutDrawResultData -> {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each pair holds a heading builder and its knockout entries. They are emitted in
                // order inside a plain Column, so every pair is composed at once rather than
                // lazily.
                data.pairs.forEach {
                    DrawKnockOutComponent(
                        modifier = Modifier,
                        builder = it.first,
                        listKnockOuts = it.second,
                        onTeamClick = onClick
                    )
                }
            }
        }
        else -> {}
    }
}

@Composable
internal fun DrawResultPotsComponent(
    modifier: Modifier,
    pots: List<Pair<ComposeStringBuilder?, List<DrawBaseTeam>>>,
    key: String?,
    permissionViewModel: INotificationPermissionViewModel,
    onPotClick: (clubId: String) -> Unit,
    onTeamClick: (String) -> Unit,
) {
    // A new pager state is created whenever the selected round changes
    val pagerState by remember(key) {
        // Page 0 is the first pot.
        mutableStateOf(PagerState(0))
    }

    // Parameter names shift here. onPotClick becomes the carousel's team-tap callback, and
    // onTeamClick becomes its follow-button callback, which the screen routes to
    // vm.onTeamSelected.
    DrawPotCarouselComponent(
        modifier = modifier,
        listPots = pots,
        onTeamClick = onPotClick,
        permissionViewModel = permissionViewModel,
        onFollowButtonClick = onTeamClick,
        state = pagerState
    )
}
