/*
 * Shows the user's saved predictions as a read-only home screen. It collects groups, bracket,
 * teams, season, leaderboard and points breakdown as database flows and draws them in one
 * vertically scrolling column: a points block or trophy header, a share block, a banner, a
 * horizontal row of group cards and the knockout bracket. The column sits inside a pull-to-refresh
 * box that calls the view model's loadBracket with refresh = true, while the indicator follows
 * mainViewModel.refreshing. The bracket writes its y offset into local state, and its swipe
 * callback reads that offset to scroll the column back to the bracket.
 */
package com.bradara.gaminghub.bracket.core.screens.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.bracket.core.LocalNavDispatcher
import com.bradara.gaminghub.bracket.core.LocalRepositories
import com.bradara.gaminghub.bracket.core.R
import com.bradara.gaminghub.bracket.core.screens.BottomSheets
import com.bradara.gaminghub.bracket.core.screens.LocalBottomSheetDispatcher
import com.bradara.gaminghub.bracket.core.screens.home.components.PointsBlock
import com.bradara.gaminghub.bracket.core.screens.home.components.ShareBlock
import com.bradara.gaminghub.bracket.core.theme.themeParams
import com.bradara.gaminghub.bracket.core.ui.Action
import com.bradara.gaminghub.bracket.core.ui.Banner
import com.bradara.gaminghub.bracket.core.ui.ButtonSolid
import com.bradara.gaminghub.bracket.core.ui.ScreenContainer
import com.bradara.gaminghub.bracket.core.ui.Trophy
import com.bradara.gaminghub.bracket.core.ui.TrophySize
import com.bradara.gaminghub.bracket.core.ui.bracket.Bracket
import com.bradara.gaminghub.bracket.core.ui.bracket.components.PhaseHeading
import com.bradara.gaminghub.bracket.core.ui.groups.Group
import com.bradara.gaminghub.bracket.core.util.Screen
import com.bradara.gaminghub.bracket.core.util.trackScreen
import com.bradara.gaminghub.bracket.core.viewmodel.MainViewModel
import com.bradara.gaminghub.bracket.core.screens.Screens
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import kotlinx.coroutines.launch

/**
 * Gap in dp between group cards and above the groups section; it is also subtracted when a group
 * card's width is computed.
 */
const val SPACING: Int = 32
const val PADDING: Int = 16
/**
 * Width in dp left free in the group row so the next card peeks in at the right edge.
 */
