/*
 * Shows a string resource as a section title in the theme's XLB text style, with 12 dp below it.
 */
package com.bradara.gaminghub.predictor.core.screens.leagues

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
internal fun Heading(@StringRes title: Int) {
  Text(
    text = stringResource(title),
    modifier = Modifier.padding(bottom = 12.dp),
    style = Theme.typography.XLB
  )
}
