/*
 * Draws a divider for a grouped lazy player list, inset at both sides by the theme's divider
 * inset, and takes the item's LazyItemScope to match item-content calls.
 */
package com.bradara.feature.stats.comparison.presentation.screen.selector.player

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.android.core.component.ui.compose.divider.DividerComponent
import com.bradara.feature.core.panenka.compose.UefaTheme

internal object PlayerSelectorGroupedDividerLambda {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Padding is horizontal only, so top and bottom stay zero.
        DividerComponent(modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.dividerInset))
    }
}
