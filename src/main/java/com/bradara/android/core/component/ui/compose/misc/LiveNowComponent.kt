/*
 * Renders a 20dp pill-shaped live badge: a pulsing dot followed by a label, with colors taken from
 * the theme. The color argument is only used when darkTheme is null, where its luminance picks the
 * palette. Otherwise darkTheme itself becomes the lightMode flag, so passing true selects the
 * white-background palette and false the textPrimary one. The label defaults to the
 * core_lib_live_now string unless textResId is given.
 */
package com.bradara.android.core.component.ui.compose.misc

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.liveindicator.PulseEffect
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

@Composable
fun LiveNowComponent(modifier: Modifier = Modifier, color: Color = UefaTheme.colors.accent.primary, darkTheme: Boolean? = null, @StringRes textResId: Int? = null) {
    // When darkTheme is null, an accent with luminance at or below 0.5 selects the white
    // background with the palette's dark text (text05) for the label and the pulse. Otherwise the
    // badge uses a textPrimary background with secondary accent text.
    val lightMode = darkTheme ?: (color.luminance() <= 0.5f)
    val bgColor = if (lightMode) Color.White else UefaTheme.colors.textPrimary
    val textColor = if (lightMode) UefaTheme.colors.neutrals.text05 else UefaTheme.colors.brand.accent02
    // The pulse dot uses the dark neutral text color in light mode and the secondary text color
    // otherwise, so it need not match the label.
    val pulseEffectColor = if (lightMode) UefaTheme.colors.neutrals.text05 else UefaTheme.colors.textSecondary

    // clip, background and border all use the same 50-percent rounded shape, so the fill and the
    // 1dp outline at 30 percent alpha follow one pill outline.
    Row(
        modifier = modifier
            .height(20.dp)
            .wrapContentWidth()
            .clip(RoundedCornerShape(50))
            .background(bgColor)
            .border(
                width = 1.dp,
                color = UefaTheme.colors.textPrimary.copy(alpha = 0.3f),
                shape = RoundedCornerShape(50),
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Horizontal spacing: 6dp lead, 12dp pulse, 4dp gap, then the label with the theme's
        // regular spacing as trailing padding.
        Spacer(modifier = Modifier.width(6.dp))
        PulseEffect(
            color = pulseEffectColor,
            modifier = Modifier
                .size(12.dp)
                .align(Alignment.CenterVertically),
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = stringResource(id = textResId ?: R.string.core_lib_live_now),
            modifier = Modifier
                .wrapContentWidth()
                .padding(end = UefaTheme.sizes.spacing.regular),
            color = textColor,
            textAlign = TextAlign.Start,
            style = UefaTheme.typography.label,
        )
    }
}
