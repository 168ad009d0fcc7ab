package com.bradara.android.core.component.ui.compose.keyvalue

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
@Preview
@Suppress("UnusedPrivateMember")
private fun KeyValueComponentPreview() {
    // Fills all three rows and the indicator so every branch renders; five max lines leave room
    // for the two-line label.
    KeyValueComponent(
        data = KeyValueData(
            data = "50%",
            d1 = "Stat label contains 2 lines",
            d2 = "120' avg.",
            uiConfig = KeyValueData.UIConfig(
                indicator = UefaTheme.colors.indicator.highlight,
                d1TextColor = UefaTheme.colors.accent.primary,
                firstSubtitleMaxLines = 5,
                secondSubtitleAlignment = KeyValueData.UIConfig.SecondSubtitleTextAlignment.Start
            )
        )
    )
}
