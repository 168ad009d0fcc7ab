/*
 * Reads teams through Room. getById suspends and returns null when no row has the given id, and
 * getAll returns a Flow that emits the whole list again whenever the teams table changes.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.Dao
import androidx.room.Query
import com.bradara.gaminghub.bracket.core.model.Team
import kotlinx.coroutines.flow.Flow

@StabilityInferred(parameters = 0)
@Dao
public abstract class TeamDao : BaseDao<Team>() {
  @Query(value = "SELECT * from teams WHERE id = :id")
  public abstract suspend fun getById(id: Int): Team?

  @Query(value = "SELECT * FROM teams")
  public abstract fun getAll(): Flow<List<Team>>
}
