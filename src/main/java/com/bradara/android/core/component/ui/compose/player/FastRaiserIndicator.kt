/*
 * Draws a small rounded badge: an uppercased text label followed by a square icon, both centred
 * vertically in one padded row on a coloured background. Every size, colour and text style comes
 * from UefaTheme, so the badge takes no parameters and changes only with the theme and string
 * resources. The outer Column only supplies the clipped background, while the inner Row sets the
 * padding and places the label before the icon.
 */
package com.bradara.android.core.component.ui.compose.player

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext

import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.android.core.component.ui.compose.R
import com.bradara.android.core.theme.compose.UefaTheme

import java.util.Locale

@Composable
fun FastRaiserIndicator() {
    Column(
        modifier = Modifier
            .wrapContentSize(Alignment.Center)
            .clip(shape = RoundedCornerShape(UefaTheme.sizes.spacing.l))
            .background(UefaTheme.colors.data.data02),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // This padding sits inside the clipped Column, so it is the space between the badge edge
        // and its content.
        Row(
            modifier = Modifier
                .padding(
                    horizontal = UefaTheme.sizes.spacing.xs,
                    vertical = UefaTheme.sizes.spacing.xs3
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // align(CenterVertically) overrides the Row's Alignment.Top for this child, so the
            // text and the icon share one centre line.
            Box(modifier = Modifier.align(Alignment.CenterVertically), contentAlignment = Alignment.TopStart) {
                // The label is uppercased with the device's default locale, so casing follows that
                // locale's rules, which can differ from English ones.
                val resourceString = LocalContext.current.getString(R.string.core_fast_raiser_label)
                    .uppercase(Locale.getDefault())


                Text(
                    text = resourceString,
                    modifier = Modifier.wrapContentSize(),
                    color = UefaTheme.colors.neutrals.text04,
                    style = UefaTheme.typography.xs2_130_System,
                )
            }

            Box(modifier = Modifier.align(Alignment.CenterVertically), contentAlignment = Alignment.TopStart) {
                // The icon is square, spacing.s on each side, and its start padding sets the gap
                // after the label; a null contentDescription marks it as decorative for
                // accessibility services.
                Image(
                    modifier = Modifier
                        .padding(start = UefaTheme.sizes.spacing.xs2)
                        .width(UefaTheme.sizes.spacing.s)
                        .height(UefaTheme.sizes.spacing.s),
                    painter = drawablePainter(R.drawable.fast_raiser_icon),
                    contentDescription = null,
                )
            }

        }
    }
}
