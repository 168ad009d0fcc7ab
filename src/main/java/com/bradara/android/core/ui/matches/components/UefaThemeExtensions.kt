package com.bradara.android.core.ui.matches.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.bradara.android.core.theme.compose.UefaTheme

/** The colour of surfaces one level above the background (match rows, group headers). */
val UefaTheme.elevation01Color: Color
    @Composable get() = colors.elevation.elevation01

/** The medium spacing of the current theme. */
val UefaTheme.spacingM: Dp
    @Composable get() = spacing.m
