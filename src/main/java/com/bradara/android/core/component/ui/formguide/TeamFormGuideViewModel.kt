package com.bradara.android.core.component.ui.formguide

/**
 * A team with its recent matches, most recent first as the feed gives them.
 */
interface TeamFormGuideViewModel {
    fun matches(): List<FormGuideMatchViewModel>
    fun team(): FormGuideTeamViewModel
}
