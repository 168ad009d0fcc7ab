/*
 * Renders a league leaderboard screen: a header with the league name and member count, a match-day
 * selector, the ranked rows and a load-more button, followed by a footer banner. The chosen match
 * day lives in local state, and each change re-runs a forced load in LeaderboardViewModel, whose
 * list and pagination the lazy list reads back. Match days come from a database flow and are
 * filtered by Selector to those with a played match, with id 0 standing for the overall standings.
 * Screen tracking fires once on entry and again on every match-day selection, always with the same
 * category and sub-type pair.
 */
package com.bradara.gaminghub.predictor.core.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.bradara.gaminghub.predictor.core.Framework
import com.bradara.gaminghub.predictor.core.LocalNavDispatcher
import com.bradara.gaminghub.predictor.core.LocalRepositories
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.model.LeaderboardItem
import com.bradara.gaminghub.predictor.core.model.League
import com.bradara.gaminghub.predictor.core.model.MatchDay
import com.bradara.gaminghub.predictor.core.model.Pagination
import com.bradara.gaminghub.predictor.core.theme.themeParams
import com.bradara.gaminghub.predictor.core.ui.Banner
import com.bradara.gaminghub.predictor.core.ui.ButtonBorder
import com.bradara.gaminghub.predictor.core.ui.ScreenContainer
import com.bradara.gaminghub.predictor.core.ui.clickableThemed
import com.bradara.gaminghub.predictor.core.util.Screen
import com.bradara.gaminghub.predictor.core.util.TrackingParam
import com.bradara.gaminghub.predictor.core.util.decodeParam
import com.bradara.gaminghub.predictor.core.util.ghpGetMembers
import com.bradara.gaminghub.predictor.core.util.trackScreen
import com.bradara.gaminghub.predictor.core.viewmodel.LeaderboardViewModel
import com.bradara.gaminghub.predictor.core.viewmodel.MainViewModel
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import com.bradara.gaminghub.ui.shared.theme.core.provider.inverseColor

