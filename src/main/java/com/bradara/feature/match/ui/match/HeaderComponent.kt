package com.bradara.feature.match.ui.match

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.conditional
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * A 32dp high chip, as wide as its label, whose background and text color both switch on selected.
 */
@Composable
fun HeaderComponent(text: String, selected: Boolean) {
    val selectedTextColor = UefaTheme.colors.selectedBackground
    val textColor = UefaTheme.colors.primary.copy(alpha = 0.1f)
    Box(
        modifier = Modifier
            .height(32.dp)
            .conditional(selected) {
                // The two conditional calls have opposite conditions, so exactly one background is
                // applied. RoundedCornerShape(10) is a percentage of the size, so 10% of the
                // 32dp height gives 3.2dp corners.
                background(
                    color = selectedTextColor,
                    shape = RoundedCornerShape(10)
                )
            }
            .conditional(!selected) {
                // The unselected state uses the primary color at 10% alpha as a faint fill.
                background(
                    color = textColor,
                    shape = RoundedCornerShape(10)
                )
            }
    ) {
        val color = if (selected) {
            UefaTheme.colors.onSelected
        } else {
            UefaTheme.colors.secondary
        }
        Text(
            text = text,
            Modifier
                .padding(horizontal = UefaTheme.sizes.spacing.medium)
                .align(Alignment.Center),
            color = color,
            textAlign = TextAlign.Center,
            style = UefaTheme.typography.label
        )
    }
}
