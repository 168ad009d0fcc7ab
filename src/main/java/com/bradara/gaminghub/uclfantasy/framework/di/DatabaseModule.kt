/*
 * Builds the game's Room database and exposes its DAOs for injection. provideFantasyDatabase is
 * the only scoped binding, so the process opens one database. Every DAO provider is unscoped and
 * just asks that single database for its DAO, so all DAOs read and write the same file. The
 * converters read JSON with whatever Gson NetworkModule provides.
 */
package com.bradara.gaminghub.uclfantasy.framework.di

import android.content.Context
import androidx.room.Room
import com.bradara.gaminghub.uclfantasy.business.Constants
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.FantasyDatabase
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.converters.ConfigTypeConverter
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.converters.ConstraintsTypeConverter
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.converters.HashMapTypeConverter
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.converters.MatchEntityListTypeConverter
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.converters.VsMatchEntityListConverter
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao.CompositionDao
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao.ConfigDao
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao.ConstraintsDao
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao.FixtureDao
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao.PlayerDao
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao.ShareTeamDataDao
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao.TeamDao
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao.TranslationDao
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The game's cache: one Room database for the process, its converters reading JSON with the
 * game's Gson, and its DAOs.
 */
@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    /**
     * The converters take a Gson in their constructors, so Room cannot create them itself; they
     * are built here and registered as instances before build(). Constants.DATABASE_NAME is the
     * file name on disk, so changing it opens a new, empty database instead of the existing one.
     */
    @Provides
    @Singleton
    fun provideFantasyDatabase(@ApplicationContext context: Context, gson: Gson): FantasyDatabase =
        Room.databaseBuilder(context, FantasyDatabase::class.java, Constants.DATABASE_NAME)
            .addTypeConverter(ConfigTypeConverter(gson))
            .addTypeConverter(ConstraintsTypeConverter(gson))
            .addTypeConverter(HashMapTypeConverter(gson))
            .addTypeConverter(MatchEntityListTypeConverter(gson))
            .addTypeConverter(VsMatchEntityListConverter(gson))
            .build()

    /**
     * Unscoped: each injection calls getFixtureDao() again on the one database rather than keeping
     * a copy in this module.
     */
    @Provides
    fun provideFixtureDao(fantasyDatabase: FantasyDatabase): FixtureDao = fantasyDatabase.getFixtureDao()

    @Provides
    fun providePlayerDao(fantasyDatabase: FantasyDatabase): PlayerDao = fantasyDatabase.getPlayerDao()

    @Provides
    fun provideTeamDao(fantasyDatabase: FantasyDatabase): TeamDao = fantasyDatabase.getTeamDao()

    @Provides
    fun provideTranslationDao(fantasyDatabase: FantasyDatabase): TranslationDao = fantasyDatabase.getTranslationDao()

    /**
     * The method is named provideConstraintDao but returns ConstraintsDao; Dagger matches on the
     * return type, so the method name does not matter.
     */
    @Provides
    fun provideConstraintDao(fantasyDatabase: FantasyDatabase): ConstraintsDao = fantasyDatabase.getConstraintDao()

    @Provides
    fun provideCompositionDao(fantasyDatabase: FantasyDatabase): CompositionDao = fantasyDatabase.getCompositionDao()

    @Provides
    fun provideConfigDao(fantasyDatabase: FantasyDatabase): ConfigDao = fantasyDatabase.getConfigDao()

    /**
     * No binding in CacheModule wraps ShareTeamDataDao, so it is injected as the DAO itself.
     */
    @Provides
    fun provideShareTeamDao(fantasyDatabase: FantasyDatabase): ShareTeamDataDao = fantasyDatabase.getShareTeamDataDao()
}
