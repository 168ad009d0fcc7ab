package com.bradara.feature.standings.data.datasource.di

import android.content.Context
import com.bradara.android.core.api.createApi
import com.bradara.android.core.api.Base
import com.bradara.feature.standings.data.datasource.api.IStandingsApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient

/**
 * The standings API, read from the standings host of the current environment.
 */
@Module
@InstallIn(SingletonComponent::class)
object StandingsApiModule {

    /**
     * The client takes its settings from the builder passed in, so configure the builder fully
     * before it is asked for.
     */
    @Provides
    fun provideOkhttpCLient(builder: OkHttpClient.Builder): OkHttpClient = builder.build()

    @Provides
    @Singleton
    fun provideStandingsApi(@ApplicationContext context: Context): IStandingsApi =
        createApi(context, Base.STANDINGS, IStandingsApi::class.java)
}
