/*
 * Fetches match, player and fixture feeds by delegating to FeedDataSource and returning its Flow
 * or Resource as is. Only getFixtures does work of its own: it reads the shared config from Store,
 * fills the tour id and language placeholders in the fixtures path, and prefixes the feeds folder.
 * For that reason Store's config has to be set before fixtures are requested.
 */
package com.bradara.gaminghub.uclfantasy.business.data.repository

import com.bradara.gaminghub.uclfantasy.business.FantasyUtils
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.core.FantasyGamingHubConstant
import com.bradara.gaminghub.uclfantasy.business.data.source.FeedDataSource
import com.bradara.gaminghub.uclfantasy.business.domain.domestic_form.DomesticForm
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.Fixture
import com.bradara.gaminghub.uclfantasy.business.domain.live.player_points.LivePlayerPoints
import com.bradara.gaminghub.uclfantasy.business.domain.matchdetails.MatchDetail
import com.bradara.gaminghub.uclfantasy.business.domain.potm.POTMPlayer
import com.bradara.gaminghub.uclfantasy.business.domain.stats.SeasonStats
import com.bradara.gaminghub.uclfantasy.business.utils.Resource
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * Repository class that interacts with [FeedDataSource] to fetch feeds from server
 */
@Singleton
class FeedRepository @Inject constructor(
    private val feedDataSource: FeedDataSource,
    private val store: Store
) {

    fun getFixtures(networkConnected: Boolean): Flow<Resource<List<Fixture>>> {
        // The config is read when the method is called, so the path follows whatever config Store
        // holds at that moment.
        val config = store.config
        // The outer let passes config itself as it to replaceTourId. If config or its fixturesUrl
        // is null, fixturesUrl stays null and the safe call below skips the language replacement.
        var fixturesUrl: String? =
            config?.let { config.fixturesUrl?.let { url -> FantasyUtils.replaceTourId(it, url, "{{tourId}}", false) } }
        //Replace the language placeholder in the fixtures url
        fixturesUrl = fixturesUrl?.replace("{{lang}}", FantasyGamingHubConstant.languageCode, false)
        // The data source receives a relative path that always starts with services/feeds/ and is
        // followed by the processed fixtures path. For a path such as a/{{lang}}.json and the
        // language code en, the {{lang}} part becomes en.
        return feedDataSource.getFixtures(networkConnected,
            "services/feeds/$fixturesUrl")
    }

    fun getMatchDetails(
        matchId: String,
        language: String
    ): Flow<Resource<MatchDetail>> {
        return feedDataSource.getMatchDetails(matchId, language)
    }

    /**
     * This method will interact with service to fetch LivePlayerPoints from server
     * in case of live mode
     */
    fun getLivePlayerPoints(): Flow<Resource<LivePlayerPoints>> {
        // This overload takes no URL, so the endpoint is chosen inside the data source. The
        // overload below takes the URL from its caller instead.
        return feedDataSource.getLivePlayerPoints()
    }

    /**
     * The match day is an Int and is forwarded with matchId and languageCode, in that order, to
     * getPlayerOfTheMatchByMd.
     */
    suspend fun getPlayerOfTheMatchByMD(
        matchId: String,
        md: Int,
        languageCode: String
    ): Resource<List<POTMPlayer>> {
        return feedDataSource.getPlayerOfTheMatchByMd(matchId, md, languageCode)
    }

    suspend fun getDomesticFormDetails(
        appVersion: String,
        teamId: String,
        languageCode: String
    ): Resource<List<DomesticForm>> {
        return feedDataSource.getDomesticFormDetails(appVersion, teamId, languageCode)
    }

    suspend fun getSeasonStats(
        appVersion: String,
        fid: String
    ): Resource<List<SeasonStats>> {
        return feedDataSource.getSeasonStats(appVersion, fid)
    }

    /**
     * Gives the same result type as the overload without arguments, but the caller supplies the
     * URL, which is forwarded unchanged.
     */
    fun getLivePlayerPoints(url: String): Flow<Resource<LivePlayerPoints>> {
        return feedDataSource.getLivePlayerPoints(url)
    }

}
