/*
 * Renders a Compose tooling preview of the single data row with a dot, start-aligned text and a
 * trailing number.
 */
package com.bradara.android.core.component.ui.compose.singledatarow

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.bradara.feature.core.panenka.compose.UefaTheme

@Preview
@Composable
private fun SingleDataRowComponentPreview() {
    // Sets both circleColor and rightText, so the preview shows the dot, the text's start padding
    // and the trailing box together.
    SingleDataRowComponent(
        Modifier,
        SingleDataRowData(
            text = "Display text with max 2 lines",
            circleColor = UefaTheme.colors.status.highlight,
            rightText = "15",
            textAlignment = TextAlign.Start
        )
    )
}
