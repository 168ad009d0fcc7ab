/*
 * Shows a dialog with two pager tabs listing recent results for a match's home and away teams, and
 * supplies the dispatcher through which other screens open it. FormGuideWrapper holds the open
 * state. It provides a FormGuideDispatcher via LocalFormGuideDispatcher that records a tracking
 * event and sets the state, and it draws FormGuideDialog after its content. The dialog asks the
 * view model to load results for the match id and reads them from the database flow, so the list
 * fills in as rows arrive. Each page filters that shared list by the team side.
 */
package com.bradara.gaminghub.predictor.core.screens.predictions

import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Text
import androidx.compose.material.TabRow
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.bradara.gaminghub.core.library.activityContext
import com.bradara.gaminghub.predictor.core.LocalRepositories
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.model.FormGuideItem
import com.bradara.gaminghub.predictor.core.model.MatchDay
import com.bradara.gaminghub.predictor.core.model.MatchWithData
import com.bradara.gaminghub.predictor.core.model.Team
import com.bradara.gaminghub.predictor.core.theme.themeParams
import com.bradara.gaminghub.predictor.core.ui.Dialog
import com.bradara.gaminghub.predictor.core.ui.FormGuideBubble
import com.bradara.gaminghub.predictor.core.ui.Indicator
import com.bradara.gaminghub.predictor.core.ui.RemoteImage
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.bradara.gaminghub.predictor.core.ui.selectableThemed
import com.bradara.gaminghub.predictor.core.util.Event
import com.bradara.gaminghub.predictor.core.util.Screen
import com.bradara.gaminghub.predictor.core.util.getFormattedDate
import com.bradara.gaminghub.predictor.core.util.parseDate
import com.bradara.gaminghub.predictor.core.util.trackEvent
import com.bradara.gaminghub.predictor.core.util.TrackingParam
import com.bradara.gaminghub.predictor.core.viewmodel.FormGuideViewModel
import kotlinx.coroutines.launch

internal val formGuideTabDivider: @Composable () -> Unit = {
    TabRowDefaults.Divider(
        color = Theme.colors.neutral.ui02,
    )
}

/**
 * The default dispatcher does nothing, so calling open outside a FormGuideWrapper has no effect.
 */
val LocalFormGuideDispatcher = compositionLocalOf<FormGuideDispatcher> { object : FormGuideDispatcher {} }

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FormGuideDialog(
    state: FormGuideState?,
    viewModel: FormGuideViewModel = hiltViewModel(),
    close: () -> Unit
) {
    val (db, api) = LocalRepositories.current
    val scope = rememberCoroutineScope()
    // The pager has exactly two pages; it starts on page 1 when the state asks for AWAY and on
    // page 0 otherwise.
    val pagerState = rememberPagerState(if (state?.type == FormGuideItem.Type.AWAY) 1 else 0) { 2 }
    // Ends with Unit so the lambda fits click handlers instead of returning the launched Job.
    val goToPage = { page: Int ->
        scope.launch { pagerState.animateScrollToPage(page) }
        Unit
    }
    // Keyed on the match id so it reruns when another match is opened; because the wrapper keeps
    // this dialog composed while it is closed, the remembered pager keeps its old page, so the
    // effect turns it to the requested side.
    LaunchedEffect(state?.match?.match?.id) {
        state?.match?.match?.id?.let { id ->
            viewModel.formGuide(id, api, db)
            goToPage(if (state.type == FormGuideItem.Type.AWAY) 1 else 0)
        }
    }
    // Nothing is drawn while the state is null, so setting it to null is what closes the dialog.
    state?.let {
        // The flow is collected with an empty list as the initial value, so the dialog first shows
        // no rows and a count of zero until the database emits.
        val items by db.formGuide().getForMatch(it.match.match.id)
            .collectAsState(emptyList())
        Dialog(
            onDismissRequest = close,
            title = stringResource(R.string.gh_predictor_match_guide_title, items.size / 2)
        ) {
            TabRow(
                selectedTabIndex = pagerState.currentPage,
                modifier = Modifier.padding(horizontal = 16.dp),
                backgroundColor = Color.Transparent,
                indicator = { Indicator(Modifier.pagerTabIndicatorOffset(pagerState, it)) },
                divider = {}
            ) {
                Tab(it.match.homeTeam, pagerState.currentPage == 0) { goToPage(0) }
                // left = false lays the away tab out right to left, so its image and name mirror
                // the home tab.
                Tab(it.match.awayTeam, pagerState.currentPage == 1, false) { goToPage(1) }
            }

            HorizontalPager(state = pagerState) { page ->
                val type = if (page == 0) FormGuideItem.Type.HOME else FormGuideItem.Type.AWAY
                Page(type, items)
            }
        }
    }
}

