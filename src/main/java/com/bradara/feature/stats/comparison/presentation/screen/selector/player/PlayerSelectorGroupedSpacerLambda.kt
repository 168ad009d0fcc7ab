/*
 * Adds vertical space of the theme's item gap between entries of a grouped lazy player list,
 * called with the item's LazyItemScope.
 */
package com.bradara.feature.stats.comparison.presentation.screen.selector.player

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.feature.core.panenka.compose.UefaTheme

internal object PlayerSelectorGroupedSpacerLambda {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Only height is set; width stays the spacer's default.
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.itemGap))
    }
}
