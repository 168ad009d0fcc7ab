/*
 * Room DAO for Season that adds a getSeason query, returned as a Flow, to the BaseDao operations.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.bradara.gaminghub.bracket.core.model.Season
import kotlinx.coroutines.flow.Flow

@Dao
abstract class SeasonDao : BaseDao<Season>() {

    @Query("")
    abstract fun getSeason(): Flow<Season?>

}
