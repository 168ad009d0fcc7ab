/*
 * Contract for holding the current Theme, changing its identifier list, and resolving a Theme for
 * any given identifier list.
 */
package com.bradara.feature.core.panenka.compose

interface ThemeProvider {
    val theme: Theme

    val themeIdentifierProvider: UefaThemeIdentifierProvider

    fun updateThemeIdentifiers(themeIdentifiers: List<String>)

    fun resolveTheme(themeIdentifiers: List<String>): Theme
}
