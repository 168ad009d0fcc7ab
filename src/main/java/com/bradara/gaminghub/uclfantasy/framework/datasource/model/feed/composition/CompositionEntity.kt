package com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.composition

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A formation of the compositions feed as the game keeps it on the device. */
@Entity(tableName = "compositions")
data class CompositionEntity(
    @PrimaryKey
    val compId: Int,
    val gk: Int?,
    val def: Int?,
    val mid: Int?,
    val fwd: Int?,
    val isDefault: Int?,
    val isActive: Int?
)
