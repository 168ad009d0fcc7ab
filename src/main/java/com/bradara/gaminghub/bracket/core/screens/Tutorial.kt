/*
 * Shows a paged tutorial from page data read through a database flow, with arrows, a page
 * indicator and buttons to log in or to start playing. The next route depends on whether the
 * season has the group phase: the groups screen if so, the bracket if not. The user comes from a
 * framework LiveData. The first non-null user fixes whether the session began anonymous, and a
 * later switch from anonymous to signed-in reloads the user and bracket, then goes home. The
 * pager, both arrows and the tracking share one pager state, and the arrows share one offset
 * measured from the first laid out image.
 */
package com.bradara.gaminghub.bracket.core.screens

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.bradara.gaminghub.bracket.core.R
import com.bradara.gaminghub.bracket.core.ui.ActionHome
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import com.bradara.gaminghub.ui.shared.theme.core.provider.inverseColor
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.bracket.core.Framework
import com.bradara.gaminghub.bracket.core.LocalNavDispatcher
import com.bradara.gaminghub.bracket.core.LocalRepositories
import com.bradara.gaminghub.bracket.core.api.API
import com.bradara.gaminghub.bracket.core.theme.themeDrawables
import com.bradara.gaminghub.bracket.core.theme.themeParams
import com.bradara.gaminghub.bracket.core.ui.ButtonBorder
import com.bradara.gaminghub.bracket.core.ui.ButtonSolid
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.bradara.gaminghub.bracket.core.ui.RemoteImage
import com.bradara.gaminghub.bracket.core.ui.Sponsor
import com.bradara.gaminghub.bracket.core.util.Event
import com.bradara.gaminghub.bracket.core.util.RenderResource
import com.bradara.gaminghub.bracket.core.util.Screen
import com.bradara.gaminghub.bracket.core.util.TrackingParam
import com.bradara.gaminghub.bracket.core.util.trackEvent
import com.bradara.gaminghub.bracket.core.util.trackScreen
import com.bradara.gaminghub.bracket.core.viewmodel.MainViewModel
import com.bradara.gaminghub.bracket.core.viewmodel.TutorialViewModel
import kotlinx.coroutines.launch

/**
 * Header title in the theme's header style, with the color swapped for its inverse.
 */
internal val tutorialTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.gh_bracket_title),
        style = Theme.typography.headerTitle.copy(color = inverseColor())
    )
}

internal val tutorialActionHome: @Composable () -> Unit = {
    ActionHome()
}

/**
 * Arrow icon with an empty content description.
 */
internal val tutorialArrowIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.gh_bracket_ic_arrow),
        contentDescription = ""
    )
}

