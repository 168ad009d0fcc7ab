/*
 * Declares the Room DAO for Card, inheriting from BaseDao<Card> and adding one reactive read.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.bradara.gaminghub.bracket.core.model.Card
import kotlinx.coroutines.flow.Flow

@Dao
public abstract class CardDao : BaseDao<Card>() {
  @Query(value = "")
  public abstract fun getData(): Flow<Card?>
}
