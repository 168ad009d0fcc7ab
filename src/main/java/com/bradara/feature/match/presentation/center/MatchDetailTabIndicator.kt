/*
 * Draws a Material tab-row indicator in the theme's primary colour over the tab at tabIndex. Its
 * shape comes from the theme's indicator corner radius and horizontal padding.
 */
package com.bradara.feature.match.presentation.center

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Draws the selected tab indicator for the match detail tab row.
 */
class MatchDetailTabIndicator(private val tabIndex: Int) {

    @Composable
    operator fun invoke(tabPositions: List<TabPosition>) {
        // tabPositions[tabIndex] is a plain list lookup, so tabIndex must be below
        // tabPositions.size or composition throws.
        TabRowDefaults.Indicator(
            color = UefaTheme.colors.primary,
            modifier = with(TabRowDefaults) { Modifier.tabIndicatorOffset(tabPositions[tabIndex]) }
                .clip(RoundedCornerShape(UefaTheme.sizes.cornerRadius.tabIndicator))
                .padding(horizontal = UefaTheme.sizes.spacing.tabIndicatorPadding)
        )
    }
}
