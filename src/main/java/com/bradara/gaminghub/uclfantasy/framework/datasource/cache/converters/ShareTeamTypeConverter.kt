/*
 * Stores a ShareTeam object as JSON text and rebuilds it by class; writing null stores the text
 * null, and reading either null or that text gives null.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.cache.converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.bradara.gaminghub.uclfantasy.business.domain.shareteam.ShareTeam

@ProvidedTypeConverter
class ShareTeamTypeConverter(private val gson: Gson) {

    @TypeConverter
    fun fromString(value: String?): ShareTeam? {
        return gson.fromJson(value, ShareTeam::class.java)
    }

    @TypeConverter
    fun toString(shareTeam: ShareTeam?): String? {
        return gson.toJson(shareTeam)
    }
}
