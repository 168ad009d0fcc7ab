/*
 * Wraps the input column in the fragment's current theme, so its components draw with that
 * styling.
 */
package com.bradara.android.core.component.eidosliveblog

import androidx.compose.runtime.Composable
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme

@Composable
fun InitViewContent(fragment: DebugMatchWrapperDataRelatedFragment) {
    ProvideUefaTheme(fragment.themeProvider.theme) {
        InitViewColumn(fragment)
    }
}
