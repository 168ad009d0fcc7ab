package com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao

import androidx.room.Dao

/** The cached share-team graphics (table share_team_data). */
@Dao
interface ShareTeamDataDao
