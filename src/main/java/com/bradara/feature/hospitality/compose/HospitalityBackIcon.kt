/*
 * Draws the filled back-arrow icon at 24 dp, tinted with the theme's primary icon color. Clicks
 * are handled only by whatever wraps it.
 */
package com.bradara.feature.hospitality.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun HospitalityBackIcon() {
    Icon(
        imageVector = Icons.Filled.ArrowBack,
        contentDescription = "back",
        modifier = Modifier.size(24.dp),
        tint = UefaTheme.colors.icon.primary
    )
}
