package com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao

import androidx.room.Dao

/** The cached clubs (table teams). */
@Dao
interface TeamDao
