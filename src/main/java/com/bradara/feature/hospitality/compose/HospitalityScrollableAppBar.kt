/*
 * Builds a collapsing header for a collapsing-toolbar scaffold: a parallax image backdrop, a
 * centred expanded title and subtitle, a pinned toolbar with a back button and actions, and a
 * smaller collapsed title. Each fading piece reads the toolbar state's progress: the expanded
 * parts use it as their alpha and the collapsed title uses one minus it, so they cross-fade during
 * scrolling. HospitalityScrollableAppBar emits HeaderBackground, the text column, Toolbar and the
 * collapsed title in that order within one CollapsingToolbarScope. Heights are built from
 * AppBarConfig values plus the status bar inset.
 */
package com.bradara.feature.hospitality.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.feature.core.panenka.compose.UefaTheme
import me.onebone.toolbar.AppBarConfig
import me.onebone.toolbar.LocalAppBarConfig
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope

/**
 * Backdrop whose height is the status bar inset plus topInset; with no imageResId it is an empty
 * box of that height, which still sizes the scrollable header.
 */
@Composable
fun CollapsingToolbarScope.HeaderBackground(
    modifier: Modifier = Modifier,
    topInset: Dp,
    imageResId: Int? = null
) {
    // parallax(0.2f) makes the box move at a fraction of the scroll offset instead of sliding away
    // one-to-one with the content.
    Box(
        modifier = modifier
            .windowInsetsTopHeight(WindowInsets.statusBars.add(WindowInsets(top = topInset)))
            .parallax(0.2f)
    ) {
        // Crop scaling fills the whole box even when the drawable's aspect ratio differs, trimming
        // the overflowing edges.
        imageResId?.let {
            Image(
                painter = drawablePainter(it),
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
    }
}

/**
 * Composes the full header; appBarConfig defaults to the composition local, so callers pass it
 * only to override heights and padding.
 */
@Composable
fun CollapsingToolbarScope.HospitalityScrollableAppBar(
    state: CollapsingToolbarScaffoldState,
    expandedTitle: String,
    collapsedTitle: String,
    subtitle: AnnotatedString,
    imageResId: Int? = null,
    showBackButton: Boolean = true,
    onBackPressed: () -> Unit,
    appBarConfig: AppBarConfig = LocalAppBarConfig.current,
    actions: @Composable RowScope.() -> Unit = {}
) {

    // progress is read on every recomposition, so each alpha and lerp below follows the scroll; at
    // 0.25, for example, the backdrop is at alpha 0.25 and the collapsed title at 0.75.
    val collapsingState = state.toolbarState

    // The backdrop is taller than the expanded app bar by headerPadding, giving room below the bar
    // for the title block.
    HeaderBackground(
        modifier = Modifier.alpha(collapsingState.progress),
        topInset = appBarConfig.appbarHeight + UefaTheme.sizes.spacing.headerPadding,
        imageResId = imageResId
    )

    // Top padding of collapsedAppbarHeight keeps the expanded title below the pinned toolbar row
    // that is drawn over it.
    Column(
        modifier = Modifier
            .alpha(collapsingState.progress)
            .road(Alignment.BottomStart, Alignment.Center)
            .padding(top = appBarConfig.collapsedAppbarHeight),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = expandedTitle,
            modifier = Modifier
                .alpha(collapsingState.progress)
                .fillMaxWidth(),
            color = UefaTheme.colors.text.primary,
            textAlign = TextAlign.Center,
            style = UefaTheme.typography.headline
        )

        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.titleGap))

        Text(
            text = subtitle,
            modifier = Modifier
                .alpha(collapsingState.progress)
                .fillMaxWidth(),
            color = UefaTheme.colors.text.secondary,
            textAlign = TextAlign.Center,
            style = UefaTheme.typography.subtitle
        )

        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.headerPadding))

    }

    // Emitted after the text column so the back button and actions draw on top of the expanded
    // title.
    Toolbar(
        topInset = appBarConfig.collapsedAppbarHeight,
        showBackButton = showBackButton,
        onBackPressed = onBackPressed,
        actions = actions
    )

    // Collapsed title, fading in as the toolbar collapses
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(1 - collapsingState.progress)
            .road(
                Alignment.CenterStart,
                Alignment.BottomStart,
                PaddingValues(
                    start = UefaTheme.sizes.spacing.headerPadding + 48.dp,
                    top = appBarConfig.titleVerticalPadding
                ),
                PaddingValues(
                    start = UefaTheme.sizes.spacing.headerPadding,
                    bottom = 40.dp
                )
            )
            .background(Color.Transparent)
            .height(appBarConfig.collapsedAppbarHeight),
    ) {
        // Size and line height come from LocalAppBarConfig.current, not from the appBarConfig
        // parameter, so an overriding config passed in does not change this interpolation.
        Text(
            text = collapsedTitle,
            modifier = Modifier.align(Alignment.CenterStart),
            color = UefaTheme.colors.text.primary,
            fontSize = LocalAppBarConfig.current.lerpTitleTextSize(collapsingState.progress),
            lineHeight = LocalAppBarConfig.current.lerpLineHeight(collapsingState.progress),
            style = UefaTheme.typography.title,
        )

    }

}

/**
 * Toolbar row pinned at the top: pin() keeps it fixed while the rest of the header collapses.
 */
@Composable
fun CollapsingToolbarScope.Toolbar(
    topInset: Dp,
    showBackButton: Boolean,
    onBackPressed: () -> Unit,
    actions: @Composable RowScope.() -> Unit = {}
) {

    // windowInsetsTopHeight adds the status bar to topInset, and statusBarsPadding then pushes the
    // content below the status bar, leaving topInset as the usable row height.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .windowInsetsTopHeight(WindowInsets.statusBars.add(WindowInsets(top = topInset)))
            .statusBarsPadding()
            .background(Color.Transparent)
            .pin()

    ) {

        // Without the back button nothing occupies the start slot; the collapsed title's 48.dp
        // start offset, the width of a Material IconButton, still applies in one of its positions.
        if (showBackButton) {

            IconButton(
                onClick = {
                    onBackPressed.invoke()
                },
                modifier = Modifier
                    .align(Alignment.CenterStart)
            ) {
                HospitalityBackIcon()
            }
        }

        // Actions line up from the end edge, inset by toolbarEndPadding, and stay vertically
        // centred in the toolbar row.
        Row(
            modifier = Modifier
                .padding(end = UefaTheme.sizes.spacing.toolbarEndPadding)
                .align(Alignment.CenterEnd),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            actions()
        }
    }
}
