package com.bradara.gaminghub.uclfantasy.framework.datasource.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.player.VsMatchEntity

/** A club of the teams feed with its coming matches, as the game keeps it on the device. */
@Entity(tableName = "teams")
data class TeamEntity(
    @PrimaryKey
    val id: Int,
    val webName: String?,
    val offName: String?,
    val shortName: String?,
    val typeIsNational: Int?,
    val countryCode: String?,
    val isEliminated: String?,
    val upComingList: List<VsMatchEntity>?
)
