/*
 * Builds the home feed as a Result of teaser items, either from the relevancy API or, in demo
 * mode, from a bundled raw JSON resource. Remote loading takes feed and client ids from remote
 * settings and item ids from the lazily obtained config. Demo loading resets that config first and
 * hands parsing to the local data source.
 */
package com.bradara.feature.homefeed.data.repository

import androidx.annotation.RawRes
import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.toCommaSeparatedCopy
import com.bradara.feature.homefeed.data.repository.config.IHomeFeedRepositoryConfig
import com.bradara.feature.homefeed.data.repository.datasource.RelevancyLocalDataSource
import com.bradara.feature.homefeed.data.repository.datasource.RelevancyRemoteDatasource
import com.bradara.uel.R
import dagger.Lazy
import java.io.IOException
import javax.inject.Inject

class HomeFeedV2Repository @Inject constructor(
    private val rsRepository: RSRepository,
    private val relevancyRemoteDatasource: RelevancyRemoteDatasource,
    private val relevancyLocalDataSource: Lazy<RelevancyLocalDataSource>,
    private val homeFeedRepositoryConfig: Lazy<IHomeFeedRepositoryConfig>,
    private val environment: Environment,
) {

    suspend fun loadHomeFeed(isDemo: Boolean): Result<List<FeedItemTeaser>> {
        return if (!isDemo) {
            loadRemoteData()
        } else {
            // Demo mode resets the feed config before the bundled example feed is read.
            homeFeedRepositoryConfig.get().resetFeedConfig()
            loadLocalData(R.raw.relevancy_v4_example_feed)
        }
    }

    suspend fun loadLocalData(@RawRes rawResourceId: Int): Result<List<FeedItemTeaser>> =
        relevancyLocalDataSource.get().loadHomeFeed(rawResourceId, environment)

    suspend fun loadRemoteData(): Result<List<FeedItemTeaser>> {
        // Falls back to fixed ids when remote settings return no home content or leave either
        // field null.
        val relevancyFeedId = rsRepository.getHomeContent()?.relevancyFeedId ?: "UCL_GROUP"
        val relevancyClientId = rsRepository.getHomeContent()?.relevancyClientId ?: "UCL_ANDROID"

        val feedIds = homeFeedRepositoryConfig.get().getFeedItemIds()

        val response = relevancyRemoteDatasource.relevancyApi.getRelevancyFeed(
            relevancyFeedId,
            relevancyClientId,
            feedIds.toCommaSeparatedCopy()
        )

        // Only a success response yields items; every other response variant becomes the same
        // IOException, so callers cannot tell the error kinds apart.
        return when (response) {
            is NetworkResponse.Success -> Result.success(response.body.toList())
            else -> Result.failure(IOException("Error loading home feed"))
        }
    }
}