const val PEEK: Int = 62

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun Home(mainViewModel: MainViewModel) {
	val context = LocalContext.current
	val window = LocalConfiguration.current
	val density = LocalDensity.current
	val params = themeParams()
	val nav = LocalNavDispatcher.current
	val sheet = LocalBottomSheetDispatcher.current
	val (db, api) = LocalRepositories.current
	val scope = rememberCoroutineScope()
	val scroll = rememberScrollState()
	// refreshing comes from the view model, so the spinner stays visible until the view model
	// clears that flag after loadBracket runs.
	val refresh = rememberPullRefreshState(refreshing = mainViewModel.refreshing, onRefresh = { mainViewModel.loadBracket(db = db, api = api, refresh = true) })
	// Bracket's y offset in pixels inside the scrolling column; it stays 0 until the bracket is
	// first laid out.
	var bracketPosition by remember { mutableIntStateOf(0) }

	// Every flow starts as null, so each section below treats null as not loaded yet and skips or
	// empties its part until the first emission.
	val groups by db.phases().getGroups().collectAsState(initial = null)
	val bracket by db.phases().getBracket().collectAsState(initial = null)
	val teams by db.teams().getAll().collectAsState(initial = null)
	val season by db.season().getSeason().collectAsState(initial = null)
	val leaderboard by db.leaderboard().getOne().collectAsState(initial = null)
	val breakdown by db.pointsBreakdown().getOne().collectAsState(initial = null)
	val breakdownPhases by db.pointsBreakdownPhases().getAll().collectAsState(initial = null)
	val predictions = mainViewModel.predictions

	// team ids of the first slot of the last bracket phase
	val teamIdsInBracket = bracket?.lastOrNull()?.slots?.firstOrNull()?.teams?.map { it.slotTeam.id }
	// The predicted winner is the prediction whose id is among the final slot's team ids and whose
	// standing is 1. If the bracket is not loaded, contains yields null, the == true test fails
	// and winnerId stays null.
	val winnerId = predictions.firstOrNull { teamIdsInBracket?.contains(it.id) == true && it.standing == 1 }?.teamId
	// For example, a 411 dp wide screen gives 411 - 62 - 32 - 16 = 301 dp per group card.
	val groupWidth = window.screenWidthDp - PEEK - SPACING - PADDING
	// Points on the leaderboard switch the header from the trophy to PointsBlock and turn on
	// per-slot points in the groups.
	val hasPoints = leaderboard?.points != null

	val title = stringResource(R.string.gh_bracket_title_my_bracket)

	// Keyed on Unit, so the screen is tracked and the changed flag reset once each time Home
	// enters composition, not on every recomposition.
	LaunchedEffect(Unit) {
		trackScreen(context, params, Screen.View)
		mainViewModel.resetChanged()
	}

	ScreenContainer(
		model = mainViewModel,
		screen = Screen.View,
		title = title,
		navBack = false,
		actions = {
			if (season?.bracketEditEnabled == true) {
				// The edit action opens the groups editor when the season has the group phase
				// enabled and the bracket editor otherwise. It appears only when bracket editing
				// is enabled.
				Action(icon = R.drawable.gh_bracket_ic_edit, onClick = { nav.navigate(if (season?.phasesEnabled?.group == true) Screens.Groups.route else Screens.Bracket.route) })
			}
		},
	) { padding ->
		Box(Modifier.padding(padding).pullRefresh(refresh)) {
			// The same scroll state is shared with the bracket swipe and the share button, which
			// both animate it.
			Column(
				modifier = Modifier
					.fillMaxSize()
					.verticalScroll(scroll)
					.windowInsetsPadding(insets = WindowInsets.safeDrawing),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start,
			) {
				// POINTS
				if (hasPoints) {
					// Taps on the breakdown open the points breakdown bottom sheet through the
					// sheet dispatcher, not through navigation.
					PointsBlock(
						season = season,
						leaderboard = leaderboard,
						breakdown = breakdown,
						openBreakdown = { sheet.show(BottomSheets.PointsBreakdown) },
					)
				}

				// SHARE
				ShareBlock(leaderboard, !hasPoints)

				if (!hasPoints) {
					// Resolves the winner's team for the trophy. This is null when teams are not
					// loaded or no winner was predicted, and the trophy is drawn without a team.
					val winner = teams?.firstOrNull { it.id == winnerId }
					Trophy(size = TrophySize.B, modifier = Modifier.padding(top = 24.dp), team = winner)
				}

				// BANNER
				Banner(db = db, screen = Screen.View)

				Spacer(Modifier.height(SPACING.dp))
				// GROUPS
				val groupSlots = groups?.slots
				// The whole groups section, heading included, is left out until the groups phase
				// has slots.
				if (groupSlots != null) {
					// Points breakdown entry for the groups phase, matched by phase id; it stays
					// null until breakdownPhases loads.
					val phase = breakdownPhases?.firstOrNull { it.phase.id == groups?.phase?.id }
					Column(modifier = Modifier.fillMaxWidth().padding(horizontal = PADDING.dp)) {
						// groups is non-null here because groupSlots was read from it above.
						PhaseHeading(title = groups!!.phase.name)
					}

					LazyRow(
						contentPadding = PaddingValues(start = PADDING.dp, end = PADDING.dp, bottom = 24.dp),
						horizontalArrangement = Arrangement.spacedBy(SPACING.dp),
					) {
						items(groupSlots.size) { i ->
							val data = groupSlots[i]
							// Keeps only predictions for teams in this slot; a slot with null
							// teams matches nothing and gets an empty list.
							val slotPredictions = predictions.filter { p -> p.id in data.teams?.map { it.slotTeam.id } ?: emptyList() }
							// Defaults to not late while the leaderboard is still null.
							val tooLateToSubmit = leaderboard?.predictedTooLateOn?.groups ?: false
							// Per-slot points are looked up by slot id, and only when points
							// exist.
							val points = if (hasPoints) phase?.slots?.firstOrNull { it.id == data.slot.id } else null

							Group(data, slotPredictions, Modifier.width(groupWidth.dp), points, tooLateToSubmit, false)
						}
					}
				}

				// BRACKET
				if (bracket?.isNotEmpty() == true) {
					// Knockout lateness is read separately from the groups flag used above.
					val tooLateToSubmit = leaderboard?.predictedTooLateOn?.knockout ?: false
					// onPositioned stores the bracket's y offset inside the scrolling column and
					// writes it only when it changes, so an unchanged layout does not cause
					// another recomposition. A swipe to a later phase scrolls to that offset plus 1 dp
					// in pixels, e.g. 3 px at density 2.625.
					Bracket(phases = bracket ?: emptyList(), teams = teams ?: emptyList(), predictions = predictions, pointsPhases = breakdownPhases, isLate = tooLateToSubmit, willBeLate = false, screen = Screen.View, onLayout = { c ->
						val finalPosition = (c.parentLayoutCoordinates?.localPositionOf(c, Offset.Zero) ?: Offset.Zero).y.toInt()
						if (bracketPosition != finalPosition) bracketPosition = finalPosition
					}, onSwipe = { scope.launch { scroll.animateScrollTo(with(density) { 1.dp.roundToPx() } + bracketPosition) } })
				}

				// Footer with a divider and the share button, drawn after the bracket at the
				// bottom of the scroll.
				Column(
					modifier = Modifier.padding(start = PADDING.dp, top = 24.dp, end = PADDING.dp, bottom = PADDING.dp),
					verticalArrangement = Arrangement.Top,
					horizontalAlignment = Alignment.Start,
				) {
					Divider(thickness = 1.dp, color = Theme.colors.neutral.ui02)

					Spacer(Modifier.height(PADDING.dp))

					// The share button scrolls to 0, the top of the column, where the share block
					// is drawn.
					ButtonSolid(text = R.string.gh_bracket_share_button) { scope.launch { scroll.animateScrollTo(0) } }
				}
			}

			// The indicator is a sibling of the column inside the Box, so it overlays the top
			// centre instead of pushing content down.
			PullRefreshIndicator(
				refreshing = mainViewModel.refreshing,
				state = refresh,
				modifier = Modifier.align(Alignment.TopCenter),
				contentColor = Theme.colors.base.interaction,
				backgroundColor = Theme.colors.base.interactionCompl,
				scale = true,
			)
		}
	}
}
