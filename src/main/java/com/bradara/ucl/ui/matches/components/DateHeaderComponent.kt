/*
 * Draws one date header as centered text that fills its container's height. The text uses the
 * theme's interaction color when selected and the neutral text color otherwise. The label comes
 * from the header's own formatting, which needs an Android Context, so the composable reads it
 * from LocalContext.
 */
package com.bradara.ucl.ui.matches.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.android.core.theme.compose.UefaTheme
import com.bradara.android.core.ui.matchesScreen.data.Header

@Composable
fun DateHeaderComponent(
    item: Header,
    isSelected: Boolean,
) {
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .fillMaxHeight()
    ) {
        // The color is recomputed on each recomposition, so a change in isSelected switches it
        // without extra state.
        val textColor = if (isSelected) {
            UefaTheme.colors.brand.interaction
        } else {
            UefaTheme.colors.neutrals.text01
        }
        Text(
            text = item.getFormatedDate(context),
            modifier = Modifier
                .padding(horizontal = UefaTheme.spacing.xs, vertical = 0.dp)
                .align(Alignment.Center),
            color = textColor,
            textAlign = TextAlign.Center,
            style = UefaTheme.typography.s_130_System,
        )
    }
}
