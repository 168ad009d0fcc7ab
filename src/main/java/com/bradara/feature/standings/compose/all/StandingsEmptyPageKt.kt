/*
 * Shows a full-screen page with one centered message for when there are no standings to display.
 * The page background and the message color and style come from the theme.
 */
package com.bradara.feature.standings.compose.all

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

@Composable
fun StandingsEmptyPage() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(UefaTheme.colors.background.page),
        contentAlignment = Alignment.Center,
    ) {
        // The Box centers the wrapped text, and TextAlign.Center keeps each line centered when the
        // message wraps onto several lines.
        Text(
            text = stringResource(R.string.core_lib_no_data_available),
            modifier = Modifier.wrapContentSize(),
            color = UefaTheme.colors.content.message,
            style = UefaTheme.typography.body,
            textAlign = TextAlign.Center,
        )
    }
}
