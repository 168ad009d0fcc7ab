/*
 * Reads one banner by position and type as a Flow, and deletes banners by position.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.Dao
import androidx.room.Query

import com.bradara.gaminghub.bracket.core.model.Banner

import kotlinx.coroutines.flow.Flow

@StabilityInferred(parameters = 0)
@Dao
abstract class BannerDao : BaseDao<Banner>() {

    /**
     * With no arguments, this looks up the TOP position and the default type constant.
     */
    @Query("SELECT * FROM banners WHERE position = :position AND type = :type LIMIT 1")
    abstract fun getBanner(
        position: String = Banner.Positions.TOP.value,
        type: String = Banner.Types.GOOGLE.value
    ): Flow<Banner?>

    /**
     * The parameter is matched against position, not against any id column.
     */
    @Query("DELETE FROM banners WHERE position = :id")
    abstract suspend fun remove(id: String)
}
