package com.bradara.android.core.component.ui.card.article

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.bradara.feature.core.panenka.compose.UefaTheme

/** The colour of tappable elements (links, tabs) in the current theme. */
val UefaTheme.brandInteractionColor: Color
    @Composable get() = colors.brand.interaction

/** The medium spacing of the current theme. */
val UefaTheme.spacingM: Dp
    @Composable get() = sizes.spacing.m

/** The second-smallest spacing of the current theme. */
val UefaTheme.spacingXs2: Dp
    @Composable get() = sizes.spacing.xs2
