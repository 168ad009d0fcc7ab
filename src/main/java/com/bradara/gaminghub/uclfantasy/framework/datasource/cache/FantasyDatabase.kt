/*
 * Declares the Room database behind the cache: eight entity classes, each stored as a table, and
 * one abstract getter per DAO, which Room implements against this database. The cache data sources
 * take these DAOs as constructor arguments. A Flow read from any DAO re-runs when a write through
 * any DAO of this database changes the table it reads.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.cache

import androidx.room.Database
import androidx.room.RoomDatabase
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao.CompositionDao
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao.ConfigDao
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao.ConstraintsDao
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao.FixtureDao
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao.PlayerDao
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao.ShareTeamDataDao
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao.TeamDao
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao.TranslationDao
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.TeamEntity
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.composition.CompositionEntity
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.ConfigEntity
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.constraint.ConstraintsEntity
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.fixtures.FixtureEntity
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.translation.TranslationEntity
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.player.PlayerEntity
import com.bradara.gaminghub.uclfantasy.framework.ui.shareteam.ShareTeamData

/**
 * The game's cache (schema version 77; [FantasyDatabase_Impl] creates the tables). Its converters
 * are handed to the builder (see DatabaseModule).
 */
@Database(
    entities = [
        ConfigEntity::class,
        FixtureEntity::class,
        PlayerEntity::class,
        TeamEntity::class,
        TranslationEntity::class,
        ConstraintsEntity::class,
        CompositionEntity::class,
        ShareTeamData::class
    ],
    version = 77,
    exportSchema = false
)
/**
 * Any change to the columns of a listed entity needs a version above 77: when the file opens, Room
 * compares a hash of the declared schema with the one stored there and fails when they differ
 * under the same version. With exportSchema false, Room does not write the schema out as a JSON
 * file.
 */
abstract class FantasyDatabase : RoomDatabase() {

    abstract fun getFixtureDao(): FixtureDao

    abstract fun getPlayerDao(): PlayerDao

    abstract fun getTeamDao(): TeamDao

    abstract fun getTranslationDao(): TranslationDao

    abstract fun getConstraintDao(): ConstraintsDao

    abstract fun getCompositionDao(): CompositionDao

    abstract fun getConfigDao(): ConfigDao

    abstract fun getShareTeamDataDao(): ShareTeamDataDao
}
