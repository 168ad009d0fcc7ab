/*
 * Shows a swipeable set of tutorial pages read from the local database, with arrow buttons and a
 * dot indicator, followed by buttons that either start a login or go to the predictions route. On
 * first composition it asks TutorialViewModel to request data using db and api. The database flow
 * of TUTORIAL page data feeds the pager, using the items of the first entry sorted by their sort
 * field. Page changes are tracked as screen views, and the current page index goes with every
 * tracked event and with Sponsor. NavArrow draws one arrow inside the pager's Box and moves the
 * shared PagerState by one page.
 */
package com.bradara.gaminghub.predictor.core.screens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.bradara.gaminghub.predictor.core.Framework
import com.bradara.gaminghub.predictor.core.LocalNavDispatcher
import com.bradara.gaminghub.predictor.core.LocalRepositories
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.api.API
import com.bradara.gaminghub.predictor.core.theme.themeDrawables
import com.bradara.gaminghub.predictor.core.theme.themeStrings
import com.bradara.gaminghub.predictor.core.theme.themeParams
import com.bradara.gaminghub.predictor.core.ui.ButtonBorder
import com.bradara.gaminghub.predictor.core.ui.ButtonSolid
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.bradara.gaminghub.predictor.core.ui.RemoteImage
import com.bradara.gaminghub.predictor.core.ui.Sponsor
import com.bradara.gaminghub.predictor.core.util.Event
import com.bradara.gaminghub.predictor.core.util.RenderResource
import com.bradara.gaminghub.predictor.core.util.Screen
import com.bradara.gaminghub.predictor.core.util.TrackingParam
import com.bradara.gaminghub.predictor.core.util.trackEvent
import com.bradara.gaminghub.predictor.core.util.trackScreen
import com.bradara.gaminghub.predictor.core.viewmodel.MainViewModel
import com.bradara.gaminghub.predictor.core.viewmodel.TutorialViewModel
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

import kotlinx.coroutines.launch

