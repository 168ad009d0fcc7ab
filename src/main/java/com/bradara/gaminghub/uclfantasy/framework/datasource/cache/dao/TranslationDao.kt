/*
 * Declares the Room access for cached translation texts: insertTranslation writes one
 * TranslationEntity with conflict replacement, and getTranslation watches the row whose type
 * matches the argument, emitting null when none does.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.translation.TranslationEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface TranslationDao {

    /** Replaces the stored texts of the same type. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTranslation(translation: TranslationEntity)

    @Query("SELECT * FROM translations WHERE type = :type")
    fun getTranslation(type: String): Flow<TranslationEntity?>
}
