/*
 * Draws a circular outlined badge that always shows the fixed score "0 - 0", scaled by a DrawSize
 * value. The size feeds three separate when expressions: box diameter, border width and text
 * style. Adding a size means extending all three. onClick goes to clickableThemed together with
 * false.
 */
package com.bradara.gaminghub.predictor.core.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
fun Draw(size: DrawSize = DrawSize.NORMAL, onClick: (() -> Unit)? = null) {
    // The diameter per size is 24, 32, 52 or 68 dp. The when has no else branch, so every DrawSize
    // entry must appear here and in the other two.
    val boxSize = when (size) {
        DrawSize.SMALL -> 24.dp
        DrawSize.NORMAL -> 32.dp
        DrawSize.MEDIUM -> 52.dp
        DrawSize.BIG -> 68.dp
    }
    val lineWidth = when (size) {
        DrawSize.SMALL -> 1.dp
        // At 1.2 dp, NORMAL's outline falls between SMALL's 1 dp and the 2 dp used by the two
        // larger sizes.
        DrawSize.NORMAL -> 1.2f.dp
        DrawSize.MEDIUM -> 2.dp
        DrawSize.BIG -> 2.dp
    }
    Box(
        modifier = Modifier
            .size(boxSize)
            .border(
                width = lineWidth,
                color = Theme.colors.neutral.ui04,
                shape = CircleShape
            )
            .clickableThemed(false, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "0 - 0",
            style = when (size) {
                // The two smaller sizes take their base styles and make them bold. MEDIUM and BIG
                // use MB and LB unchanged.
                DrawSize.SMALL -> Theme.typography.XS3.copy(fontWeight = FontWeight.Bold)
                DrawSize.NORMAL -> Theme.typography.XS2.copy(fontWeight = FontWeight.Bold)
                DrawSize.MEDIUM -> Theme.typography.MB
                DrawSize.BIG -> Theme.typography.LB
            }
        )
    }
}
