package com.bradara.features.eidos.api.di

import android.content.Context
import com.bradara.android.core.api.createApi
import com.bradara.android.core.api.Base
import com.bradara.features.eidos.api.IEidosApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The editorial API of the feature modules, read from the editorial host of the current
 * environment.
 */
@Module
@InstallIn(SingletonComponent::class)
object EidosApiModule {

    @Provides
    @Singleton
    fun provideEidosApi(@ApplicationContext context: Context): IEidosApi =
        createApi(context, Base.EDITORIAL, IEidosApi::class.java)
}
