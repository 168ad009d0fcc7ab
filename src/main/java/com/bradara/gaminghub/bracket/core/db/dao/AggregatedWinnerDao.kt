/*
 * Reads the aggregated winner of one bracket slot as an observable stream.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.bradara.gaminghub.bracket.core.model.AggregatedWinner
import com.bradara.gaminghub.bracket.core.model.AggregatedWinnerFull
import kotlinx.coroutines.flow.Flow

@StabilityInferred(parameters = 0)
@Dao
internal abstract class AggregatedWinnerDao : BaseDao<AggregatedWinner>() {
    /**
     * Transaction makes this read and any relation queries Room adds for AggregatedWinnerFull one
     * consistent read; the Flow emits null when the slot has no row.
     */
    @Transaction
    @Query("SELECT * FROM aggregated_winners WHERE slotId = :slotId")
    abstract fun getSlotWinner(slotId: Int): Flow<AggregatedWinnerFull?>
}
