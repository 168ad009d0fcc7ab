/*
 * Reads one banner by position and type as a Flow and inherits writes from BaseDao.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.bradara.gaminghub.predictor.core.model.Banner
import kotlinx.coroutines.flow.Flow

@Dao
abstract class BannerDao : BaseDao<Banner>() {
    /**
     * Omitting both arguments selects top Google banners; without ORDER BY, LIMIT 1 returns an
     * unspecified match, or null.
     */
    @Query("SELECT * FROM banners WHERE position = :position AND type = :type LIMIT 1")
    abstract fun getBanner(
        position: String = Banner.Positions.TOP.value,
        type: String = Banner.Types.GOOGLE.value
    ): Flow<Banner?>

    @Query("delete from predictions where user_prediction =:key")
    abstract fun remove(key: String)
}
