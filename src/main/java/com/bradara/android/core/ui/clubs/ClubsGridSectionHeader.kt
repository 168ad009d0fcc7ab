package com.bradara.android.core.ui.clubs

/**
 * Full-width header above a section of the clubs grid.
 */
data class ClubsGridSectionHeader(val titleText: String) : ClubsGridItem {
    val title: String
        get() = titleText
}
