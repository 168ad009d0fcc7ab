package com.bradara.android.core.component.ui.compose.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * The title of one tab in [textColor]; the selected tab is underlined in the same colour.
 */
@Composable
fun TabComponent(
    title: String,
    textColor: Color,
    selected: Boolean,
) {
    Column(modifier = Modifier.width(IntrinsicSize.Max)) {
        Text(
            modifier = Modifier.padding(
                horizontal = UefaTheme.sizes.spacing.medium,
                vertical = UefaTheme.sizes.spacing.small,
            ),
            text = title,
            color = textColor,
            style = UefaTheme.typography.tabLabel,
        )
        // The line keeps its height when not selected, so the title does not move.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(2.dp)
                .background(if (selected) textColor else Color.Transparent)
        )
    }
}
