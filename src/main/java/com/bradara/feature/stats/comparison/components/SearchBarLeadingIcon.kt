/*
 * Supplies a composable lambda that draws the filled search icon in the theme's neutral icon tint,
 * for a search bar's leading slot.
 */
package com.bradara.feature.stats.comparison.components

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * A null content description marks the icon as decorative for accessibility services.
 */
val searchBarLeadingIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Search,
        contentDescription = null,
        tint = UefaTheme.colors.neutral.icon,
    )
}
