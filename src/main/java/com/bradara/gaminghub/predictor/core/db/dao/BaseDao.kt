package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import androidx.room.Upsert

/**
 * The writes every DAO of the predictor database has. An insert keeps an existing row with the
 * same key (it answers -1 for it); an upsert replaces it.
 */
abstract class BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(obj: T): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(obj: List<T>): List<Long>

    @Update
    abstract suspend fun update(obj: T)

    @Update
    abstract suspend fun update(obj: List<T>)

    @Delete
    abstract suspend fun delete(obj: T)

    @Upsert
    abstract suspend fun upsert(obj: T)

    @Upsert
    abstract suspend fun upsert(objList: List<T>)
}
