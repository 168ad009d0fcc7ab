package com.bradara.features.datacard.data.di

import android.content.Context
import com.bradara.android.core.api.createApi
import com.bradara.android.core.api.Base
import com.bradara.features.datacard.data.api.IDataCardApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The data card API (form guides), read from the data card host of the current environment.
 */
@Module
@InstallIn(SingletonComponent::class)
object DataCardApiModule {

    @Provides
    @Singleton
    fun provideDataCardApi(@ApplicationContext context: Context): IDataCardApi =
        createApi(context, Base.DATA_CARD, IDataCardApi::class.java)
}
