/*
 * Renders one tab's label, resolving the text during composition and styling it with the theme's
 * tab-label typography and font size.
 */
package com.bradara.feature.match.presentation.center

import androidx.compose.foundation.background
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.feature.core.panenka.compose.UefaTheme

class MatchDetailTabLabel(
    private val modifier: Modifier,
    private val label: ComposeStringBuilder,
    private val tabIndex: Int,
    private val selectedIndex: Int
) {
    @Composable
    operator fun invoke() {
        // The colour is chosen by index equality: tabIndex 2 with selectedIndex 2 gives primary,
        // and with selectedIndex 0 gives the unselected-tab colour.
        Text(
            text = label.resolveComposable(),
            modifier = modifier.background(Color.Transparent),
            style = UefaTheme.typography.tabLabel,
            fontSize = UefaTheme.sizes.fontSize.tabLabel,
            color = if (tabIndex == selectedIndex) UefaTheme.colors.primary else UefaTheme.colors.text.unselectedTab
        )
    }
}
