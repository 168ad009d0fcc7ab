package com.bradara.android.core.component.ui.compose.base

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Uses for showing an empty state with an icon and a text.
 *
 * @param modifier The modifier for the root column.
 * @param textResId The resource id of the text to be shown.
 * @param iconResId The resource id of the icon to be shown.
 */
@Composable
fun EmptyStateComponent(
    modifier: Modifier = Modifier,
    @StringRes textResId: Int,
    @DrawableRes iconResId: Int
) {
    // The caller's modifier comes first, so its size limits and padding sit outside the 50dp
    // vertical padding, and full width is always applied on top.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(vertical = 50.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null description keeps screen readers off the icon, so the text alone carries the
        // meaning. The 100dp box is fixed and Fit keeps the aspect ratio, so a non-square icon
        // fills one side only.
        Image(
            painter = iconResId.drawablePainter(),
            contentDescription = null,
            modifier = Modifier.size(100.dp, 100.dp),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit
        )
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.medium))
        // The id must name a real string resource, or the lookup throws during composition.
        Text(
            text = stringResource(id = textResId),
            modifier = Modifier.wrapContentSize(),
            color = UefaTheme.colors.foreground.primary,
            style = UefaTheme.typography.body
        )
    }
}
