/*
 * Renders a centered vertical stack of up to three optional text rows from a KeyValueData. The
 * rows are a single-line value with an optional colored card indicator, a first subtitle drawn by
 * SingleDataRowComponent, and a caption-styled second subtitle of up to two lines. A row is
 * emitted only when its text is non-null, so missing fields take no space. Colors, alignments and
 * the value style come from data.uiConfig, with UefaTheme supplying the rest.
 */
package com.bradara.android.core.component.ui.compose.keyvalue

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.singledatarow.SingleDataRowComponent
import com.bradara.android.core.component.ui.compose.singledatarow.SingleDataRowData
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun KeyValueComponent(data: KeyValueData) {
    Column(
        modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally).wrapContentHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // run puts the uiConfig properties in scope, so the row calls below can read
        // displayCardColor and the alignments directly.
        data.uiConfig.run {
            // A null valueText drops the whole row, so displayCardColor is then never drawn even
            // when it is set.
            data.valueText?.also {
                // When uiConfig has no valueTextStyle, the theme valueText style is used.
                ValueRow(
                    indicator = displayCardColor,
                    data = it,
                    textAlignment = valueTextAlignment,
                    textStyle = valueTextStyle ?: UefaTheme.typography.valueText
                )
            }
            // subtitleCircleColor may be null and is passed as it is into SingleDataRowData.
            data.firstSubtitle?.let {
                FirstSubtitleRow(
                    data = it,
                    alignment = firstSubtitleTextAlignment,
                    color = subtitleCircleColor
                )
            }
            data.secondSubtitle?.let {
                SecondSubtitleRow(
                    data = it,
                    alignment = secondSubtitleTextAlignment
                )
            }
        }
    }
}

@Composable
private fun ValueRow(
    indicator: Color?,
    data: String,
    textAlignment: TextAlign,
    textStyle: TextStyle,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The indicator and its small spacer appear together. Without a color, the text starts at
        // the row's edge.
        indicator?.also {
            CardIndicator(it)
            Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.small))
        }

        // fillMaxWidth lets textAlignment act across the space left after the indicator. Any value
        // longer than one line is cut to a single line.
        Text(
            modifier = Modifier.fillMaxWidth(1f).wrapContentHeight(),
            text = data,
            color = UefaTheme.colors.text.primary,
            textAlign = textAlignment,
            style = textStyle,
            maxLines = 1
        )
    }
}

@Composable
private fun FirstSubtitleRow(
    data: String,
    alignment: TextAlign,
    color: Color?
) {
    // The full-width Box gives the single data row the whole width, so its text alignment applies
    // across the full row.
    Box(
        modifier = Modifier.fillMaxWidth(1f).wrapContentHeight()
    ) {
        SingleDataRowComponent(
            modifier = Modifier,
            data = SingleDataRowData(data, color, textAlignment = alignment)
        )
    }
}

@Composable
private fun SecondSubtitleRow(
    data: String,
    alignment: KeyValueData.UIConfig.SecondSubtitleTextAlignment,
) {
    // Circle is the only alignment with a start indent (medium spacing). Start and Center get
    // none.
    val leftMargin = when (alignment) {
        KeyValueData.UIConfig.SecondSubtitleTextAlignment.Circle -> UefaTheme.sizes.spacing.medium
        KeyValueData.UIConfig.SecondSubtitleTextAlignment.Start -> 0.dp
        KeyValueData.UIConfig.SecondSubtitleTextAlignment.Center -> 0.dp
    }

    // Circle and Start both align left, and only Center centers. For example, Circle gives a
    // medium indent plus TextAlign.Start.
    val textAlignment = when (alignment) {
        KeyValueData.UIConfig.SecondSubtitleTextAlignment.Circle -> TextAlign.Start
        KeyValueData.UIConfig.SecondSubtitleTextAlignment.Start -> TextAlign.Start
        KeyValueData.UIConfig.SecondSubtitleTextAlignment.Center -> TextAlign.Center
    }

    // The padding comes after fillMaxWidth, so the indent is taken out of the full width rather
    // than added to it.
    Text(
        modifier = Modifier
            .fillMaxWidth(1f)
            .wrapContentHeight()
            .padding(start = leftMargin),
        text = data,
        color = UefaTheme.colors.text.secondary,
        textAlign = textAlignment,
        style = UefaTheme.typography.caption,
        maxLines = 2
    )
}

/**
 * A fixed 12×18 dp box. The clip comes before the background, so the fill follows the rounded
 * corners.
 */
@Composable
private fun CardIndicator(color: Color) {
    Row {
        Box(
            modifier = Modifier
                .size(12.dp, 18.dp)
                .clip(RoundedCornerShape(UefaTheme.sizes.corners.small))
                .background(color)
        )
    }
}
