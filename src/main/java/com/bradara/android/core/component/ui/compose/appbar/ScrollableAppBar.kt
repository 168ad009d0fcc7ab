/*
 * Builds a collapsing app bar inside a CollapsingToolbarScope from three layers: a parallax header
 * image, a pinned toolbar with an optional back arrow and trailing actions, and a title that moves
 * and resizes as the toolbar collapses. ScrollableAppBar emits them as background, toolbar, then
 * title. It reads heights and paddings from the AppBarConfig and takes the scaffold's toolbar
 * progress. That one progress value sets the title's placement, vertical bias, font size and line
 * height, so they all change in step.
 */
package com.bradara.android.core.component.ui.compose.appbar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.isPortrait
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.feature.core.panenka.compose.UefaTheme
import me.onebone.toolbar.AppBarConfig
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope
import me.onebone.toolbar.LocalAppBarConfig

@Composable
fun CollapsingToolbarScope.HeaderBackground(
    height: Dp,
    @DrawableRes drawableId: Int? = null
) {
    // The height is the status bar inset plus the given height, so the image reaches up under the
    // status bar; parallax is applied with a 0.2 ratio.
    Box(
        Modifier
            .windowInsetsTopHeight(WindowInsets.statusBars.add(WindowInsets(top = height)))
            .parallax(0.2f)
    ) {
        // With a null drawableId the box is still laid out at full height, so the header keeps
        // reserving its space while showing nothing.
        drawableId?.let {
            Image(
                painter = drawablePainter(drawableId),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
    }
}

@Composable
fun CollapsingToolbarScope.MovingTitle(
    title: String,
    progress: Float,
    paddingValuesCollapsed: PaddingValues,
    paddingValuesExpanded: PaddingValues,
    fontSize: TextUnit,
    lineHeight: TextUnit
) {
    // road gets the collapsed alignment and padding first, then the expanded ones. Inside the box,
    // BiasAlignment maps vertical bias -1 to top, 0 to centre and 1 to bottom, so progress 0
    // centres the text and 1 puts it at the bottom.
    Box(
        modifier = Modifier
            .road(Alignment.CenterStart, Alignment.BottomStart, paddingValuesCollapsed, paddingValuesExpanded)
            .wrapContentSize()
            .statusBarsPadding()
    ) {
        // The toolbar progress drives the vertical position of the title.
        Text(
            text = title,
            modifier = Modifier
                .align(BiasAlignment(0f, progress)),
            color = UefaTheme.colors.text.primary,
            fontSize = fontSize,
            lineHeight = lineHeight,
            style = UefaTheme.typography.title
        )
    }
}

@Composable
fun CollapsingToolbarScope.ScrollableAppBar(
    state: CollapsingToolbarScaffoldState,
    title: String,
    @DrawableRes navIconRes: Int? = null,
    showBackButton: Boolean = true,
    onBackPressed: () -> Unit,
    expandedTitle: Boolean = false,
    appBarConfig: AppBarConfig = LocalAppBarConfig.current,
    actions: @Composable RowScope.() -> Unit = {}
) {
    // In landscape the header shrinks to the collapsed height, so there is little room to expand.
    val headerBackgroundHeight =
        if (isPortrait) appBarConfig.appbarHeight else appBarConfig.collapsedAppbarHeight
    // When expandedTitle is set the header grows by the tabs height, e.g. a 200dp app bar with
    // 48dp tabs gives a 248dp header plus the status bar.
    val offset = if (expandedTitle) appBarConfig.tabsHeight else 0.dp
    HeaderBackground(offset + headerBackgroundHeight, navIconRes)
    // The toolbar always uses the collapsed height, whatever the orientation, so it matches the
    // fully collapsed state.
    Toolbar(appBarConfig.collapsedAppbarHeight, showBackButton, onBackPressed, actions)
    val toolbarState = state.toolbarState
    // With expandedTitle the tabs height is added to the bottom padding in both states, keeping
    // the title above the tabs. The expanded padding sets no top.
    MovingTitle(
        title = title,
        progress = toolbarState.progress,
        paddingValuesCollapsed = PaddingValues(
            // Leaves room for the back button when it is shown.
            start = UefaTheme.sizes.spacing.horizontal + if (showBackButton) 56.dp else 0.dp,
            top = if (expandedTitle) appBarConfig.tabsHeight else appBarConfig.titleVerticalPadding,
            bottom = (if (expandedTitle) appBarConfig.tabsHeight else 0.dp) + appBarConfig.titleVerticalPadding
        ),
        paddingValuesExpanded = PaddingValues(
            start = UefaTheme.sizes.spacing.horizontal,
            bottom = appBarConfig.titleVerticalPadding + if (expandedTitle) appBarConfig.tabsHeight else 0.dp
        ),
        fontSize = appBarConfig.lerpTitleTextSize(toolbarState.progress),
        lineHeight = appBarConfig.lerpLineHeight(toolbarState.progress)
    )
}

@Composable
fun CollapsingToolbarScope.Toolbar(
    height: Dp,
    showNavIcon: Boolean,
    onBackPressed: () -> Unit,
    content: @Composable RowScope.() -> Unit = {}
) {
    // The status bar inset is added to the height and then removed again by statusBarsPadding, so
    // the content area keeps exactly the given height. pin holds the box in place while the rest
    // collapses.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .windowInsetsTopHeight(WindowInsets.statusBars.add(WindowInsets(top = height)))
            .statusBarsPadding()
            .pin()
    ) {
        // The title's collapsed start padding also drops its 56dp when this is false, so the two
        // conditions must stay in step.
        if (showNavIcon) {
            IconButton(
                onClick = { onBackPressed() },
                modifier = Modifier.align(Alignment.CenterStart)
            ) {
                Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
            }
        }
        // Aligning the row to CenterEnd keeps the actions at the right edge whether or not the
        // back arrow is shown.
        Row(
            modifier = Modifier
                .align(Alignment.CenterEnd),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            content()
        }
    }

}
