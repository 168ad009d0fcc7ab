/*
 * Maps the game's business-layer interfaces to framework classes for the app-wide component.
 * Unlike the @Binds modules, each @Provides here is a real method that Dagger calls, and it hands
 * back the injected implementation unchanged. The method adds no scope of its own, so whether an
 * instance is shared depends only on the implementation's own binding.
 */
package com.bradara.gaminghub.uclfantasy.framework.di

import com.bradara.gaminghub.uclfantasy.business.EndpointManager
import com.bradara.gaminghub.uclfantasy.business.EndpointManagerImpl
import com.bradara.gaminghub.uclfantasy.business.GameState
import com.bradara.gaminghub.uclfantasy.business.GameStateImpl
import com.bradara.gaminghub.uclfantasy.business.data.source.AuthDataSource
import com.bradara.gaminghub.uclfantasy.business.data.source.CardNetworkDataSource
import com.bradara.gaminghub.uclfantasy.business.data.source.FeedDataSource
import com.bradara.gaminghub.uclfantasy.business.data.source.GameplayDataSource
import com.bradara.gaminghub.uclfantasy.business.data.source.LeagueDataSource
import com.bradara.gaminghub.uclfantasy.business.data.source.TeamDataSource
import com.bradara.gaminghub.uclfantasy.framework.datasource.GameplayDataSourceImpl
import com.bradara.gaminghub.uclfantasy.framework.datasource.LeagueDataSourceImpl
import com.bradara.gaminghub.uclfantasy.framework.datasource.network.AuthDataSourceImpl
import com.bradara.gaminghub.uclfantasy.framework.datasource.network.CardNetworkDataSourceImpl
import com.bradara.gaminghub.uclfantasy.framework.datasource.network.FeedDataSourceImpl
import com.bradara.gaminghub.uclfantasy.framework.datasource.network.TeamDataSourceImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The game's business interfaces bound to their framework classes. */
@Module
@InstallIn(SingletonComponent::class)
object DataSourceModule {

    /**
     * NetworkModule reads baseUrl through this binding when it builds the Retrofit, and
     * FantasyViewModel reads mixedApiUrl through it to start mixed polling.
     */
    @Provides
    fun provideEndpointManager(endpointManager: EndpointManagerImpl): EndpointManager = endpointManager

    @Provides
    fun provideCardNetworkDataSource(dataSource: CardNetworkDataSourceImpl): CardNetworkDataSource = dataSource

    @Provides
    fun provideFeedDataSource(dataSource: FeedDataSourceImpl): FeedDataSource = dataSource

    /**
     * Asking for AuthDataSource never builds a separate object: Dagger first builds or fetches
     * AuthDataSourceImpl, then this method returns that same object.
     */
    @Provides
    fun provideAuthDataSource(dataSource: AuthDataSourceImpl): AuthDataSource = dataSource

    @Provides
    fun provideGameplayDataSource(dataSource: GameplayDataSourceImpl): GameplayDataSource = dataSource

    @Provides
    fun provideLeagueDataSource(dataSource: LeagueDataSourceImpl): LeagueDataSource = dataSource

    @Provides
    fun provideTeamDataSource(dataSource: TeamDataSourceImpl): TeamDataSource = dataSource

    /**
     * Returns the GameStateImpl object Dagger built for the parameter, typed as the interface so
     * that callers see only GameState.
     */
    @Provides
    fun provideGameState(gameState: GameStateImpl): GameState = gameState
}
