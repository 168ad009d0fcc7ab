/*
 * Reads and clears a single session row kept under id 0, either as a Flow that emits again on
 * changes or as a one-off suspend read that returns null when the row is absent.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.Dao
import androidx.room.Query

import com.bradara.gaminghub.predictor.core.model.Session

import kotlinx.coroutines.flow.Flow

@Dao
public abstract class SessionDao() : BaseDao<Session>() {
  @Query(value = "SELECT * FROM session WHERE id=0")
  public abstract fun getSession(): Flow<Session?>

  @Query(value = "SELECT * FROM session WHERE id=0")
  public abstract suspend fun getCurrent(): Session?

  @Query(value = "DELETE FROM session WHERE id=0")
  public abstract suspend fun clear()
}
