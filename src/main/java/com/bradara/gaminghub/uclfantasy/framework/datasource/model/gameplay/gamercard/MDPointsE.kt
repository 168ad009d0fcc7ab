package com.bradara.gaminghub.uclfantasy.framework.datasource.model.gameplay.gamercard

import com.google.gson.annotations.SerializedName

/**
 * A match day and the points scored in it, as the gamer card sends it. Gson fills it without the
 * constructor, so every field may be null.
 */
data class MDPointsE(
    @SerializedName("md")
    val md: Int?,
    @SerializedName("points")
    val points: Double?
)
