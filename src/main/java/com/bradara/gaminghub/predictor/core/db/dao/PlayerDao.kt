/*
 * Declares a Room DAO for Player that inherits its shared operations from BaseDao and adds one
 * abstract query taking team ids and returning a Flow of players.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.bradara.gaminghub.predictor.core.model.Player
import kotlinx.coroutines.flow.Flow

@Dao
abstract class PlayerDao : BaseDao<Player>() {
  @Query(value = "")
  public abstract fun getForTeams(teamIds: List<Int>): Flow<List<Player>>
}
