package com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao

import androidx.room.Dao

/** The cached players (table players). */
@Dao
interface PlayerDao
