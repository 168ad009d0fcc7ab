/*
 * Converts a list of VsMatchEntity to and from JSON text for Room, using the injected Gson.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.cache.converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.player.VsMatchEntity

@ProvidedTypeConverter
class VsMatchEntityListConverter (private val gson: Gson){
    @TypeConverter
    fun fromString(string: String): List<VsMatchEntity> {
        // getParameterized builds the List<VsMatchEntity> Type at runtime without an anonymous
        // subclass; MutableList::class.java resolves to java.util.List.
        val vsMatchListType = TypeToken.getParameterized(
            MutableList::class.java,
            VsMatchEntity::class.java
        ).type
        return gson.fromJson(string, vsMatchListType)
    }

    @TypeConverter
    fun toString(vsMatchList: List<VsMatchEntity>): String {
        return gson.toJson(vsMatchList)
    }
}
