/*
 * Turns the player-ranking content settings for one competition into the ordered list of
 * subscreens to show. The settings helper supplies the content entry, and its tabs are filtered
 * and mapped one at a time, so the result keeps the tab order from the settings.
 */
package com.bradara.ucl.ui.playerranking

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.RsTab
import com.bradara.feature.playerranking.IPlayerRankingSubscreenMapper
import com.bradara.feature.playerranking.models.PlayerRankingSubscreen

class PlayerRankingSubscreenMapper(
    private val settingsHelper: SettingsHelperV2
) : IPlayerRankingSubscreenMapper {
    /**
     * An empty list comes back when the content or its tabs are null. Disabled tabs and tab types
     * with no matching subscreen are dropped by mapNotNull.
     */
    override fun mapToSubscreens(competitionId: String) =
        settingsHelper.getContent(CoreContent.Type.PLAYER_RANKING, competitionId)
            ?.tabs?.mapNotNull { tab ->
                if (!tab.enabled) return@mapNotNull null

                when (tab.type) {
                    RsTab.RANKING -> {
                        PlayerRankingSubscreen.Ranking
                    }

                    RsTab.ARTICLES -> {
                        PlayerRankingSubscreen.Articles
                    }

                    RsTab.VIDEOS -> {
                        PlayerRankingSubscreen.Videos
                    }

                    RsTab.HOW_IT_WORKS -> {
                        PlayerRankingSubscreen.HowItWorks
                    }

                    else -> {
                        null
                    }
                }
            } ?: emptyList()
}