/**
 * Tutorial screen: a themed header, sponsor strip, image pager and action buttons stacked in one
 * column inside the system bar insets.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun Tutorial(viewModel: MainViewModel, tutorialViewModel: TutorialViewModel) {
    val (db, api) = LocalRepositories.current
    val dispatcher = LocalNavDispatcher.current
    val density =  LocalDensity.current
    val ctx = LocalContext.current
    val params = themeParams()

    // Null until the first non-null user is seen, then holds that user's anonymous flag for the
    // rest of the composition.
    var initialUser: Boolean? by remember { mutableStateOf(null) }
    val user by Framework.user.observeAsState()
    val season by db.season().getSeason().collectAsState(initial = null)
    val pages by db.pages().getPageDataChanged(API.PageType.TUTORIAL.value).collectAsState(listOf())
    val pageGroup = pages.getOrNull(0)
    // Items come from the first page group only, sorted by their sort field; null while no group
    // exists.
    val pageItems = pageGroup?.items?.sortedBy { it.sort }

    // 0.dp means not measured yet; it is set once and then reused by both arrows.
    var arrowOffsetState = remember { mutableStateOf(0.dp) }
    // The count lambda is read lazily, so the pager grows from 0 pages to the item count when the
    // page data arrives.
    val pagerState = rememberPagerState { pageItems?.size ?: 0 }

    // False while the season is loading, so a tap before it loads goes to the bracket.
    val phasesEnabled = season?.phasesEnabled?.group ?: false
    val nextRoute = if (phasesEnabled) Screens.Groups.route else Screens.Bracket.route

    // Requests the tutorial page once with the database and the API; the pages flow above picks up
    // what ends up in the database.
    LaunchedEffect(key1 = Unit, block = {
        tutorialViewModel.request(db, api, API.PageType.TUTORIAL)
    })

    // Runs on every user change. Example: first user anonymous records true; a later signed-in
    // user (anonymous false) triggers loadUser, and only if it reports success, loadBracket and
    // navigation home. A session whose first user was already signed in records false and never
    // takes this path.
    LaunchedEffect(key1 = user, block = {
        if (user != null) {
            if (initialUser == null) {
                initialUser = user?.anonymous
            } else {
                // When we have already a user (anonymous) and now switched to a not anonymous one we navigate to the home screen
                if (user?.anonymous == false &&
                    initialUser == true) {
                        viewModel.loadUser(db, api) {
                            if (it) {
                                viewModel.loadBracket(db, api)
                                dispatcher.navigate(Screens.Home.route, true)
                            }
                        }
                    }
            }
        }
    })
    // Tracks the tutorial once per page shown, with the zero-based page index as text.
    LaunchedEffect(key1 = pagerState.currentPage, block = {
        trackScreen(ctx, params, Screen.Tutorial,TrackingParam.Page to pagerState.currentPage.toString())
    })

    Column(
        modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        Box(
            modifier = Modifier
                .background(Theme.colors.elevation.elevation01, RectangleShape),
            contentAlignment = Alignment.TopStart
        ) {
            // The header background is drawn only through RenderResource; matchParentSize keeps it
            // from changing the header size, and ContentScale.None pins it unscaled to the
            // bottom-end corner.
            themeDrawables().bgHeader.RenderResource {
                Image(
                    painter = painterResource(id = it),
                    contentDescription = null,
                    modifier = Modifier.matchParentSize(),
                    alignment = Alignment.BottomEnd,
                    contentScale = ContentScale.None
                )
            }
            Box(
                modifier = Modifier
                    .statusBarsPadding()
            ) {
                TopAppBar(
                    title = {
                        Text(stringResource(id = R.string.gh_bracket_tutorial_title))
                    }, navigationIcon = {},
                    backgroundColor = Color.Transparent,
                    elevation = 0.dp
                )
            }
        }
        // The sponsor is tracked with the current page, so it is re-tracked as the page changes.
        Sponsor(viewModel, Screen.Tutorial, params = *arrayOf(TrackingParam.Page to pagerState.currentPage.toString()))
        // Takes all height left between the header and the buttons, so the pager shrinks on small
        // screens instead of pushing the buttons off.
        Box(
            modifier = Modifier
                .weight(1f, fill = true)
                .fillMaxWidth()
        ) {
            // Pages are composed only for indexes below the count, which is 0 while pageItems is
            // null, so the assertion below has a list.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize()
            ) { page ->
                val item = pageItems!![page]
                Column(
                    modifier = Modifier
                        .padding(PaddingValues(32.dp, 0.dp, 32.dp, 40.dp)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val image = item.img
                    val description = item.title
                    // The remembered callback sets the offset only while it is 0.dp, so later
                    // pages never move the arrows. Example: a 400px tall image at density 2 gives
                    // 200px, which is 100.dp.
                    RemoteImage(
                        image,
                        modifier = Modifier
                            .weight(1f, fill = true)
                            .fillMaxWidth()
                            .onGloballyPositioned(remember(arrowOffsetState, density) {
                                {
                                    // Place the arrows at the vertical middle of the first laid out image
                                    if (arrowOffsetState.value == 0.dp) {
                                        arrowOffsetState.value = density.run {
                                            (it.size.height / 2).toDp()
                                        }
                                    }
                                }
                            }),
                        contentDescription = description
                    )
                    Text(
                        textAlign = TextAlign.Center,
                        text = item.title,
                        style = Theme.typography.LB
                    )
                    if (!item.content.isNullOrBlank()) {
                        Spacer(modifier = Modifier.height(4.dp))
                        // Width is three line heights; an em line height is scaled by the font
                        // size. Example: 1.5em at 14sp gives 1.5 × 3 × 14 = 63.dp, while 20sp
                        // gives 60.dp, as sp values are used as dp.
                        Text(
                            modifier = Modifier.width(with(Theme.typography.MR) {
                                (lineHeight.value * 3f * (if (lineHeight.isEm) fontSize.value else 1f)).dp
                            }),
                            textAlign = TextAlign.Center,
                            text = item.content,
                            style = Theme.typography.MR
                        )
                    }
                }
            }
            val pageCount = pageItems?.size ?: 0
            // Arrows and indicator appear only once there is at least one page, keeping them off
            // an empty pager.
            if (pageCount > 0) {
                NavArrow(pagerState, -1, arrowOffsetState.value)
                NavArrow(pagerState, 1, arrowOffsetState.value)
                HorizontalPagerIndicator(
                    pagerState = pagerState,
                    pageCount = pageItems?.size ?: 0,
                    activeColor = Theme.colors.base.primary,
                    inactiveColor = Theme.colors.base.secondary01,
                    indicatorWidth = 8.dp,
                    indicatorHeight = 8.dp,
                    spacing = 8.dp,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(PaddingValues(0.dp, 0.dp, 0.dp, 16.dp)),
                )
            }
        }
        Column(
            modifier = Modifier
                .padding(PaddingValues(32.dp, 0.dp, 32.dp, 32.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only a user known to be anonymous gets login and try; a null user, still loading,
            // already sees the play button.
            if (user?.anonymous == true) {
                // Login hands off to the framework; the result comes back as a user change handled
                // by the effect above.
                ButtonSolid (
                    text = R.string.gh_bracket_tutorial_log_in,
                    onClick = {
                        trackEvent(ctx, params, Screen.Tutorial, Event.LandingLogin, TrackingParam.Page to pagerState.currentPage.toString())
                        Framework.login(params.gameId)
                    }
                )
                Spacer(modifier = Modifier.height(12.dp))
                // Trying without logging in opens the same next route as play.
                ButtonBorder(
                    text = R.string.gh_bracket_tutorial_try,
                    onClick = {
                        trackEvent(ctx, params, Screen.Tutorial, Event.LandingTry, TrackingParam.Page to pagerState.currentPage.toString())
                        dispatcher.navigate(nextRoute, true)
                    }
                )
            } else {
                ButtonSolid (
                    text = R.string.gh_bracket_tutorial_play,
                    onClick = {
                        trackEvent(ctx, params, Screen.Tutorial, Event.LandingPlay, TrackingParam.Page to pagerState.currentPage.toString())
                        dispatcher.navigate(nextRoute, true)
                    }
                )
            }

        }
    }
}

/**
 * Direction -1 is the back arrow and 1 the forward arrow. With no page that way it goes fully
 * transparent but stays clickable; a tap then picks 0 and animates to the current page, which
 * leaves the page as it is. Example: on page 0 the back arrow is hidden, and a tap scrolls to page
 * 0.
 */
@Composable
fun BoxScope.NavArrow(pagerState: PagerState, direction: Int, arrowOffsetY: Dp) {
    val coroutineScope = rememberCoroutineScope()
    val enabled = (pagerState.canScrollBackward || direction >= 0) &&
        (pagerState.canScrollForward || direction <= 0)
    IconButton(
        onClick = {
            coroutineScope.launch {
                val dir = if (direction > 0 && pagerState.canScrollForward
                    || direction < 0 && pagerState.canScrollBackward) {
                    direction
                } else {
                    0
                }
                pagerState.animateScrollToPage(pagerState.currentPage + dir)
            }
        },
        modifier = Modifier
            .offset(y = arrowOffsetY - 24.dp)
            .rotate(if (direction > 0) 180f else 0f)
            .align(if (direction > 0) Alignment.TopEnd else Alignment.TopStart)
            .alpha(if (enabled) 1f else 0f)
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron),
            contentDescription = null
        )
    }
}
