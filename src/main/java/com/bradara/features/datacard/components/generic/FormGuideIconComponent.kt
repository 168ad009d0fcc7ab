/*
 * Draws one form guide mark: a circle filled with the outcome's colour and its letter in white, in
 * one of two fixed sizes. The overload taking a FormGuideCircleModel only pulls out the outcome
 * and calls the overload taking the outcome, where all the drawing happens. A missing outcome or
 * model gives an outline-coloured circle with no text.
 */
package com.bradara.features.datacard.components.generic

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bradara.android.core.R
import com.bradara.android.core.api.datacard.model.formguide.FormGuideItem
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.features.datacard.data.formguide.model.FormGuideCircleModel

/**
 * The two sizes of a form guide mark: small in rows and mini cards, large in lists.
 */
enum class FormGuideIconComponentSize(val diameter: Dp, val fontSize: TextUnit) {
    /**
     * Each size pairs a circle diameter with the font size of its letter.
     */
    SMALL(20.dp, 10.sp),
    LARGE(32.dp, 14.sp),
}

/**
 * One form guide mark: a circle in the colour of the match outcome with its letter (W, D, L).
 * No outcome (a match not played yet) gives an empty circle.
 */
@Composable
fun FormGuideIconComponent(
    modifier: Modifier = Modifier,
    model: FormGuideCircleModel?,
    size: FormGuideIconComponentSize,
) {
    // A null model passes a null outcome and so draws the empty circle.
    FormGuideIconComponent(modifier = modifier, formMatchResultType = model?.outcome, size = size)
}

@Composable
fun FormGuideIconComponent(
    modifier: Modifier = Modifier,
    formMatchResultType: FormGuideItem.Outcome?,
    size: FormGuideIconComponentSize,
) {
    // The when covers each outcome plus null, so a new outcome value would stop this from
    // compiling until it gets a colour.
    val background = when (formMatchResultType) {
        FormGuideItem.Outcome.WIN -> UefaTheme.colors.status.win
        FormGuideItem.Outcome.DRAW -> UefaTheme.colors.neutral.draw
        FormGuideItem.Outcome.LOSS -> UefaTheme.colors.status.loss
        null -> UefaTheme.colors.neutral.outline
    }
    // A null outcome gives an empty label, so the circle is drawn without text.
    val label = when (formMatchResultType) {
        FormGuideItem.Outcome.WIN -> stringResource(R.string.core_lib_formguide_win)
        FormGuideItem.Outcome.DRAW -> stringResource(R.string.core_lib_formguide_draw)
        FormGuideItem.Outcome.LOSS -> stringResource(R.string.core_lib_formguide_lose)
        null -> ""
    }
    // clip comes before background, so the fill is painted in the circle's shape and not as a
    // square.
    Box(
        modifier = modifier
            .size(size.diameter)
            .clip(CircleShape)
            .background(background),
        contentAlignment = Alignment.Center,
    ) {
        // The letter is white on every outcome colour and uses the font size of the chosen size.
        Text(
            text = label,
            color = UefaTheme.colors.neutral.white,
            fontSize = size.fontSize,
        )
    }
}
