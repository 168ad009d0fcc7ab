/*
 * Room converters for the lists and objects that constraint entities store as JSON text: price
 * filters, match-day numbers, recommendations and a single NewPriceFilterE. Each read method gives
 * Gson a Type or Class that matches its return type, and each write method serializes with the
 * same injected Gson, so both directions must agree on the shape.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.cache.converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.constraint.NewPriceFilterE
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.constraint.PriceFilterEntity
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.constraint.RecommendationEntity

/**
 * Room does not create provided converters itself; the database builder must be given this
 * instance.
 */
@ProvidedTypeConverter
class ConstraintsTypeConverter(
    private val gson: Gson
) {
    @TypeConverter
    fun fromStringToPriceFilters(value: String?): List<PriceFilterEntity> {
        val mapType = object : TypeToken<List<PriceFilterEntity>?>() {}.type
        return gson.fromJson(value, mapType)
    }

    @TypeConverter
    fun fromPriceFiltersToString(value: List<PriceFilterEntity>?): String = gson.toJson(value)

    @TypeConverter
    fun fromMatchDayListToString(value: List<Int>?): String = gson.toJson(value)

    @TypeConverter
    fun fromStringToMatchDayList(value: String?): List<Int>? {
        val listType = object : TypeToken<List<Int>?>() {}.type
        // Each JSON number becomes an Int element, so [1,2,5] gives listOf(1, 2, 5), and a null
        // column gives null.
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun fromStringToRecommendations(value: String?): List<RecommendationEntity> {
        val listType = object : TypeToken<List<RecommendationEntity>>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun fromRecommendationToString(value: List<RecommendationEntity>?): String {
        return gson.toJson(value)
    }

    @TypeConverter
    fun fromNewPriceFiltersToString(value: NewPriceFilterE?): String? {
        return gson.toJson(value)
    }

    @TypeConverter
    fun fromStringToNewPriceFilters(value: String?): NewPriceFilterE? {
        return gson.fromJson(value, NewPriceFilterE::class.java)
    }
}
