package com.bradara.ucl.ui.playerranking

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.playerranking.subscreens.howitworks.IHowItWorksArticleProvider
import javax.inject.Inject

/**
 * Provides the article tag for the how-it-works screen of the player ranking,
 * taken from the player ranking content in the settings.
 *
 * @param settingsHelperV2 the settings helper to retrieve settings data
 */
class HowItWorksArticleProvider @Inject constructor(private val settingsHelperV2: SettingsHelperV2) : IHowItWorksArticleProvider {
    /**
     * Returns the article tag, not a URL; null when the settings hold no player ranking content
     * for this competition.
     */
    override fun getArticleUrl(competitionId: String): String? =
        settingsHelperV2.getContent(CoreContent.Type.PLAYER_RANKING, competitionId)?.articleTag

}
