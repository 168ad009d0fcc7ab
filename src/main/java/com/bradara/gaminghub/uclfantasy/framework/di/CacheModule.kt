/*
 * Tells Hilt which class to build when code in the app's singleton component asks for one of the
 * game's cache interfaces. Each abstract @Binds method only aliases an implementation type to its
 * interface: Dagger generates the wiring and never calls the method, so every implementation must
 * be a type Dagger can build on its own.
 */
package com.bradara.gaminghub.uclfantasy.framework.di

import com.bradara.gaminghub.uclfantasy.business.data.cache.CompositionCacheDataSource
import com.bradara.gaminghub.uclfantasy.business.data.cache.ConfigCacheDataSource
import com.bradara.gaminghub.uclfantasy.business.data.cache.ConstraintsCacheDataSource
import com.bradara.gaminghub.uclfantasy.business.data.cache.FixtureCacheDataSource
import com.bradara.gaminghub.uclfantasy.business.data.cache.PlayerCacheDataSource
import com.bradara.gaminghub.uclfantasy.business.data.cache.TranslationsCacheDataSource
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.CompositionCacheDataSourceImpl
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.ConfigCacheDataSourceImpl
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.ConstraintsCacheDataSourceImpl
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.FixtureCacheDataSourceImpl
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.PlayerCacheDataSourceImpl
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.TranslationsCacheDataSourceImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The game's cache interfaces bound to their database-backed classes. */
@Module
@InstallIn(SingletonComponent::class)
abstract class CacheModule {

    /**
     * No scope is added here, so whether config reads share one instance depends only on how
     * ConfigCacheDataSourceImpl itself is bound.
     */
    @Binds
    abstract fun bindConfigCacheDataSource(dataSource: ConfigCacheDataSourceImpl): ConfigCacheDataSource

    @Binds
    abstract fun bindTranslationsCacheDataSource(dataSource: TranslationsCacheDataSourceImpl): TranslationsCacheDataSource

    @Binds
    abstract fun bindConstraintsCacheDataSource(dataSource: ConstraintsCacheDataSourceImpl): ConstraintsCacheDataSource

    @Binds
    abstract fun bindCompositionCacheDataSource(dataSource: CompositionCacheDataSourceImpl): CompositionCacheDataSource

    @Binds
    abstract fun bindFixtureCacheDataSource(dataSource: FixtureCacheDataSourceImpl): FixtureCacheDataSource

    /**
     * PlayerRepository receives its PlayerCacheDataSource through this binding, so its player
     * lookups, team counts and paged queries all run on PlayerCacheDataSourceImpl.
     */
    @Binds
    abstract fun bindPlayerCacheDataSource(dataSource: PlayerCacheDataSourceImpl): PlayerCacheDataSource
}
