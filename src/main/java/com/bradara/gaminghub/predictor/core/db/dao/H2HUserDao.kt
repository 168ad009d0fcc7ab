/*
 * Room DAO for h2h_user rows that adds to BaseDao a full clear and two lookups: getSelf matches
 * the guid column and getOpponent matches the integer id. Each Flow emits null while no row
 * matches.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.bradara.gaminghub.predictor.core.model.H2HUser
import kotlinx.coroutines.flow.Flow

@Dao
abstract class H2HUserDao: BaseDao<H2HUser>(){

    @Query("DELETE FROM h2h_user")
    abstract suspend fun clear()

    @Query("SELECT * FROM h2h_user WHERE guid = :selfId")
    abstract fun getSelf(selfId: String) : Flow<H2HUser?>

    @Query("SELECT * FROM h2h_user WHERE id = :opponentId")
    abstract fun getOpponent(opponentId: Int) : Flow<H2HUser?>

}
