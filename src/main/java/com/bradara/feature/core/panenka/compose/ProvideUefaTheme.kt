package com.bradara.feature.core.panenka.compose

import androidx.compose.runtime.Composable

/**
 * Makes [theme] the UefaTheme of [content].
 */
@Composable
fun ProvideUefaTheme(
    theme: Theme,
    content: @Composable () -> Unit,
) = UefaTheme(theme = theme, content = content)
