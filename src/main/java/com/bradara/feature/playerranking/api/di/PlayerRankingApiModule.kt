package com.bradara.feature.playerranking.api.di

import android.content.Context
import com.bradara.android.core.api.createApi
import com.bradara.android.core.api.Base
import com.bradara.feature.playerranking.api.IPlayerRankingApi
import com.bradara.feature.playerranking.api.IPlayerRankingLeagueApi
import com.bradara.feature.playerranking.api.repository.PlayerRankingRepository
import com.bradara.feature.playerranking.api.source.PlayerRankingRemoteDataSource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The player ranking: its API on the player ranking host, the domestic leagues of its filter from
 * the competition host, and one repository over both.
 */
@Module
@InstallIn(SingletonComponent::class)
object PlayerRankingApiModule {

    @Provides
    @Singleton
    fun providePlayerRankingRepository(@ApplicationContext context: Context): PlayerRankingRepository =
        PlayerRankingRepository(
            PlayerRankingRemoteDataSource(
                createApi(context, Base.PLAYER_RANKING, IPlayerRankingApi::class.java),
                createApi(context, Base.COMPETITION, IPlayerRankingLeagueApi::class.java),
            )
        )
}
