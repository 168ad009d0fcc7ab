/*
 * Defines a composable slot lambda that draws the "perfect" prediction badge as a check icon
 * followed by a bold label, both coloured with the theme's text01 colour.
 */
package com.bradara.hospitality.predictor.core.ui

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import com.bradara.uel.R

/**
 * The lambda has no layout receiver, so the caller's container decides how the icon and text are
 * arranged. The icon has no content description because the text label next to it already carries
 * the meaning.
 */
val perfectBadgeContent: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.hspcore_ic_check),
        contentDescription = null,
        tint = Theme.colors.neutral.text01,
    )
    Text(
        text = stringResource(R.string.hspcore_prediction_perfect),
        style = Theme.typography.XS2.copy(
            color = Theme.colors.neutral.text01,
            fontWeight = FontWeight.Bold,
        ),
    )
}
