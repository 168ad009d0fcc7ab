package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.Dao

import com.bradara.gaminghub.bracket.core.model.TransferRule

/**
 * The transfer rules of the slots: where the team of a slot moves on to.
 */
@Dao
abstract class TransferRuleDao : BaseDao<TransferRule>()
