package com.bradara.feature.homefeed.presentation.config

import android.content.res.Resources
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.core.navigation.RegCampaignConstants
import kotlinx.coroutines.flow.Flow

/**
 * Home feed configuration contract. Flows and results are untyped (Flow<*>, Any?), so callers cast
 * what they get.
 */
interface IHomeFeedConfig {
    fun getSeason(): String
    fun getFeedFlow(): Flow<*>
    fun observeFeed(): Flow<*>
    fun observeConfig(): Flow<*>
    fun reset()
    fun fetchConfig(): Any?
    fun updateSelection(seasonId: String, id: String)
    fun handleLogin(loginType: LoginType, script: RegCampaignConstants)
    /**
     * Both builders suspend, so they must be called from a coroutine.
     */
    suspend fun buildFeedItems(appId: FeedItemTeaser, mappedHomeFeedData: List<*>): Any?
    suspend fun buildCompetitionPrompt(
        it: Competition,
        mappedHomeFeedData: String,
        teamId: List<*>,
        competitionQualificationName: CompetitionLabelUiModel,
        competitionConfig: CoreUiResources,
        competitionOptIns: Resources,
    ): Any?
}
