/*
 * Holds a mutable current theme and resolves themes from lists of string identifiers.
 */
package com.bradara.android.core.theme.compose

interface ThemeProvider {
    var currentTheme: Theme

    fun themeIdentifierProvider(): UefaThemeIdentifierProvider

    fun updateCurrentTheme(newThemeIdentifiers: List<String>)

    fun forIdentifier(themeIdentifiers: List<String>?): Theme
}
