/*
 * Provides the hybrid language service and its parts as Hilt singletons. The chain runs from the
 * Retrofit API, to a repository that pairs a remote data source over that API with an injected
 * local data source, to the service built on the repository and an IHLSRSProvider.
 */
package com.bradara.feature.hls.api.di

import android.content.Context
import com.bradara.android.core.api.createApi
import com.bradara.android.core.api.Base
import com.bradara.feature.hls.HybridLanguageService
import com.bradara.feature.hls.IHLSRSProvider
import com.bradara.feature.hls.IHybridLanguageService
import com.bradara.feature.hls.api.IHybridLanguageServiceApi
import com.bradara.feature.hls.api.repository.HybridLanguageRepository
import com.bradara.feature.hls.api.source.HybridLanguageLocalDataSource
import com.bradara.feature.hls.api.source.HybridLanguageRemoteDataSource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The hybrid language service: its texts are read from the app settings host, one file a
 * language, and kept by the local data source.
 */
@Module
@InstallIn(SingletonComponent::class)
object HybridLanguageServiceAPIModule {

    /**
     * createApi builds the Retrofit interface for the Base.SETTINGS host. The relative path
     * "{language}.json" is resolved against it.
     */
    @Provides
    @Singleton
    fun provideHybridLanguageServiceApi(@ApplicationContext context: Context): IHybridLanguageServiceApi =
        createApi(context, Base.SETTINGS, IHybridLanguageServiceApi::class.java)

    /**
     * The remote data source is created here around the API rather than injected, so only this
     * repository instance holds it.
     */
    @Provides
    @Singleton
    internal fun provideHybridLanguageRepository(
        api: IHybridLanguageServiceApi,
        localDataSource: HybridLanguageLocalDataSource,
    ): HybridLanguageRepository = HybridLanguageRepository(HybridLanguageRemoteDataSource(api), localDataSource)

    @Provides
    @Singleton
    fun provideHybridLanguageService(
        repository: HybridLanguageRepository,
        rsProvider: IHLSRSProvider,
    ): IHybridLanguageService = HybridLanguageService(repository, rsProvider)
}