@Composable
fun Leaderboard(
    id: Int, name: String, code: String, typeValue: String, trackingCategory: String,
    usersNumber: Int, usersNumberText: String?, initMatchDayId: Int, viewModel: MainViewModel,
    leaderboardViewModel: LeaderboardViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val params = themeParams()
    // Destructures the current repositories into the local database, which feeds match days and
    // the banner, and the API handle passed on to every load.
    val (db, api) = LocalRepositories.current
    val dispatcher = LocalNavDispatcher.current
    val bottomSheetDispatcher = LocalBottomSheetDispatcher.current

    val leagueName = decodeParam(name)
    val type = League.Type.fromString(typeValue)
    // Picks the tracking screen from the league type; any type other than PRIVATE or GLOBAL,
    // including CUSTOM, COUNTRY and CLUB, is tracked as the public leaderboard.
    val screen = when (type) {
        League.Type.PRIVATE -> Screen.LeaderboardPrivate
        League.Type.GLOBAL  -> Screen.LeaderboardGlobal
        else                -> Screen.LeaderboardPublic
    }

    // Holds the selected match day, where 0 means overall; remember keeps it across recompositions
    // but not when the screen leaves composition.
    var matchDayId by remember { mutableIntStateOf(initMatchDayId) }
    // Starts as null until the flow emits, so Selector must handle a null list.
    val matchDays by db.matchDays().getAll().collectAsState(null)

    // Reads matchDayId at call time, so a reload always uses the current selection; the argument
    // is passed through as the load's force flag.
    val load: (force: Boolean) -> Unit = {
        leaderboardViewModel.load(api, id, type, matchDayId, it)
    }

    // Remembered on the three inputs so the same lambda is reused until one of them changes; it is
    // invoked for tracking, the container and the banner alike.
    val screenParams: () -> Array<Pair<TrackingParam, String>> = remember(type, trackingCategory, leagueName) {
        {
            arrayOf(
                TrackingParam.Category to if (type == League.Type.CUSTOM) trackingCategory else leagueName,
                TrackingParam.SubType to trackingCategory
            )
        }
    }

    // Passes the tapped user's id together with the currently shown match day, so head-to-head
    // opens on the same round.
    val navOpenH2H: (Int) -> Unit = {
        dispatcher.navigate(Screens.H2H.withArgs("userId" to it, "matchDayId" to matchDayId))
    }

    // Keyed on Unit, this tracks only once per entry into composition; later views are tracked
    // from the selector callback instead.
    LaunchedEffect(Unit) { trackScreen(context, params, screen, *screenParams()) }

    // Runs on first composition and again whenever matchDayId changes, forcing a fresh load each
    // time the user switches match day.
    LaunchedEffect(matchDayId) { load(true) }

    Column(Modifier.fillMaxSize().padding(bottom = 16.dp)) {
        ScreenContainer(
            modifier = Modifier.weight(1f),
            viewModel = viewModel, screen = screen, title = leagueName,
            appBarContent = {
                Column(
                    Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(1.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = leagueName,
                        style = Theme.typography.MM.copy(color = inverseColor()),
                        textAlign = TextAlign.Center
                    )
                    Text(
                        text = context.resources.ghpGetMembers(usersNumber, decodeParam(usersNumberText)),
                        style = Theme.typography.XSR.copy(color = inverseColor()),
                    )
                }
            },
            actions = {
                if (type == League.Type.PRIVATE) {
                    IconButton(onClick = LeaderboardShareAction(bottomSheetDispatcher, id, code, context, params)) {
                        Icon(painter = painterResource(id = R.drawable.gh_predictor_ic_invite), contentDescription = null)
                    }
                }

                if (listOf(League.Type.PRIVATE, League.Type.COUNTRY, League.Type.CLUB).contains(type)) {
                    IconButton(onClick = LeaderboardSettingsAction(dispatcher, bottomSheetDispatcher, id, type)) {
                        Icon(painter = painterResource(id = R.drawable.gh_predictor_ic_overflow), contentDescription = null)
                    }
                }
            },
            params = *screenParams(),
        ) { padding ->
            LazyColumn(modifier = Modifier.padding(padding)) {
                item {
                    // Setting matchDayId triggers the forced reload through the LaunchedEffect
                    // above; the tracking call here is what records each new selection.
                    Selector(matchDays, matchDayId) {
                        matchDayId = it
                        trackScreen(context, params, screen, *screenParams())
                    }
                }
                val items = leaderboardViewModel.list
                // The whole list is passed along with the index so each row can look at the row
                // before it.
                items(items.size) { index -> Item(index, items, navOpenH2H) }
                // Calls load with force false, as opposed to the forced reload on a match-day
                // change.
                item { More(leaderboardViewModel.pagination) { load(false) } }
            }
        }

        Divider(color = Theme.colors.base.divider, modifier = Modifier.padding(top = 0.dp, bottom = 16.dp))

        Banner(db, Framework.BANNER_SLOT_FOOTER, screen, *screenParams())

        Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
    }
}

/**
 * Draws one leaderboard row from the list, hiding details the current data does not support.
 */
@Composable
fun Item(
    index: Int, items: List<LeaderboardItem>, openH2H: (Int) -> Unit
) {
    val cur = items[index]
    val prev = if (index == 0) null else items[index - 1]

    com.bradara.gaminghub.predictor.core.screens.leagues.LeaderboardItem(
        pos = cur.position, posChange = cur.positionDifference.takeIf { prev?.isSelf() != true },
        userData = cur.ghUserData.takeIf { cur.hasPlayed },
        title = cur.ghUserData?.username.orEmpty(),
        titleStyle = Theme.typography.SM,
        subTitle = if (!cur.hasPlayed)
            stringResource(R.string.gh_predictor_leagues_not_played) else null,
        points = cur.points,
        highlighted = cur.isSelf(),
        onClick = if (!cur.isSelf()) { { openH2H(cur.user.id) } } else null
    )
}

@Composable
fun More(pagination: Pagination?, onClick: () -> Unit) {
    // Without pagination data nothing is drawn, not even the divider.
    if (pagination == null) return

    Divider(color = Theme.colors.base.divider, modifier = Modifier.padding(horizontal = 16.dp))
    Box(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 20.dp)) {
        ButtonBorder(
            text = stringResource(R.string.gh_predictor_leagues_load_more, pagination.perPage),
            onClick = onClick
        )
    }
}

