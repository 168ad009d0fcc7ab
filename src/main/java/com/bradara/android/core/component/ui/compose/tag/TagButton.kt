/*
 * Renders a list of tag definitions as small labelled chips that wrap across lines. Tags lays the
 * chips out in a FlowRow and hands each definition to TagButton. TagButton turns the definition's
 * three color resources into colors with alpha and calls TextWithIconButton in compact, borderless
 * mode. TextWithIconButton draws a 20dp-high rounded surface holding an optional tinted icon
 * followed by the title.
 */
package com.bradara.android.core.component.ui.compose.tag

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import com.google.accompanist.flowlayout.SizeMode
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
internal fun TagButton(
    tagDefinition: TagDefinition
) {

    // Manage alpha
    val backgroundColor = colorResource(id = tagDefinition.bgColor.solidColorResId)
        .copy(alpha = tagDefinition.bgColor.alpha ?: 1f)
    val contentColor = colorResource(id = tagDefinition.contentColor.solidColorResId)
        .copy(alpha = tagDefinition.contentColor.alpha ?: 1f)
    val tintColor = colorResource(id = tagDefinition.tintColor.solidColorResId)
        .copy(alpha = tagDefinition.tintColor.alpha ?: 1f)

    // contentColor is passed as both borderColor and textColor, so the title (drawn with
    // borderColor) and the icon tint (textColor) share one color; withBorder false makes the
    // stroke transparent.
    TextWithIconButton(
        title = tagDefinition.title,
        backgroundColor = backgroundColor,
        tintColor = tintColor,
        borderColor = contentColor,
        withBorder = false,
        icon = tagDefinition.iconResId,
        textColor = contentColor,
        compactMode = true,
    )
}

@Composable
fun Tags(
    modifier: Modifier = Modifier,
    tags: List<TagDefinition>
) {
    // SizeMode.Expand makes the row take the full available width, and tags that do not fit wrap
    // onto a new line; an empty list gives an empty row.
    FlowRow(
        modifier = modifier,
        mainAxisSize = SizeMode.Expand,
        mainAxisAlignment = MainAxisAlignment.Start,
        mainAxisSpacing = UefaTheme.sizes.dimensions.spacingMedium,
        crossAxisSpacing = UefaTheme.sizes.dimensions.spacingSmall,
    ) {
        // Chips appear in list order, one TagButton per definition.
        tags.forEach { definition ->
            TagButton(definition)
        }
    }
}

@Composable
internal fun TextWithIconButton(
    title: String,
    backgroundColor: Color,
    tintColor: Color,
    borderColor: Color,
    withBorder: Boolean,
    @DrawableRes icon: Int?,
    textColor: Color?,
    compactMode: Boolean,
) {
    // The surface color is transparent, so the visible fill comes from backgroundColor on this
    // modifier and tintColor on the inner Row; the border is always 1dp wide and only its color
    // changes.
    Surface(
        modifier = Modifier
            .background(backgroundColor)
            .height(20.dp),
        shape = RoundedCornerShape(UefaTheme.sizes.cornerRadius.small),
        color = Color.Transparent,
        border = BorderStroke(
            width = 1.dp,
            color = if (withBorder) borderColor else Color.Transparent
        )
    ) {
        // Compact mode narrows only the start padding, from spacingMedium to spacingSmall; the end
        // padding is spacingSmall in both modes.
        val paddingStart = if (!compactMode) {
            UefaTheme.sizes.dimensions.spacingMedium
        } else {
            UefaTheme.sizes.dimensions.spacingSmall
        }
        Row(
            modifier = Modifier
                .background(tintColor)
                .padding(
                    start = paddingStart,
                    end = UefaTheme.sizes.dimensions.spacingSmall,
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // With a null icon neither the image nor its spacer is added, so the title starts
            // right after the start padding.
            icon?.let {
                Image(
                    painter = drawablePainter(it),
                    contentDescription = null,
                    modifier = Modifier.size(size = UefaTheme.sizes.dimensions.iconSize),
                    colorFilter = textColor?.let { color -> ColorFilter.tint(color) }
                )
                Spacer(modifier = Modifier.width(UefaTheme.sizes.dimensions.spacingSmall))
            }
            // The title takes borderColor, and the 1dp bottom padding lifts the text slightly
            // inside the vertically centered row.
            Text(
                text = title,
                modifier = Modifier.padding(bottom = 1.dp),
                color = borderColor,
                style = UefaTheme.typography.tagLabel
            )
        }
    }
}
