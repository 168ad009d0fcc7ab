/*
 * Shows one localized message at the top centre of the space it is given, 32 dp down, in the
 * theme's base text colour and message style. It takes no parameters, so only the theme and string
 * resources shape what it draws.
 */
package com.bradara.feature.pollgames.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

@Composable
fun OverScrollComponent() {
    // fillMaxSize makes the Box take all offered space, so TopCenter places the text relative to
    // the whole area and not just the text's own bounds.
    Box(modifier = Modifier.fillMaxSize()) {
        Text(
            text = stringResource(id = R.string.pollgames_you_finished_message),
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 32.dp),
            color = UefaTheme.colors.base.text,
            style = UefaTheme.typography.message,
        )
    }
}
