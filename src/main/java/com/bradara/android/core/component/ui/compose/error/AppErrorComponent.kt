/*
 * Renders a centered error block from an AppErrorData, stacking an optional icon, a required
 * title, an optional subtitle and an optional action button from top to bottom. Title and Subtitle
 * share centered alignment and primary text color and differ only in typography. Button hands the
 * action to PrimaryTextButton with a fixed arrow icon.
 */
package com.bradara.android.core.component.ui.compose.error

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.buttons.PrimaryTextButton
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

@Composable
fun AppErrorComponent(
    modifier: Modifier = Modifier,
    data: AppErrorData
) {
    // The caller's modifier comes first in the chain, so the full width, wrap-content height and
    // large padding added here apply on top of it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(UefaTheme.sizes.spacing.large),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null iconResId skips the image, so it takes no space: neither the 96dp box nor its
        // bottom padding.
        data.iconResId?.let {
            Image(
                painter = painterResource(it),
                modifier = Modifier
                    .size(96.dp)
                    .padding(bottom = UefaTheme.sizes.spacing.large),
                contentDescription = ""
            )
        }
        // Title gets a bare Modifier with no padding of its own. The gaps around it come from the
        // icon's bottom padding and the top padding on the subtitle and button.
        Title(Modifier, text = data.title.resolveComposable())
        data.subtitle?.let {
            Subtitle(
                modifier = Modifier.padding(top = UefaTheme.sizes.spacing.small),
                text = it.resolveComposable()
            )
        }
        // The button wraps its width to its content rather than spanning the column, and onClick
        // is passed through unchanged.
        data.action?.let {
            Button(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(top = UefaTheme.sizes.spacing.small),
                text = it.text.resolveComposable(),
                onClick = it.onClick
            )
        }
    }
}

@Composable
fun Title(modifier: Modifier, text: String) {
    Text(
        text = text,
        modifier = modifier,
        style = UefaTheme.typography.headline,
        color = UefaTheme.colors.text.primary,
        textAlign = TextAlign.Center
    )
}

@Composable
fun Subtitle(modifier: Modifier, text: String) {
    Text(
        text = text,
        modifier = modifier,
        style = UefaTheme.typography.body,
        color = UefaTheme.colors.text.primary,
        textAlign = TextAlign.Center
    )
}

/**
 * Every call uses the same arrow drawable, and callers cannot pass a different icon.
 */
@Composable
fun Button(modifier: Modifier, text: String, onClick: () -> Unit) {
    PrimaryTextButton(text = text, icon = R.drawable.ic_arrow, modifier = modifier, onClick = onClick)
}
