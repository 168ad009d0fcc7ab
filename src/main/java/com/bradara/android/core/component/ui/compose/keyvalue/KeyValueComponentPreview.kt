/*
 * Builds a design-time preview of KeyValueComponent with fixed sample text and theme colors, using
 * the Start alignment for the second subtitle.
 */
package com.bradara.android.core.component.ui.compose.keyvalue

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Marked private and unused, so it only serves the IDE preview. The suppression keeps lint from
 * flagging it as dead code.
 */
@Composable
@Preview
@Suppress("UnusedPrivateMember")
private fun KeyValueComponentPreview() {
    // Fills all three rows and the indicator so every branch renders.
    KeyValueComponent(
        data = KeyValueData(
            valueText = "50%",
            firstSubtitle = "Stat label contains 2 lines",
            secondSubtitle = "120' avg.",
            uiConfig = KeyValueData.UIConfig(
                displayCardColor = UefaTheme.colors.indicator.highlight,
                subtitleCircleColor = UefaTheme.colors.accent.primary,
                secondSubtitleTextAlignment = KeyValueData.UIConfig.SecondSubtitleTextAlignment.Start
            )
        )
    )
}
