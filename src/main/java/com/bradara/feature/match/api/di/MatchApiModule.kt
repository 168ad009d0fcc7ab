/*
 * Gives Hilt a single app-wide IMatchApi, built by createApi from the application context against
 * the Base.MATCH host.
 */
package com.bradara.feature.match.api.di

import android.content.Context
import com.bradara.android.core.api.createApi
import com.bradara.android.core.api.Base
import com.bradara.feature.match.api.IMatchApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The match API, read from the match host of the current environment.
 */
@Module
@InstallIn(SingletonComponent::class)
object MatchApiModule {

    @Provides
    @Singleton
    fun provideMatchApi(@ApplicationContext context: Context): IMatchApi =
        createApi(context, Base.MATCH, IMatchApi::class.java)
}
