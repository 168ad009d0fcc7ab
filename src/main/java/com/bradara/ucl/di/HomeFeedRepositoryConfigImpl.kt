/*
 * Supplies home-feed item ids from favourite teams whose key is contained in the current
 * competition's gender value, and skips teams with a null id. resetFeedConfig does nothing.
 */
package com.bradara.ucl.di

import com.bradara.android.core.helper.Preferences
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.homefeed.data.repository.config.IHomeFeedRepositoryConfig

class HomeFeedRepositoryConfigImpl(val preferences: Preferences, val switcher: CompetitionSwitcher) : IHomeFeedRepositoryConfig {

    override fun getFeedItemIds(): ArrayList<String> =
            preferences
                .favouriteTeams
                .filter {
                    switcher.getCompetition().gender.contains(it.key)
                }.mapNotNullTo(ArrayList()) {
                    it.value?.id
                }

    override fun resetFeedConfig() {
    }
}
