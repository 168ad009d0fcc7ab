/*
 * Immutable card model holding the title, match pages, selected page index, competition fields and
 * a matches-screen callback.
 */
package com.bradara.android.core.component.ui.compose.matches

data class AllMatchesDataModel(
    val title: String,
    val pages: List<AllMatchesPage> = emptyList(),
    val pageIndex: Int,
    val openMatchesScreen: () -> Unit,
    val competitionLabel: String?,
    val competitionId: String
)
