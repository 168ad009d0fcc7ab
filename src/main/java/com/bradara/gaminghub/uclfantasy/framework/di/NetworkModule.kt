/*
 * Builds the single Retrofit that every game service is made from, plus the Gson that Retrofit and
 * the database converters read JSON with. A request from any service passes through the shared
 * client's own settings and then the game's three interceptors. The Gson converter then turns the
 * body into the service's return type, for example BaseResponse<List<TeamEntity>> for TeamService.
 */
package com.bradara.gaminghub.uclfantasy.framework.di

import android.content.Context
import com.bradara.android.core.api.OkHttpClientFactory
import com.bradara.gaminghub.uclfantasy.business.EndpointManager
import com.bradara.gaminghub.uclfantasy.business.data.source.ApiHelper
import com.bradara.gaminghub.uclfantasy.framework.datasource.ApiHelperImpl
import com.bradara.gaminghub.uclfantasy.framework.datasource.network.interceptor.BusterInterceptor
import com.bradara.gaminghub.uclfantasy.framework.datasource.network.interceptor.RequestInterceptor
import com.bradara.gaminghub.uclfantasy.framework.datasource.network.interceptor.ResponseInterceptor
import com.bradara.gaminghub.uclfantasy.framework.datasource.network.service.AuthService
import com.bradara.gaminghub.uclfantasy.framework.datasource.network.service.FeedService
import com.bradara.gaminghub.uclfantasy.framework.datasource.network.service.GamePlayService
import com.bradara.gaminghub.uclfantasy.framework.datasource.network.service.LeagueService
import com.bradara.gaminghub.uclfantasy.framework.datasource.network.service.TeamService
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The game's network pieces: the Gson that reads its feeds and the cached feed entities, and one
 * Retrofit on the game's base URL (the app's shared client plus the game's cookie, buster and
 * session interceptors) that its services are made from.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * Unscoped, so every injection gets a new Gson with default settings; the Retrofit and the
     * database converters receive separate but identically configured objects.
     */
    @Provides
    fun gson(): Gson = Gson()

    /**
     * OkHttp runs application interceptors in the order they are added, so a call passes the
     * request, buster and response interceptors in that order, and the response comes back through
     * them in reverse. newBuilder() copies the shared client and keeps its connection pool,
     * leaving that client untouched. baseUrl is read once here, and because the Retrofit is a
     * singleton it keeps that URL for the whole process.
     */
    @Provides
    @Singleton
    fun provideRetrofit(
        @ApplicationContext context: Context,
        endpointManager: EndpointManager,
        gson: Gson,
        requestInterceptor: RequestInterceptor,
        busterInterceptor: BusterInterceptor,
        responseInterceptor: ResponseInterceptor
    ): Retrofit =
        Retrofit.Builder()
            .baseUrl(endpointManager.baseUrl)
            .client(
                OkHttpClientFactory.client(context).newBuilder()
                    .addInterceptor(requestInterceptor)
                    .addInterceptor(busterInterceptor)
                    .addInterceptor(responseInterceptor)
                    .build()
            )
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

    @Provides
    fun provideAuthService(retrofit: Retrofit): AuthService = retrofit.create(AuthService::class.java)

    @Provides
    fun provideFeedService(retrofit: Retrofit): FeedService = retrofit.create(FeedService::class.java)

    @Provides
    fun provideGameplayService(retrofit: Retrofit): GamePlayService = retrofit.create(GamePlayService::class.java)

    @Provides
    fun providesLeagueService(retrofit: Retrofit): LeagueService = retrofit.create(LeagueService::class.java)

    @Provides
    fun provideTeamService(retrofit: Retrofit): TeamService = retrofit.create(TeamService::class.java)

    @Provides
    fun providesApiHelper(apiHelper: ApiHelperImpl): ApiHelper = apiHelper
}
