/*
 * Defines what a home feed configuration must provide. Match card updates are offered both as a
 * property and as calls, and the two card builders are suspend functions, so they must be called
 * from a coroutine.
 */
package com.bradara.feature.homefeed.presentation.config

import android.content.res.Resources
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.core.navigation.RegCampaignConstants
import com.bradara.feature.homefeed.ui.models.HFMatchCardUiModel
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import com.bradara.feature.match.ui.match.allmatchescard.model.AllMatchesCardUiModel
import kotlinx.coroutines.flow.Flow

/**
 * Home feed configuration contract: the season, the live match card flows, login and the builders
 * of the all-matches and match cards.
 */
interface IHomeFeedConfig {
    val seasonId: String
    val feedFlow: Flow<MatchUnitUiModel?>
    /**
     * Each emission that is not null pairs a match id with its MatchUnitUiModel.
     */
    fun observeFeed(): Flow<HFMatchSubscription?>
    fun subscribeAllMatchesCardUpdates(): Flow<MatchUnitUiModel>
    fun reset()
    fun fetchConfig(): Flow<Boolean>
    fun updateSelection(matchId: String, matchCompetitionId: String)
    fun handleLogin(type: LoginType, regCampaignConstants: RegCampaignConstants)
    /**
     * The teaser list may contain nulls and the result may be null, so callers must handle the
     * case where no all-matches card is built.
     */
    suspend fun buildFeedItems(card: FeedItemTeaser, cardsData: List<FeedItemTeaser?>): AllMatchesCardUiModel?
    suspend fun buildCompetitionPrompt(
        competition: Competition,
        matchId: String,
        cardsData: List<FeedItemTeaser>,
        labelModel: CompetitionLabelUiModel,
        uiResources: CoreUiResources,
        resources: Resources,
    ): HFMatchCardUiModel
}
