/*
 * Holds every standings page plus a profile image URL; with no arguments, the model has no pages.
 */
package com.bradara.feature.standings.compose.all.model

data class AllStandingsDataModel(
    val pages: List<AllStandingsPageDataModel> = emptyList(),
    val profileImageUrl: String = ""
)
