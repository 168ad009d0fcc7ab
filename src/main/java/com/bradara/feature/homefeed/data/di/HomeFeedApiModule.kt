package com.bradara.feature.homefeed.data.di

import android.content.Context
import com.bradara.android.core.api.createApi
import com.bradara.android.core.api.Base
import com.bradara.feature.homefeed.data.repository.datasource.IRelevancyApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The home feed's cards API, read from the relevancy host of the current environment.
 */
@Module
@InstallIn(SingletonComponent::class)
object HomeFeedApiModule {

    @Provides
    @Singleton
    fun provideRelevancyApi(@ApplicationContext context: Context): IRelevancyApi =
        createApi(context, Base.RELEVANCY, IRelevancyApi::class.java)
}
