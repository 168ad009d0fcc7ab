/*
 * Each provider hands createApi the application context, a Base value and the interface class.
 * @Singleton makes Hilt build each API once in the application component and reuse it for every
 * injection.
 */
package com.bradara.feature.stats.common.di

import android.content.Context
import com.bradara.android.core.api.createApi
import com.bradara.android.core.api.Base
import com.bradara.feature.stats.player.api.IMatchStatsPlayerApi
import com.bradara.feature.stats.player.api.IStatsPlayerApi
import com.bradara.feature.stats.team.api.IStatsTeamApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The statistics APIs: competition statistics of teams and players from the competition
 * statistics host, a match's player statistics from the match statistics host.
 */
@Module
@InstallIn(SingletonComponent::class)
object StatsApiModule {

    @Provides
    @Singleton
    fun provideStatsTeamApi(@ApplicationContext context: Context): IStatsTeamApi =
        createApi(context, Base.COMP_STATS, IStatsTeamApi::class.java)

    /**
     * Shares the COMP_STATS base with the team API, so both call the same host.
     */
    @Provides
    @Singleton
    fun provideStatsPlayerApi(@ApplicationContext context: Context): IStatsPlayerApi =
        createApi(context, Base.COMP_STATS, IStatsPlayerApi::class.java)

    /**
     * The only provider in this module on MATCH_STATS; moving an API to another Base changes the
     * host it calls.
     */
    @Provides
    @Singleton
    fun provideMatchStatsPlayerApi(@ApplicationContext context: Context): IMatchStatsPlayerApi =
        createApi(context, Base.MATCH_STATS, IMatchStatsPlayerApi::class.java)

}
