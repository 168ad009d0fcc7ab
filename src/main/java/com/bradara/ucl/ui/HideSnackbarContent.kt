/*
 * Applies the UEFA theme for the given phase type around empty content; remember keeps the theme
 * from being looked up again on recomposition.
 */
package com.bradara.ucl.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.panenka.compose.themeForPhase

@Composable
fun HideSnackbarContent(activity: MainActivity, type: String) {
    ProvideUefaTheme(remember {
        activity.themeProvider.themeForPhase(type)
    }) {
    }
}
