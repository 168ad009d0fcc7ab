package com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.constraint

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The constraints feed as the game keeps it on the device: one row, replaced on each load. */
@Entity(tableName = "constraints")
data class ConstraintsEntity(
    val gamedayId: Int?,
    val matchdayId: Int?,
    val newPriceFilter: NewPriceFilterE?,
    val maxTeamValue: String?,
    @PrimaryKey
    val id: Int = 0
)
