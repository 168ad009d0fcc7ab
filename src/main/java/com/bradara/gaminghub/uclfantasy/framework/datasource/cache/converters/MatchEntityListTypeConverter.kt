/*
 * Converts a list of MatchEntity to and from JSON text for a single Room column, using the
 * injected Gson in both directions.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.cache.converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.fixtures.MatchEntity

@ProvidedTypeConverter
class MatchEntityListTypeConverter(
    private val gson: Gson
) {
    @TypeConverter
    fun fromString(valueString: String?): List<MatchEntity>? {
        // The token allows null elements, so a null entry in the JSON array comes back as a null
        // item in the list.
        val listType = object : TypeToken<List<MatchEntity?>?>() {}.type
        return gson.fromJson<List<MatchEntity>>(valueString, listType)
    }

    @TypeConverter
    fun toString(valueList: List<MatchEntity?>?): String? {
        return gson.toJson(valueList)
    }
}