@Composable
fun Selector(list: List<MatchDay>?, selected: Int, onSelect: (Int) -> Unit) {
    // expanded drives the dropdown, and size stores the selector's measured width in pixels so the
    // menu can match it.
    var expanded by remember { mutableStateOf(false) }
    var size by remember { mutableIntStateOf(0) }
    // Only match days with a played match can be selected or stepped through.
    val matchDays = list?.filter { it.hasPlayedMatch }?.toList()
    // -1 when the overall standings (or an unknown match day) are selected
    val selectedIndex = matchDays?.indexOfFirst { it.id == selected } ?: -1

    // Records the box width on every layout pass; the dropdown below converts it to dp for its own
    // width.
    Box(modifier = Modifier.onGloballyPositioned { size = it.size.width }) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Theme.colors.elevation.elevation01, Theme.shapes.XS)
                .clip(Theme.shapes.XS), verticalAlignment = Alignment.CenterVertically
        ) {
            // Steps back one match day; from the first played day, index 0 - 1 is out of range, so
            // getOrNull returns null and the choice falls back to 0, the overall view. Disabled
            // only when overall is already selected.
            SelectorNav(enabled = selected != 0) { onSelect(matchDays?.getOrNull(selectedIndex - 1)?.id ?: 0) }

            Row(
                modifier = Modifier
                    .height(44.dp)
                    .weight(1f)
                    .clickableThemed(onClick = { expanded = true }),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    style = Theme.typography.SM.copy(color = Theme.colors.base.interaction),
                    text = if (selected == 0) stringResource(R.string.gh_predictor_leaderboard_overall)
                        else matchDays?.getOrNull(selectedIndex)?.name.orEmpty(),
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.size(4.dp))

                Icon(
                    painter = painterResource(id = R.drawable.gh_predictor_ic_down),
                    contentDescription = null,
                    tint = Theme.colors.base.interaction
                )
            }

            // From overall the index is -1, so with days [5, 7, 9] the check is -1 < 2 and next
            // selects id 5; on id 9 the check is 2 < 2 and the button is disabled. A null or empty
            // list gives -1 < -1, always disabled.
            SelectorNav(enabled = selectedIndex < (matchDays?.size ?: 0) - 1, next = true) {
                onSelect(matchDays?.getOrNull(selectedIndex + 1)?.id ?: 0)
            }
        }
    }

    // Material's DropdownMenu takes its shape from shapes.medium, so this override gives the menu
    // the theme's small shape.
    MaterialTheme(shapes = MaterialTheme.shapes.copy(medium = Theme.shapes.s)) {
        DropdownMenu(
            expanded = expanded, onDismissRequest = { expanded = false },
            modifier = Modifier
                .width(with(LocalDensity.current) { size.toDp() })
                .sizeIn(maxHeight = 320.dp)
                .background(Theme.colors.elevation.elevation01),
            offset = DpOffset(0.dp, 4.dp)
        ) {
            // The overall entry is always listed first, even while match days are still null.
            DropdownMenuItem(onClick = {
                onSelect(0)
                expanded = false
            }) {
                SelectorItem(stringResource(R.string.gh_predictor_leaderboard_overall), highlight = selected == 0)
            }
            matchDays?.forEach { matchDay ->
                DropdownMenuItem(onClick = {
                    onSelect(matchDay.id)
                    expanded = false
                }) {
                    SelectorItem(matchDay.name.orEmpty(), highlight = matchDay.id == selected)
                }
            }
        }
    }
}

@Composable
fun SelectorItem(title: String, highlight: Boolean = false) {
    // Draws a dropdown entry, filled with the interaction color when highlighted and transparent
    // otherwise.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .background(color = if (highlight) Theme.colors.base.interaction else Color.Unspecified),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = title,
            style = Theme.typography.SM.copy(
                color = if (highlight) Theme.colors.base.interactionCompl else Theme.colors.base.interaction
            ),
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun SelectorNav(enabled: Boolean, next: Boolean = false, onClick: () -> Unit) {
    Box(Modifier
        .size(44.dp)
        .clickableThemed(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(id = R.drawable.gh_predictor_ic_arrow, ),
            contentDescription = null,
            modifier = Modifier
                .alpha(if (enabled) 1f else 0.4f)
                .rotate(if (next) 180f else 0f),
            tint = Theme.colors.base.interaction
        )
    }
}
