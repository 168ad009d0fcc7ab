/*
 * Stores a string-to-string map in one Room column as a JSON object and reads it back with the
 * injected Gson.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.cache.converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

@ProvidedTypeConverter
class HashMapTypeConverter(
    private val gson: Gson
) {
    @TypeConverter
    fun toHashmap(value: String?): Map<String, String> {
        // The HashMap token makes Gson build a HashMap, so the key order in the JSON is not kept.
        val mapType = object : TypeToken<HashMap<String, String>>() {}.type
        return gson.fromJson(value, mapType)
    }

    @TypeConverter
    fun toString(map: Map<String?, String?>?): String {
        return gson.toJson(map)
    }
}
