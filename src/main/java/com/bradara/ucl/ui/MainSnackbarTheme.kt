/*
 * Shows the main snackbar inside the theme for a competition code. It pads the snackbar
 * horizontally by the theme spacing and raises it from the bottom by both offsets. On dismissal it
 * writes the result to the activity's radioActive value.
 */
package com.bradara.ucl.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.bradara.android.core.component.ui.compose.snackbar.SnackbarComponent
import com.bradara.android.core.component.ui.compose.snackbar.SnackbarData
import com.bradara.android.core.component.ui.compose.snackbar.SnackbarState
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.themeForPhase

@Composable
fun MainSnackbarTheme(
    activity: MainActivity,
    competitionCode: String?,
    topOffset: Dp,
    bottomOffset: Dp,
    data: SnackbarData
) {
    // With no keys, the theme is resolved once per composition, and a later competitionCode is
    // ignored until the call leaves composition.
    val theme = remember { activity.themeProvider.themeForPhase(competitionCode) }
    ProvideUefaTheme(theme) {
        // Bottom padding adds topOffset, horizontal spacing and bottomOffset; with 8dp, 16dp and
        // 56dp, the snackbar sits 80dp up.
        SnackbarComponent(
            modifier = Modifier.padding(
                start = UefaTheme.sizes.spacing.horizontal,
                end = UefaTheme.sizes.spacing.horizontal,
                bottom = topOffset + UefaTheme.sizes.spacing.horizontal + bottomOffset
            ),
            data = data,
            state = SnackbarState(mutableStateOf(true)),
            onDismissed = { activity.radioActive.value = it }
        )
    }
}
