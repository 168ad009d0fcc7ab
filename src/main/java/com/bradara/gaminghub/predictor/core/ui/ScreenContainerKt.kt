/*
 * Wraps a screen in a Scaffold whose top bar stacks a themed header background, a collapsing
 * medium top app bar and a sponsor row below it. Scrolling in the body feeds the bar's
 * exit-until-collapsed behavior through nestedScroll, so the bar shrinks as content scrolls. When
 * the bar is collapsed and custom app bar content is given, the title slot measures its own
 * position on screen and pads that content so it sits centered on the full screen width. The
 * navigation icon and actions fall back to a default back or home action and the points and menu
 * items.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.bradara.gaminghub.predictor.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.material3.LocalTextStyle
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.LocalNavDispatcher
import com.bradara.gaminghub.predictor.core.theme.themeDrawables
import com.bradara.gaminghub.predictor.core.util.RenderResource
import com.bradara.gaminghub.predictor.core.util.Screen
import com.bradara.gaminghub.predictor.core.util.TrackingParam
import com.bradara.gaminghub.predictor.core.viewmodel.MainViewModel
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import com.bradara.gaminghub.ui.shared.theme.core.provider.inverseColor

/**
 * Because params is a vararg placed before content, callers must pass it and every later argument
 * by name, except content given as a trailing lambda.
 */
@Composable
fun ScreenContainer(
    modifier: Modifier = Modifier,
    viewModel: MainViewModel,
    screen: Screen,
    title: String? = null,
    navBack: Boolean = true,
    backAction: (() -> Unit)? = null,
    appBarContent: @Composable (() -> Unit)? = null,
    actions: @Composable (() -> Unit)? = null,
    vararg params: Pair<TrackingParam, String>,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Used only when the back icon is tapped and no backAction was supplied.
    val appController = LocalNavDispatcher.current

    // The bar collapses as content scrolls up and expands again only once the content returns to
    // its top.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()

    // Shadows the parameter, so a null title falls back to the predictor title string resource.
    val title = title ?: stringResource(R.string.gh_predictor_title)

    val density = LocalDensity.current
    // Screen width in dp, used to find the gap between the right edge of the title slot and the
    // right edge of the screen.
    val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
    // Written from a layout callback, so the first frame lays out with zero padding and a
    // recomposition follows once the measured offset changes.
    var screenContainerPadding by remember { mutableStateOf(PaddingValues()) }
    // The body receives only the top inset computed by the Scaffold, which covers the whole top
    // bar including the sponsor row. Bottom and side insets are dropped.
    Scaffold(
        modifier = modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            Column {
                // Paints the elevation colour under both the header image and the app bar. The
                // image is anchored bottom end and drawn unscaled, so it is cropped rather than
                // stretched to the box.
                Box(
                    modifier = Modifier
                        .background(
                            Theme.colors.elevation.elevation01,
                            RectangleShape
                        ),
                ) {
                    // Add background image
                    RenderResource(themeDrawables().bgHeader) { resId ->
                        Image(
                            painter = painterResource(resId),
                            contentDescription = null,
                            modifier = Modifier.matchParentSize(),
                            alignment = Alignment.BottomEnd,
                            contentScale = ContentScale.None
                        )
                    }
                    // Keeps the app bar below the status bar while the background box behind it
                    // still extends under the status bar.
                    Box(modifier =
                        Modifier
                            .statusBarsPadding()
                    ) {


                    // MediumTopAppBar styles its expanded title with headlineSmall and its
                    // collapsed title with titleLarge. These are mapped to the header styles in
                    // the inverse colour.
                    MaterialTheme(
                        typography = Typography(
                            headlineSmall = Theme.typography.headerTitleExpanded.copy(color = inverseColor()),
                            titleLarge = Theme.typography.headerTitle.copy(color = inverseColor())
                        )
                    ) {
                        // Both container colours are transparent so the header background shows
                        // through whether the bar is expanded or scrolled.
                        MediumTopAppBar(
                            title = {
                                if (LocalTextStyle.current.fontSize == Theme.typography.headerTitle.fontSize && appBarContent != null) {
                                    // Reached only when the provided text style has the collapsed
                                    // header size, which is the titleLarge style set above, and
                                    // custom content exists. The expanded row keeps showing the
                                    // plain title text.
                                    Box(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .onGloballyPositioned { layoutCoordinates ->
                                                with(density) {
                                                    // All three values are dp floats: the slot's left
                                                    // offset from the root, its width, and the space
                                                    // left to the screen's right edge.
                                                    val start =
                                                        layoutCoordinates.positionInRoot().x.toDp().value
                                                    val size =
                                                        layoutCoordinates.size.width.toDp().value
                                                    val end =
                                                        screenWidth.dp.value - (start + size)

                                                    // Pads the narrower side so both gaps match. For
                                                    // example, start 56, width 200 and screen 360 give
                                                    // end 104, so 48 of start padding is added and the
                                                    // content spans 104 to 256, leaving 104 on each
                                                    // side.
                                                    screenContainerPadding = if (start > end) {
                                                        PaddingValues(end = (start - end).dp)
                                                    } else if (end > start) {
                                                        PaddingValues(start = (end - start).dp)
                                                    } else {
                                                        PaddingValues()
                                                    }
                                                }
                                            }
                                    ) {
                                        // The padding is applied on an inner box, so the outer
                                        // box's measured bounds, and therefore the next
                                        // calculation, do not include the padding.
                                        Box(
                                            modifier = Modifier
                                                .fillMaxSize()
                                                .padding(screenContainerPadding)
                                        ) {
                                            appBarContent()
                                        }
                                    }
                                } else {
                                    // Single line with ellipsis so a long title cannot push the
                                    // navigation icon or actions out of the bar.
                                    Text(
                                        text = title,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1
                                    )
                                }
                            },
                            navigationIcon = {
                                if (navBack) {
                                    Action(
                                        icon = R.drawable.gh_predictor_ic_nav_back,
                                    ) {
                                        // A supplied backAction replaces the navigation pop
                                        // entirely rather than running before it.
                                        if (backAction != null) {
                                            backAction()
                                        } else {
                                            appController.popBackStack()
                                        }
                                    }
                                } else {
                                    // Screens that hide back navigation show the home action in
                                    // the same slot instead.
                                    ActionHome()
                                }
                            },
                            actions = {
                                if (actions != null) {
                                    // Custom actions replace both default items, not just one of
                                    // them.
                                    actions()
                                } else {
                                    GlobalPoints()
                                    ActionMenu(viewModel)
                                }
                            },
                            colors =
                            TopAppBarDefaults.mediumTopAppBarColors(
                                containerColor = Color.Transparent,
                                scrolledContainerColor = Color.Transparent,
                                titleContentColor = Theme.colors.neutral.text01
                            ),
                            scrollBehavior = scrollBehavior,
                        )
                    }
                    }
                }

                // Sits inside the top bar, so its height adds to the top padding passed to
                // content. The tracking params are forwarded with the spread operator.
                Sponsor(
                    viewModel = viewModel,
                    screen = screen,
                    params = *params,
                )
            }
        },
        containerColor = Theme.colors.elevation.background,
    ) { paddings ->
        content.invoke(PaddingValues(top = paddings.calculateTopPadding()))
    }
}
