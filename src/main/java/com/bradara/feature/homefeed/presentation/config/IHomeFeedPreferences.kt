package com.bradara.feature.homefeed.presentation.config

/**
 * Public interface for preferences accessor for HomeFeed
 */
interface IHomeFeedPreferences {
    fun updatePrompt(competitionId: String)
    fun clearPrompt()
    fun getShouldTriggerPrompt(): Boolean
    /**
     * Checked by the info prompt service to skip competitions already offered.
     */
    fun getAlreadyPromptedCompetitionIds(): Set<String>
}
