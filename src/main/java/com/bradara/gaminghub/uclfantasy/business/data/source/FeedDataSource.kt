package com.bradara.gaminghub.uclfantasy.business.data.source

import com.bradara.gaminghub.uclfantasy.business.domain.composition.Composition
import com.bradara.gaminghub.uclfantasy.business.domain.config.Config
import com.bradara.gaminghub.uclfantasy.business.domain.domestic_form.DomesticForm
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.Fixture
import com.bradara.gaminghub.uclfantasy.business.domain.live.player_points.LivePlayerPoints
import com.bradara.gaminghub.uclfantasy.business.domain.matchdetails.MatchDetail
import com.bradara.gaminghub.uclfantasy.business.domain.mixed.Mixed
import com.bradara.gaminghub.uclfantasy.business.domain.potm.POTMPlayer
import com.bradara.gaminghub.uclfantasy.business.domain.stats.SeasonStats
import com.bradara.gaminghub.uclfantasy.business.utils.Resource
import kotlinx.coroutines.flow.Flow

/** Reads the game's feeds (fixtures, compositions, live points, match details and player stats) from the server. */
interface FeedDataSource {

    /** The fixtures at the feed path [url]; [networkConnected] false serves what is stored. */
    fun getFixtures(networkConnected: Boolean, url: String): Flow<Resource<List<Fixture>>>

    /** The compositions named in [config], keyed by their id. */
    fun getCompositions(networkConnected: Boolean, config: Config): Flow<Resource<Map<String, Composition>>>

    fun getMatchDetails(matchId: String, language: String): Flow<Resource<MatchDetail>>

    /** The live points of the current match day, from the feed the data source chooses. */
    fun getLivePlayerPoints(): Flow<Resource<LivePlayerPoints>>

    /** The live points from the feed at [url]. */
    fun getLivePlayerPoints(url: String): Flow<Resource<LivePlayerPoints>>

    /** The mixed feed at [url], which tells when the game's data changed. */
    fun getMixed(url: String): Flow<Resource<Mixed>>

    suspend fun getPlayerOfTheMatchByMd(matchId: String, md: Int, languageCode: String): Resource<List<POTMPlayer>>

    suspend fun getDomesticFormDetails(appVersion: String, teamId: String, languageCode: String): Resource<List<DomesticForm>>

    suspend fun getSeasonStats(appVersion: String, fid: String): Resource<List<SeasonStats>>
}
