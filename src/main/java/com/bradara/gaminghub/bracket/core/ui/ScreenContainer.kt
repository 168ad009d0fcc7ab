/*
 * Draws a screen with a themed collapsing Material 3 medium top app bar, an optional sponsor block
 * below it, and the caller's content filling the rest. The header stacks a tinted background, a
 * themed image and the app bar, which sits below the status bar. A scroll behavior is shared
 * between the app bar and the Scaffold's nested scroll, so scrolling the content collapses or
 * restores the bar. In the collapsed state, custom title content is centered on the screen by
 * measuring where the title slot lies and storing a balancing padding in remembered state.
 */
package com.bradara.gaminghub.bracket.core.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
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
import com.bradara.gaminghub.bracket.core.LocalNavDispatcher
import com.bradara.gaminghub.bracket.core.R
import com.bradara.gaminghub.bracket.core.theme.themeDrawables
import com.bradara.gaminghub.bracket.core.util.RenderResource
import com.bradara.gaminghub.bracket.core.util.Screen
import com.bradara.gaminghub.bracket.core.util.TrackingParam
import com.bradara.gaminghub.bracket.core.viewmodel.MainViewModel
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import com.bradara.gaminghub.ui.shared.theme.core.provider.inverseColor

/**
 * Parent composable to render screens with a [MediumTopAppBar]
 * As [Scaffold] might have a different content color
 * we enforce ours using [Theme.colors.elevation.background]
 *
 * To support top and bottom bar if present we override any paddings inside
 * by just adding back the top padding
 *
 * If no `title` is passed, header default title is used.
 * If `navBack == true`, the "Back" navigation will be performed via [NavDispatcher]. Otherwise "Home".
 * If a back button action is needed, use param [backAction]
 *
 * To show custom content as the collapsed [MediumTopAppBar] title, pass [appBarContent];
 * it is padded so that it stays horizontally centered on the screen
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ScreenContainer(
    modifier: Modifier = Modifier,
    model: MainViewModel? = null,
    screen: Screen,
    title: String? = null,
    navBack: Boolean = true,
    backAction: (() -> Unit)? = null,
    appBarContent: (@Composable () -> Unit)? = null,
    actions: (@Composable () -> Unit)? = null,
    vararg params: Pair<TrackingParam, String>,
    content: @Composable (PaddingValues) -> Unit
) {
    val navDispatcher = LocalNavDispatcher.current
    // With enterAlways, the bar collapses as content scrolls up and comes back as soon as it
    // scrolls down. It gets those scroll events through the nestedScroll connection set on the
    // Scaffold modifier.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    val mediumTitle = title ?: stringResource(R.string.gh_bracket_title)
    val density = LocalDensity.current
    // Kept as a float in dp so it can be compared with the measured position and width, which are
    // also converted to dp values below.
    val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
    // Remembered so the measured padding survives recomposition. It starts empty, so the first
    // frame of custom content is laid out without the centering offset until a measurement updates
    // it.
    var topAppBarTitlePadding by remember { mutableStateOf(PaddingValues()) }

    Scaffold(
        modifier = modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This color shows through the app bar because its container colors are set to
                // transparent below.
                Box(modifier = Modifier.background(Theme.colors.elevation.elevation01, RectangleShape)) {
                    // The image is drawn from the id this lambda receives. It matches the box
                    // size, is anchored bottom-end and is not scaled, so it may be cropped.
                    themeDrawables().bgHeader.RenderResource {
                        Image(
                            painter = painterResource(it),
                            contentDescription = null,
                            modifier = Modifier.matchParentSize(),
                            alignment = Alignment.BottomEnd,
                            contentScale = ContentScale.None,
                        )
                    }
                    // The backgrounds extend behind the status bar, while the app bar itself is
                    // pushed below it.
                    Box(modifier = Modifier.statusBarsPadding()) {
                        // MediumTopAppBar styles its expanded title with headlineSmall and its
                        // collapsed title with titleLarge. Overriding both maps them to the
                        // theme's header styles in the inverse color.
                        MaterialTheme(
                            typography = Typography(
                                headlineSmall = Theme.typography.headerTitleExpanded.copy(
                                    color = inverseColor()
                                ),
                                titleLarge = Theme.typography.headerTitle.copy(
                                    color = inverseColor(),
                                )
                            )
                        ) {
                            MediumTopAppBar(
                                title = {
                                    when {
                                        // The collapsed title is recognized by its font size
                                        // matching headerTitle, which is what titleLarge was
                                        // mapped to above. This only distinguishes the two states
                                        // while headerTitle and headerTitleExpanded have different
                                        // font sizes; otherwise custom content would be used in
                                        // both.
                                        LocalTextStyle.current.fontSize == Theme.typography.headerTitle.fontSize &&
                                                appBarContent != null -> {
                                            // The outer box measures the title slot, which sits
                                            // between the navigation icon and the actions. The
                                            // padding adds space on the narrower side. Example:
                                            // screen 400dp, slot at x=56dp with width 240dp gives
                                            // endSpace = 400 - (240 + 56) = 104. That is larger
                                            // than startSpace, so start padding is 48dp, and the
                                            // content's center becomes 56 + 48 + 192/2 = 200, the
                                            // screen center.
                                            Box(modifier = Modifier
                                                .fillMaxWidth()
                                                .onGloballyPositioned { layoutCoordinates ->
                                                    val startSpace = with(density) {
                                                        layoutCoordinates.positionInRoot().x.toDp().value
                                                    }
                                                    val endSpace = screenWidth - (with(density) {
                                                        layoutCoordinates.size.width.toDp().value
                                                    } + startSpace)
                                                    topAppBarTitlePadding = if (startSpace > endSpace) {
                                                        PaddingValues(end = (startSpace - endSpace).dp)
                                                    } else if (endSpace > startSpace) {
                                                        PaddingValues(start = (endSpace - startSpace).dp)
                                                    } else {
                                                        PaddingValues()
                                                    }
                                                }
                                            ) {
                                                // Reading topAppBarTitlePadding here recomposes this
                                                // box whenever a new measurement changes the
                                                // padding.
                                                Box(
                                                    modifier = Modifier
                                                        .fillMaxWidth()
                                                        .padding(topAppBarTitlePadding)
                                                ) {
                                                    appBarContent.invoke()
                                                }
                                            }
                                        }

                                        else -> {
                                            // Used for the expanded title and whenever no
                                            // appBarContent is given, truncated to one line.
                                            Text(
                                                text = mediumTitle,
                                                overflow = TextOverflow.Ellipsis,
                                                maxLines = 1
                                            )
                                        }
                                    }
                                },
                                navigationIcon = {
                                    if (navBack) Action(
                                        icon = R.drawable.gh_bracket_ic_nav_back
                                    ) {
                                        // A caller-supplied backAction replaces the default pop of
                                        // the navigation back stack.
                                        if (backAction != null) backAction.invoke()
                                        else navDispatcher.popBackStack()
                                    } else ActionHome()
                                },
                                actions = {
                                    actions?.invoke()
                                    ActionMenu()
                                },
                                colors = TopAppBarDefaults.mediumTopAppBarColors(
                                    containerColor = Color.Transparent,
                                    scrolledContainerColor = Color.Transparent,
                                    titleContentColor = Theme.colors.neutral.text01
                                ),
                                scrollBehavior = scrollBehavior,
                            )
                        }
                    }
                }
                // The sponsor block is shown under the header only when a model is passed. The
                // tracking params are forwarded to it unchanged.
                model?.let { Sponsor(it, screen, params = params) }
            }
        },
        containerColor = Theme.colors.elevation.background,
        content = { contentPadding ->
            Box(modifier = Modifier.fillMaxSize()) {
                // The Box fills the Scaffold body, and content receives only the Scaffold's top
                // inset.
                content(PaddingValues(top = contentPadding.calculateTopPadding()))
            }
        }
    )
}
