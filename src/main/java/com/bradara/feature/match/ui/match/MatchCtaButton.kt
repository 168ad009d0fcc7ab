package com.bradara.feature.match.ui.match

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.android.core.component.ui.compose.buttons.OutlinePrimaryButton
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * The call to action under a match card: an outlined button across the card's width, inset by the
 * large spacing on both sides.
 */
@Composable
fun MatchCtaButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {
    OutlinePrimaryButton(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = UefaTheme.sizes.spacing.large),
        text = text,
        onClick = onClick,
    )
}
