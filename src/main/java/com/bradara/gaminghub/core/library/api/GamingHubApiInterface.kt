/*
 * Declares the Retrofit endpoints of the gaming hub backend as suspend functions, each returning
 * the project's Response wrapper around a typed payload, usually Items or Item. Remote settings,
 * menu, anonymous login, carousel and version check carry the X-Auth-Interceptor: skip header, a
 * marker the HTTP client's interceptors can read; the other endpoints omit it. Endpoints marked
 * FormUrlEncoded send their arguments as form fields, and Kotlin defaults fill fields the caller
 * leaves out, so login sends grant_type=gigya and an empty anon_access_token unless told
 * otherwise. In leaderboard, Retrofit leaves a null page out of the query string.
 */
package com.bradara.gaminghub.core.library.api

import com.bradara.gaminghub.core.library.api.responses.Item
import com.bradara.gaminghub.core.library.api.responses.Items
import com.bradara.gaminghub.core.library.api.responses.LeaderboardData
import com.bradara.gaminghub.core.library.api.responses.NotificationChannelGroup
import com.bradara.gaminghub.core.library.api.responses.RailItem
import com.bradara.gaminghub.core.library.api.responses.Response
import com.bradara.gaminghub.core.library.api.responses.UserData
import com.bradara.gaminghub.core.library.model.AchievementCompetition
import com.bradara.gaminghub.core.library.model.Avatar
import com.bradara.gaminghub.core.library.model.Badge
import com.bradara.gaminghub.core.library.model.Game
import com.bradara.gaminghub.core.library.model.HomeFeedItem
import com.bradara.gaminghub.core.library.model.Leaderboard
import com.bradara.gaminghub.core.library.model.MenuSection
import com.bradara.gaminghub.core.library.model.ProfileCompetition
import com.bradara.gaminghub.core.library.model.RemoteConfig
import com.bradara.gaminghub.core.library.model.StatsItem
import com.bradara.gaminghub.core.library.model.Status
import com.bradara.gaminghub.core.library.model.User
import com.bradara.gaminghub.core.library.model.UserCollect

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface GamingHubApiInterface {

    /**
     * The name defaults to GH_APP_ANDROID, so callers usually pass only the version; both values
     * go into the query string.
     */
    @GET("v2/config/remote-settings")
    @Headers("X-Auth-Interceptor: skip")
    suspend fun remoteConfig(
        @Query("version") version: String,
        @Query("name") name: String = "GH_APP_ANDROID",
    ): Response<List<RemoteConfig>>

    @GET("v2/config/menu")
    @Headers("X-Auth-Interceptor: skip")
    suspend fun menu(): Response<List<MenuSection>>

    // Authentication
    @FormUrlEncoded
    @POST("v2/comp/{competition_id}/season/{season_year}/oauth/login")
    suspend fun login(
        @Field("UID") uid: String,
        @Field("UIDSignature") signature: String,
        @Field("signatureTimestamp") signatureTimestamp: String,
        @Field("anon_access_token") anon_access_token: String = "",
        @Field("grant_type") grant_type: String = "gigya",
    ): Response<UserData>

    /**
     * Exchanges a refresh token for a new UserData; grant_type defaults to refresh_token, the
     * grant name OAuth 2 uses for this exchange.
     */
    @FormUrlEncoded
    @POST("v2/comp/{competition_id}/season/{season_year}/oauth/login/refresh")
    suspend fun refresh(
        @Field("refresh_token") refreshToken: String,
        @Field("grant_type") grant_type: String = "refresh_token"
    ): Response<UserData>

    /**
     * Takes no arguments and carries the skip marker, so the caller supplies no credentials; like
     * login, it answers with a UserData.
     */
    @POST("v2/comp/{competition_id}/season/{season_year}/oauth/anonymous")
    @Headers("X-Auth-Interceptor: skip")
    suspend fun anonymous(): Response<UserData>

    /**
     * Sends the new username as one form field and gets back a full UserData rather than a Status.
     */
    @FormUrlEncoded
    @POST("v2/comp/{competition_id}/season/{season_year}/user/username")
    suspend fun username(
        @Field("username") username: String,
    ): Response<UserData>

    /**
     * Sends only the numeric avatar id as a form field; avatars, below, lists the Avatar items.
     */
    @FormUrlEncoded
    @POST("v2/comp/{competition_id}/season/{season_year}/user/avatar")
    suspend fun avatar(
        @Field("avatar_id") avatar_id: Int
    ): Response<Status>

    @GET("v2/comp/{competition_id}/season/{season_year}/avatars")
    suspend fun avatars(): Response<Items<Avatar>>

    /**
     * The competition id fills the path, and each element of multiCompetitions becomes its own
     * multi_competitions[] query pair, so [3, 5] yields
     * multi_competitions[]=3&multi_competitions[]=5.
     */
    @GET("v2/comp/{competition_id}/season/{season_year}/carousel")
    @Headers("X-Auth-Interceptor: skip")
    suspend fun rail(
        @Path("competition_id") competition: Int,
        @Query("multi_competitions[]") multiCompetitions: Collection<Int>
    ): Response<Items<RailItem>>

    @GET("v2/comp/{competition_id}/season/{season_year}/games")
    suspend fun games(
        @Path("competition_id") competition: Int,
    ): Response<Items<Game>>

    /**
     * Registers a push token with the backend; type defaults to android.
     */
    @FormUrlEncoded
    @POST("v2/comp/{competition_id}/season/{season_year}/user/devices")
    suspend fun registerDevice(
        @Field("token") token: String,
        @Field("type") type: String = "android"
    ): Response<Status>

    @GET("v2/comp/{competition_id}/season/{season_year}/homefeed")
    suspend fun homeFeed(
        @Path("competition_id") competition: Int
    ): Response<Items<HomeFeedItem>>

    /**
     * Profile endpoints take the user id as a path segment, so 42 gives v2/profiles/42; profile
     * wraps a single User in Item, while the others return Items.
     */
    @GET("v2/profiles/{user_id}")
    suspend fun profile(@Path("user_id") userId: Int): Response<Item<User>>

    @GET("v2/profiles/{user_id}/badges")
    suspend fun badges(@Path("user_id") userId: Int): Response<Items<Badge>>

    /**
     * Best finishers and leaderboards share the generic ProfileCompetition, filled with StatsItem
     * here and with Leaderboard in leaderboards.
     */
    @GET("v2/profiles/{user_id}/best_finishers")
    suspend fun bestFinishers(@Path("user_id") userId: Int): Response<Items<ProfileCompetition<StatsItem>>>

    @GET("v2/profiles/{user_id}/achievements")
    suspend fun achievements(@Path("user_id") userId: Int): Response<Items<AchievementCompetition>>

    /**
     * Each achievement id is sent as a separate achievement_ids[] form field, and the answer is a
     * single UserCollect.
     */
    @FormUrlEncoded
    @POST("v2/achievements/collect_global")
    suspend fun collectAchievements(@Field("achievement_ids[]") achievementIds: Collection<Int>): Response<Item<UserCollect>>

    // Leaderboards
    @GET("v2/profiles/leaderboards/global")
    suspend fun leaderboard(
        @Query("near_by_user_id") userId: Int,
        @Query("page") page: Int? = null,
    ): Response<LeaderboardData>

    @GET("v2/profiles/{user_id}/leaderboards")
    suspend fun leaderboards(@Path("user_id") userId: Int): Response<Items<ProfileCompetition<Leaderboard>>>

    // Version check
    @GET("v2/consumers/{consumer_id}/versions/{version}")
    @Headers("X-Auth-Interceptor: skip")
    suspend fun checkVersion(
        @Path("consumer_id") consumerId: String,
        @Path("version") version: String
    ): Response<Status>

    // Notifications
    @FormUrlEncoded
    @POST("v2/notifications")
    suspend fun reportNotification(
        @Field("campaign_id") campaignId: String,
        @Field("user_id") userId: Int,
        @Field("type") type: String,
    ): Response<Status>

    /**
     * Reads channel groups from a user-level path, while setNotificationChannel writes under the
     * competition and season path.
     */
    @GET("v2/user/notification-channels")
    suspend fun notificationChannels(): Response<Items<NotificationChannelGroup>>

    /**
     * Sets one channel of one game, named by its API name, with the state sent as an integer.
     */
    @FormUrlEncoded
    @POST("v2/comp/{competition_id}/season/{season_year}/user/notification-channels")
    suspend fun setNotificationChannel(
        @Field("game_api_name") gameApiName: String,
        @Field("notification_channel_id") channelId: String,
        @Field("state") state: Int
    ): Response<Status>
}
