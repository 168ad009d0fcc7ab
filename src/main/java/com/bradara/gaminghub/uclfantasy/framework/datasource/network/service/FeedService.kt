/*
 * Declares the Retrofit calls for the game's static feeds, each answering with a BaseResponse that
 * wraps the feed's entity or list of entities. Only the two config feeds have fixed paths in their
 * annotations. Every other call takes its URL at call time; FeedDataSourceImpl builds these from
 * the config's templates by filling placeholders, sometimes adding the services/feeds/ prefix
 * itself.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.network.service

import com.bradara.gaminghub.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.domestic_form.DomesticFormE
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feature_card.config.FeatureCardConfigEntity
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.composition.CompositionEntity
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.ConfigEntity
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.constraint.ConstraintsEntity
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.fixtures.FixtureEntity
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.translation.TranslationsE
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.live.LivePlayerPointsE
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.matchdetails.MatchDetailsEntity
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.mixed.MixedEntity
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.player.PlayerEntity
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.potm.POTMPlayerE
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.season_stats.SeasonStatsE
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The game's feeds (static JSON under services/feeds/ of the game's base URL). A [Url] may be a
 * path after the base URL or a whole URL.
 */
interface FeedService {

    /**
     * The fixed path has no leading slash, so Retrofit resolves it under the base URL's path
     * rather than the host root.
     */
    @GET("services/feeds/config/app-new.json")
    suspend fun getConfiguration(): BaseResponse<ConfigEntity>

    @GET("services/feeds/config/card.json")
    suspend fun getFeatureCardConfiguration(): BaseResponse<FeatureCardConfigEntity>

    @GET
    suspend fun getTranslations(@Url url: String): BaseResponse<TranslationsE>

    @GET
    suspend fun getConstraints(@Url url: String): BaseResponse<ConstraintsEntity>

    /**
     * Players arrive as PlayerEntity, the same class Room keeps in the players table, so no
     * separate wire model sits between this feed and the database.
     */
    @GET
    suspend fun getPlayers(@Url url: String): BaseResponse<List<PlayerEntity>>

    @GET
    suspend fun getFixtures(@Url url: String): BaseResponse<List<FixtureEntity>>

    @GET
    suspend fun getCompositions(@Url url: String): BaseResponse<List<CompositionEntity>>

    @GET
    suspend fun getMatchDetails(@Url url: String): BaseResponse<MatchDetailsEntity>

    @GET
    suspend fun getLivePlayerPoints(@Url url: String): BaseResponse<LivePlayerPointsE>

    @GET
    suspend fun getMixed(@Url url: String): BaseResponse<MixedEntity>

    /**
     * FeedDataSourceImpl strips the leading slash from this URL, so it resolves under the base
     * URL's path.
     */
    @GET
    suspend fun getPlayerOfTheMatch(@Url url: String): BaseResponse<List<POTMPlayerE>>

    @GET
    suspend fun getDomesticForm(@Url url: String): BaseResponse<List<DomesticFormE>>

    @GET
    suspend fun getSeasonStats(@Url url: String): BaseResponse<List<SeasonStatsE>>
}
