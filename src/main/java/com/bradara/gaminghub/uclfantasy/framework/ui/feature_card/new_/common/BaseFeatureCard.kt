/*
 * Draws the caller's column and an optional chip stacked in one Box, inside a rounded Card. The
 * whole surface takes taps, and the colors come from the app's resources and the shared theme.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.background
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

/**
 * The frame of every feature card: a rounded card that runs [onClick] when tapped, with the
 * [chipData] chip, if any, over the top-start corner of its [content].
 */
@Composable
fun BaseFeatureCard(
    modifier: Modifier = Modifier,
    chipData: ChipData? = null,
    onClick: () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) {
    // clickable is appended to the caller's modifier, so the modifiers the caller passes come
    // before it in the chain.
    Card(
        modifier = modifier.clickable(onClick = onClick),
        shape = RoundedCornerShape(10.dp),
        backgroundColor = colorResource(R.color.uclfantasy_card_vertical_bg),
    ) {
        // The Box lets the chip, drawn after the column, sit on top of the content instead of
        // pushing it down.
        Box {
            Column(content = content)
            // The outer 12 dp padding insets the chip from the card's top-start corner. The clip
            // and background then paint a chip with 4 dp rounded corners, and the inner padding
            // spaces the text from its edge. A null titleStyle falls back to XSB.
            chipData?.let { chip ->
                Text(
                    text = chip.title,
                    color = chip.titleColor,
                    style = chip.titleStyle ?: Theme.typography.XSB,
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(12.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(chip.containerColor)
                        .padding(horizontal = 8.dp, vertical = 2.dp)
                )
            }
        }
    }
}
