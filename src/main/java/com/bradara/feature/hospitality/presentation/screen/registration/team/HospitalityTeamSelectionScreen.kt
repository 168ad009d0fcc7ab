/*
 * Shows the team-selection step of hospitality registration. The public screen collects the view
 * model's title and team-list flows, then shows a loader, the team list or an error depending on
 * the list state. On success, Content places a collapsing toolbar and a lazy list of home teams
 * above a continue button. Each item gets its index, a shared selection holder and the view
 * model's onTeamSelected callback. Continue runs the supplied update callback, signals loading and
 * navigates to the route built from the current context; back clears the host team before
 * navigating up.
 */
package com.bradara.feature.hospitality.presentation.screen.registration.team

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.compose.appbar.ScrollableAppBar
import com.bradara.android.core.component.ui.compose.base.LoadingProgress
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.android.core.component.ui.compose.error.AppErrorComponent
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.core.navigation.NavigationDestination
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.hospitality.compose.registration.HostTeamSelectionItem
import com.bradara.feature.hospitality.presentation.screen.registration.HospitalityRegistrationViewModel
import com.bradara.uel.R
import me.onebone.toolbar.AppBarConfig
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

@Composable
fun HospitalityTeamSelectionScreen(
    navController: NavController,
    viewModel: HospitalityRegistrationViewModel,
    updatePushWoosh: () -> Unit,
    nextDestination: (Context) -> NavigationDestination
) {
    // Kept as State and read only inside the success branch, so a new value recomposes that
    // branch; it is handed to the toolbar as its navigation icon resource.
    val screenTitleRes = viewModel.titleState.collectAsStateWithLifecycle()
    // The value is read at once, so every emission recomposes the screen and the when below picks
    // the matching branch again.
    val uiState =
        viewModel.teamListStateFlow.collectAsStateWithLifecycle().value
    when (uiState) {
        is UIState.Loading -> {
            LoadingProgress()
        }

        is UIState.Success<*> -> {
            // Assumes success data from this flow is always a
            // HospitalityTeamSelectionScreenStateModel; any other data type would throw a
            // ClassCastException at the cast.
            Content(
                navController,
                uiState.data as HospitalityTeamSelectionScreenStateModel,
                viewModel::onTeamSelected,
                updatePushWoosh,
                nextDestination,
                viewModel::onTeamSelectionContinueClicked,
                screenTitleRes.value,
            ) {
                // The view model's host team is cleared before the back stack is popped, so the
                // choice is not kept when this step is left.
                viewModel.resetHostTeam()
                navController.navigateUp()
            }
        }

        is UIState.Error -> {
            // The error content comes from the view model's errorData property, not from anything
            // carried in the error state.
            AppErrorComponent(
                data = viewModel.errorData
            )
        }

        else -> {}
    }
}

@Composable
private fun Content(
    navController: NavController,
    state: HospitalityTeamSelectionScreenStateModel,
    onTeamSelected: (Int) -> Unit,
    pushWooshWrapper: () -> Unit,
    nextScreen: (Context) -> NavigationDestination,
    setLoading: (Boolean) -> Unit,
    screenTitleRes: Int,
    onBackPressed: () -> Unit
) {
    val scaffoldState = rememberCollapsingToolbarScaffoldState()
    // One holder is shared by every list item and starts as null. Because it is only remembered
    // here, it is lost if Content leaves composition, for example when the list state returns to
    // Loading.
    val model = remember { mutableStateOf<Int?>(null) }
    // Read during composition because the click lambda below is not composable and cannot read
    // LocalContext itself.
    val context = LocalContext.current
    Column(
        modifier = Modifier.background(
            color = UefaTheme.colors.backgrounds.backgroundColorPrimary,
            shape = RectangleShape
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the scaffold all height left over in the Column, which keeps the
        // continue button pinned at the bottom.
        CollapsingToolbarScaffold(
            modifier = Modifier
                .weight(1f)
                .background(color = UefaTheme.colors.backgrounds.backgroundColorPrimary),
            state = scaffoldState,
            toolbar = {
                ScrollableAppBar(
                    state = scaffoldState,
                    title = stringResource(id = R.string.hospitality_screen_title_select_team),
                    navIconRes = screenTitleRes,
                    onBackPressed = onBackPressed
                )
            },
            scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
            appBarConfig = AppBarConfig.Medium
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(
                        start = UefaTheme.sizes.spacing.horizontalPadding,
                        end = UefaTheme.sizes.spacing.horizontalPadding
                    )
            ) {
                // Matches without a home team draw nothing but still use up an index. For matches
                // [no home team, A], A is at index 1, so no top spacer is shown at all.
                itemsIndexed(state.matches) { index, match ->
                    match.homeTeam?.let {
                        // Top spacing before the first item only
                        if (index == 0) {
                            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.horizontalPadding))
                        }
                        HostTeamSelectionItem(model, index, it.displayName, ClubLogoData.of(it.logoUrl), onTeamSelected)
                    }
                }
            }
        }
        // The order is fixed: first the update callback, then setLoading(true), which is the view
        // model's onTeamSelectionContinueClicked, and only then navigation to the route nextScreen
        // builds from the captured context.
        ContinueButton(enabled = state.isContinueEnabled, onClick = {
            pushWooshWrapper()
            setLoading(true)
            navController.navigate(nextScreen(context).route)
        })
    }
}

/**
 * A full-width strip in the primary background colour with themed padding. Only the inner button
 * is affected by enabled.
 */
@Suppress("MagicNumber")
@Composable
private fun ContinueButton(modifier: Modifier = Modifier, enabled: Boolean, onClick: () -> Unit) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(UefaTheme.colors.backgrounds.backgroundColorPrimary)
            .padding(
                horizontal = UefaTheme.sizes.spacing.horizontalPadding,
                vertical = UefaTheme.sizes.spacing.verticalPadding
            ),
        contentAlignment = Alignment.TopStart
    ) {
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.button_continue),
            enabled = enabled,
            onClick = onClick
        )
    }
}
