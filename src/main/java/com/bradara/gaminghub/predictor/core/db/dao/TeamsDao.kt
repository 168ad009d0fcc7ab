/*
 * Team persistence uses only the operations inherited from BaseDao.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.Dao

import com.bradara.gaminghub.predictor.core.model.Team

@Dao
public abstract class TeamsDao() : BaseDao<Team>()
