/*
 * Draws a settings page's closing text with a clickable link through AnnotatedClickableText. The
 * text and the link text come from the UI model, and the styling is built from the theme's caption
 * style.
 */
package com.bradara.feature.eventcompanion.ui.components.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import com.bradara.android.core.component.ui.compose.base.AnnotatedClickableText
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettinggsFooterUiModel

/**
 * The FAQ line that closes a settings page; only its link part calls [onClick]. The link differs
 * from the text only by its underline.
 */
@Composable
internal fun EcSettingsFooterComponent(
    state: EcSettinggsFooterUiModel,
    onClick: () -> Unit,
) {
    // Only the color, font size, weight and style of the caption are copied into the SpanStyle.
    // Any other caption attributes, such as font family or letter spacing, are not carried into
    // the text or the link.
    val caption = UefaTheme.typography.caption
    val textStyle = SpanStyle(
        color = UefaTheme.colors.text.secondary,
        fontSize = caption.fontSize,
        fontWeight = caption.fontWeight,
        fontStyle = caption.fontStyle,
    )
    // The padding is medium horizontally and large vertically, which separates the footer from the
    // content above it more than from the screen's sides.
    AnnotatedClickableText(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = UefaTheme.sizes.spacing.medium,
                vertical = UefaTheme.sizes.spacing.large,
            ),
        text = state.text,
        linkText = state.linkText,
        textStyle = textStyle,
        linkStyle = textStyle.copy(textDecoration = TextDecoration.Underline),
        onLinkClicked = onClick,
    )
}