@Composable
fun FormGuideWrapper(content: @Composable () -> Unit) {
    // activityContext may be null; tracking is then skipped, but the dialog still opens.
    val context = LocalContext.current.activityContext()
    val params = themeParams()
    // Null means closed: open sets a new state and the dialog's close callback clears it.
    var formGuide by remember { mutableStateOf<FormGuideState?>(null) }
    CompositionLocalProvider(
        LocalFormGuideDispatcher provides object : FormGuideDispatcher {
            override fun open(
                screen: Screen?,
                matchDay: MatchDay?,
                match: MatchWithData,
                type: FormGuideItem.Type?
            ) {
                // Tracking happens only when a screen is given.
                screen?.let {
                    // A missing match day abbreviation or team name is sent as an empty string.
                    context?.let { activity -> trackEvent(
                        activity,
                        params,
                        it,
                        Event.FormGuide,
                        TrackingParam.MatchDay to (matchDay?.nameAbbr ?: ""),
                        TrackingParam.HomeTeam to (match.homeTeam?.name ?: ""),
                        TrackingParam.AwayTeam to (match.awayTeam?.name ?: "")
                    ) }
                }

                // The state is set whether or not tracking ran.
                formGuide = FormGuideState(match, type)
            }
        }
    ) {
        content()
        // Composed after the content inside the same provider scope; with a null state it stays
        // composed but draws nothing.
        FormGuideDialog(formGuide) { formGuide = null }
    }
}

@Composable
private fun Item(item: FormGuideItem) {
    // One result row with the form bubble, then the scoreline between the team names, and the date
    // with the competition below it.
    Row(
        modifier = Modifier.padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        FormGuideBubble(item)

        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                buildAnnotatedString {
                    append(item.homeTeamName)
                    // Two spaces pad each side of the bold score, e.g. "Home  2 - 1  Away".
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append("  " + item.homeTeamScore  + " - " + item.awayTeamScore + "  ") }
                    append(item.awayTeamName)
                },
                style = Theme.typography.SR
            )
            Text(
                "${parseDate(item.startAt)?.getFormattedDate()}  ·  ${item.competitionName}",
                style = Theme.typography.XSR.copy(color = Theme.colors.neutral.text02)
            )
        }
    }
}

@Composable
private fun Page(type: FormGuideItem.Type, list: List<FormGuideItem>) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Compares each row's stored type with the enum's value, so a page keeps only the rows for
        // its own side.
        list.filter { it.type == type.value }.forEach {
            Item(it)
        }
    }
}

// With left = false the tab is laid out right-to-left, mirroring it.
@Composable
private fun Tab(team: Team?, selected: Boolean, left: Boolean = true, onClick: () -> Unit) {
    // Under Rtl the Row places the image at the right with the name to its left.
    CompositionLocalProvider(LocalLayoutDirection provides if (left) LayoutDirection.Ltr else LayoutDirection.Rtl) {
        Row(
            modifier = Modifier
                .selectableThemed(selected = selected, onClick = onClick)
                .padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null team gives a null image url and an empty name.
            RemoteImage(team?.image?.medium, Modifier.size(20.dp))
            Spacer(Modifier.size(8.dp))
            // Unspecified lets the selected tab keep the style's colour, while unselected tabs are
            // dimmed to text02.
            Text(team?.name ?: "", style = Theme.typography.MM.copy(color = if (selected) Color.Unspecified else Theme.colors.neutral.text02))
        }
    }
}
