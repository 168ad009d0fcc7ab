/*
 * Supplies a resource of type T for the current theme, a competition code, or theme identifiers.
 */
package com.bradara.android.core.theme.compose

public interface UefaUiResourcesProvider<T> {
    public fun forCurrentTheme(): T
    public fun forCompetitionCode(competitionCode: String?): T
    public fun forThemeIdentifier(themeIdentifiers: List<String>?): T
}
