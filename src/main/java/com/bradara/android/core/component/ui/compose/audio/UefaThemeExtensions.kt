package com.bradara.android.core.component.ui.compose.audio

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.bradara.feature.core.panenka.compose.UefaTheme

/** The main text colour of the current theme. */
val UefaTheme.text01Color: Color
    @Composable get() = colors.neutrals.text01

/** The colour of surfaces one level above the background (cards, players). */
val UefaTheme.elevation01Color: Color
    @Composable get() = colors.elevation.elevation01

/** The extra-small spacing of the current theme. */
val UefaTheme.xsSpacing: Dp
    @Composable get() = sizes.spacing.xs