/**
 * Builds the whole tutorial screen from top to bottom: a header, the sponsor area, the pager with
 * its arrows and indicator, and the action buttons.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Tutorial(
    viewModel: MainViewModel,
    tutorialViewModel: TutorialViewModel = hiltViewModel(),
) {
    val (db, api) = LocalRepositories.current
    val navigation = LocalNavDispatcher.current
    val density = LocalDensity.current
    val context = LocalContext.current
    val localParams = themeParams()
    val user by Framework.user.observeAsState()
    // collectAsState starts from an empty list, so pages is null until the first emission arrives,
    // and also whenever the first entry has no items.
    val pageData = db.pages().getPageDataChanged(API.PageType.TUTORIAL.value).collectAsState(initial = emptyList())
    // Only the first page-data entry is used, and its items are ordered ascending by sort.
    val pages = pageData.value.firstOrNull()?.items?.sortedBy { it.sort }
    // A value of 0.dp means no image has been measured yet. Until then the arrows sit 24dp above
    // the pager's top, because NavArrow offsets by arrowOffsetY minus 24dp.
    var arrowOffsetY by remember { mutableStateOf(0.dp) }
    // The pageCount lambda reads pages each time it is queried, so the pager grows from 0 pages
    // once data arrives.
    val pagerState = rememberPagerState(pageCount = { pages?.size ?: 0 })
    val nextScreen = Screens.Predictions.route

    // Keyed on Unit, so the request runs once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        tutorialViewModel.request(db, api)
    }

    // Fires with page 0 on first composition and again each time the current page changes, sending
    // one screen view per page visited.
    LaunchedEffect(key1 = pagerState.currentPage) {
        trackScreen(context, localParams, Screen.Tutorial, TrackingParam.Page to pagerState.currentPage.toString())
    }

    Column(
        modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier.background(color = Theme.colors.elevation.elevation01),
            contentAlignment = Alignment.TopStart
        ) {
            // matchParentSize keeps the header image from setting the Box's size, so the app bar
            // decides the height. ContentScale.None with BottomEnd draws the image unscaled,
            // anchored to the bottom-right corner, and crops whatever overflows.
            RenderResource(themeDrawables().bgHeader) {
                Image(
                    painter = painterResource(it),
                    contentDescription = null,
                    alignment = Alignment.BottomEnd,
                    contentScale = ContentScale.None,
                    modifier = Modifier.matchParentSize()
                )
            }
            Box(
                modifier = Modifier.statusBarsPadding(),
                contentAlignment = Alignment.TopStart
            ) {
                // A transparent background and zero elevation let the header image show behind the
                // app bar.
                TopAppBar(
                    title = {
                        Text(text = stringResource(themeStrings().gameName))
                    },
                    navigationIcon = {
                        Icon(
                            painter = painterResource(id = themeDrawables().logo),
                            contentDescription = null
                        )
                    },
                    backgroundColor = Color.Transparent,
                    elevation = 0.dp
                )
            }
        }
        Sponsor(
            viewModel,
            Screen.Tutorial,
            params = arrayOf(TrackingParam.Page to pagerState.currentPage.toString())
        )
        // weight(1f) gives the pager all the height left over after the header, the sponsor area
        // and the buttons.
        Box(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth()
            ) { page ->
                val item = pages!![page]
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.padding(start = 32.dp, end = 32.dp, bottom = 40.dp)
                ) {
                    // weight(1f) lets the image take whatever height the title and content leave
                    // in the page column.
                    RemoteImage(
                        item.img,
                        Modifier.weight(1f).fillMaxWidth().onGloballyPositioned {
                            // the arrows are placed at half the height of the first laid out image
                            if (arrowOffsetY == 0.dp) {
                                // The pixel height is halved with integer division before
                                // conversion, so an odd height rounds down.
                                arrowOffsetY = with(density) { (it.size.height / 2).toDp() }
                            }
                        },
                        contentDescription = item.title
                    )
                    Text(
                        text = item.title,
                        style = Theme.typography.LB,
                        textAlign = TextAlign.Center
                    )
                    // When content is null or blank, both the spacer and the text are skipped, and
                    // the title sits directly under the image.
                    if (!item.content.isNullOrBlank()) {
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            text = item.content,
                            style = Theme.typography.MR,
                            textAlign = TextAlign.Center,
                            // room for three lines; an em line height is scaled by the font size
                            modifier = Modifier.height(
                                Theme.typography.MR.let {
                                    // The lineHeight number is multiplied by 3, and for an em line
                                    // height also by the font size. For example, 1.5em with a 14sp
                                    // font gives 1.5 × 3 × 14 = 63, and a 20sp line height gives
                                    // 60. The result is used as a dp height.
                                    it.lineHeight.value * 3f *
                                        (if (it.lineHeight.type == TextUnitType.Em) it.fontSize.value else 1f)
                                }.dp
                            )
                        )
                    }
                }
            }
            // The arrows and the indicator appear only once at least one page exists.
            if ((pages?.size ?: 0) > 0) {
                NavArrow(pagerState, -1, arrowOffsetY)
                NavArrow(pagerState, 1, arrowOffsetY)
                // The indicator sits 16dp above the bottom of the pager Box, inside the 40dp
                // bottom padding that each page column reserves.
                HorizontalPagerIndicator(
                    pagerState = pagerState,
                    pageCount = pages?.size ?: 0,
                    modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 16.dp),
                    activeColor = Theme.colors.base.primary,
                    inactiveColor = Theme.colors.base.secondary01,
                    indicatorWidth = 8.dp,
                    indicatorHeight = 8.dp,
                    spacing = 8.dp
                )
            }
        }

        Column(
            modifier = Modifier.padding(start = 32.dp, top = 0.dp, end = 32.dp, bottom = 32.dp)
        ) {
            // Only a user flagged anonymous sees the login and try buttons. Any other user,
            // including a null user before the LiveData emits, sees only the play button.
            if (user?.anonymous == true) {
                ButtonSolid(R.string.gh_predictor_tutorial_log_in) {
                    trackEvent(context, localParams, Screen.Tutorial, Event.LandingLogin, TrackingParam.Page to pagerState.currentPage.toString())
                    // Login is started through Framework with the theme's gameId; this screen does
                    // not navigate after that call.
                    Framework.login(localParams.gameId)
                }
                Spacer(modifier = Modifier.height(12.dp))
                ButtonBorder(R.string.gh_predictor_tutorial_try) {
                    trackEvent(context, localParams, Screen.Tutorial, Event.LandingTry, TrackingParam.Page to pagerState.currentPage.toString())
                    // The try and play buttons both lead to the predictions route, with
                    // resetToTop set.
                    navigation.navigate(nextScreen, resetToTop = true)
                }
            } else ButtonSolid(R.string.gh_predictor_tutorial_play) {
                trackEvent(context, localParams, Screen.Tutorial, Event.LandingPlay, TrackingParam.Page to pagerState.currentPage.toString())
                // resetToTop is passed, as in the try button, when going to the predictions route.
                navigation.navigate(nextScreen, resetToTop = true)
            }
        }
    }
}

/**
 * Draws one arrow button aligned to the top start or top end of the pager Box; direction -1 goes
 * back and 1 goes forward.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BoxScope.NavArrow(pagerState: PagerState, direction: Int, arrowOffsetY: Dp) {
    val coroutinesScope = rememberCoroutineScope()
    // The -24dp offset centres the 48dp icon vertically on arrowOffsetY. The forward arrow is the
    // same drawable rotated 180°. The alpha modifier only hides the arrow, so a hidden arrow still
    // takes clicks, but the click leaves the page unchanged.
    IconButton(
        onClick = {
            coroutinesScope.launch {
                // scrollToPage jumps straight to the target page without animating.
                pagerState.scrollToPage(
                    when {
                        // The target moves only when the pager can scroll that way. For example,
                        // with 3 pages on page 2, canScrollForward is false, so a forward click
                        // scrolls to page 2 again.
                        pagerState.canScrollForward && direction > 0 -> pagerState.currentPage + direction
                        pagerState.canScrollBackward && direction < 0 -> pagerState.currentPage + direction
                        else -> pagerState.currentPage
                    }
                )
            }
        },
        content = {
            Icon(
                painter = painterResource(id = R.drawable.gh_predictor_ic_arrow),
                contentDescription = null,
                tint = Theme.colors.base.white,
                modifier = Modifier.size(48.dp)
            )
        },
        modifier = Modifier
            .offset(y = arrowOffsetY - 24.dp)
            .rotate(if (direction > 0) 180f else 0f)
            .align(if (direction > 0) Alignment.TopEnd else Alignment.TopStart)
            // hidden when there is no page in that direction
            .alpha(if ((pagerState.canScrollBackward || direction >= 0) && (pagerState.canScrollForward || direction <= 0)) 1f else 0f)
    )
}
