package com.bradara.android.core.component.ui.compose.articles

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.bradara.feature.core.panenka.compose.UefaTheme

/** The colour of secondary text such as subtitles. */
val UefaTheme.subtitleColor: Color
    @Composable get() = colors.neutrals.text02

/** The colour of footer text, quieter than subtitles. */
val UefaTheme.footerTextColor: Color
    @Composable get() = colors.neutrals.text03

/** The small spacing of the current theme. */
val UefaTheme.smSpacing: Dp
    @Composable get() = sizes.spacing.s
