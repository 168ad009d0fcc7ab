/*
 * Room type converters that let entity columns hold lists, maps and nested feed config objects as
 * JSON text. Each pair of methods covers one Kotlin type: the write side passes the value to
 * Gson's toJson, and the read side rebuilds it with fromJson and a Type that describes the full
 * generic shape. Room picks a method by its parameter and return types, so each pair must match
 * type for type. Apart from two cached Type fields, the only state the methods share is the Gson
 * instance.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.cache.converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.AndroidEntity
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.DismissibleCardE
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.EotSliderE
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.FilterToggleE
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.HomeCardsEntity
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.HowToScoreE
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.ImgVersionsEntity
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.MaintenanceAndroidE
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.MaintenanceE
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.PostErrorStatusEntity
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.SeasonStatsTrackingE
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.TogglerValueEntity
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.TransferFilterColumnE
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.TutorialCarouselEntity

/**
 * Marked as provided, so Room does not construct it; the database builder must be given an
 * instance through addTypeConverter, and that instance's gson serves every method except the
 * EotSlider pair.
 */
@ProvidedTypeConverter
class ConfigTypeConverter(
    private val gson: Gson
) {

    @TypeConverter
    fun fromStringToLS(value: String?): List<String>? {
        // An anonymous TypeToken subclass keeps the String type argument that erasure would drop;
        // with List alone, Gson could not know the element type.
        val listType = object : TypeToken<List<String>>() {}.type
        // Gson returns null for a null or empty string, so a null column reads back as null, while
        // the text ["a","b"] becomes listOf("a", "b").
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun fromLSToString(value: List<String>?): String {
        // A null list is written as the text null rather than a SQL NULL, and reading that text
        // back gives null again.
        return gson.toJson(value)
    }

    @TypeConverter
    fun fromStringToMapOfMap(value: String?): Map<String, Map<String, String>> {
        val mapType = object : TypeToken<Map<String, Map<String, String>>>() {}.type
        // Both levels of the nested map stay typed, so {"a":{"b":"c"}} becomes a map from a to a
        // map from b to c.
        return gson.fromJson(value, mapType)
    }

    @TypeConverter
    fun fromMapOfMapToString(map: Map<String, Map<String, String>>): String {
        return gson.toJson(map)
    }

    @TypeConverter
    fun fromStringToMap(value: String?): Map<String, String>? {
        val mapType = object : TypeToken<Map<String, String>?>() {}.type
        return gson.fromJson(value, mapType)
    }

    @TypeConverter
    fun fromMapToString(value: Map<String, String>?): String? {
        return gson.toJson(value)
    }

    @TypeConverter
    fun fromStringToTutorialCarousel(value: String?): TutorialCarouselEntity? {
        val mapType = object : TypeToken<TutorialCarouselEntity>() {}.type
        return gson.fromJson(value, mapType)
    }

    @TypeConverter
    fun fromTutorialCarouselToString(value: TutorialCarouselEntity?): String {
        return gson.toJson(value)
    }

    @TypeConverter
    fun fromStringToHomeCards(value: String?): HomeCardsEntity? {
        val mapType = object : TypeToken<HomeCardsEntity>() {}.type
        return gson.fromJson(value, mapType)
    }

    @TypeConverter
    fun fromTutorialHomeCards(value: HomeCardsEntity?): String {
        return gson.toJson(value)
    }

    @TypeConverter
    fun fromStringToFilterToggleList(value: String?): List<FilterToggleE> =
        gson.fromJson(value, filterValueListType)

    @TypeConverter
    fun fromFilterToggleListToString(map: List<FilterToggleE>): String =
        gson.toJson(map)

    @TypeConverter
    fun fromStringToEotSlider(value: String?): List<EotSliderE> {
        val mapType = object : TypeToken<List<EotSliderE>>() {}.type
        // Builds a fresh default Gson instead of using the injected one, so adapters or settings
        // registered on the injected instance do not apply to this pair.
        return Gson().fromJson(value, mapType)
    }

    @TypeConverter
    fun fromEotSliderToString(map: List<EotSliderE>): String {
        return Gson().toJson(map)
    }

    @TypeConverter
    fun fromStringToDismissibleCard(value: String?): List<DismissibleCardE> {
        val mapType = object : TypeToken<List<DismissibleCardE>>() {}.type
        return gson.fromJson(value, mapType)
    }

    @TypeConverter
    fun fromDismissibleCardToString(value: List<DismissibleCardE>?): String {
        return gson.toJson(value)
    }

    @TypeConverter
    fun fromStringToTogglerValue(string: String?): List<TogglerValueEntity> {
        val mapType = object : TypeToken<List<TogglerValueEntity>>() {}.type
        return gson.fromJson(string, mapType)
    }

    @TypeConverter
    fun fromTogglerValueToString(value: List<TogglerValueEntity>?): String {
        return gson.toJson(value)
    }

    @TypeConverter
    fun fromSeasonStatsTrackingToString(value: Map<String, SeasonStatsTrackingE>?): String {
        return gson.toJson(value)
    }

    /**
     * Built once per converter instance and reused by every call, so no new TypeToken subclass
     * object is created per conversion.
     */
    private val filterValueListType = object : TypeToken<List<FilterToggleE?>?>() {}.type
    /**
     * Keys stay strings, and each value is parsed as a SeasonStatsTrackingE object.
     */
    private val seasonStatsTrackingMapType = object : TypeToken<Map<String, SeasonStatsTrackingE>?>() {}.type

    @TypeConverter
    fun fromStringToSeasonStatsTracking(value: String?): Map<String, SeasonStatsTrackingE>? {
        return gson.fromJson(value, seasonStatsTrackingMapType)
    }


    @TypeConverter
    fun fromStringToImgVersions(value: String?): ImgVersionsEntity? {
        val mapType = object : TypeToken<ImgVersionsEntity>() {}.type
        return gson.fromJson(value, mapType)
    }

    @TypeConverter
    fun fromImgVersionsToString(value: ImgVersionsEntity?): String {
        return gson.toJson(value)
    }

    @TypeConverter
    fun fromAndroidToString(value: List<AndroidEntity>?): String {
        return gson.toJson(value)
    }

    @TypeConverter
    fun fromStringToAndroid(value: String?): List<AndroidEntity>? {
        val listType = object : TypeToken<List<AndroidEntity>>() {}.type
        return gson.fromJson(value, listType)
    }


    @TypeConverter
    fun fromStringToMapL(value: String?): MutableMap<String, List<String>> {
        val mapType = object : TypeToken<Map<String, List<String>>>() {}.type
        // Gson picks its own Map implementation for the Map token; it is returned as MutableMap
        // because both types are java.util.Map on the JVM.
        return gson.fromJson(value, mapType)
    }

    @TypeConverter
    fun fromMapLToString(map: Map<String, List<String>>): String {
        return gson.toJson(map)
    }

    @TypeConverter
    fun fromStringToHowToScore(string: String): HowToScoreE? {
        // Only blank text such as "" or "  " short-circuits to null; any other text is parsed
        // straight into HowToScoreE by class, since that type has no generic parameters.
        return if (string.isNotBlank().not()) null else gson.fromJson(string, HowToScoreE::class.java)
    }

    @TypeConverter
    fun fromHowToScoreToString(value: HowToScoreE?): String {
        return gson.toJson(value)
    }


    @TypeConverter
    fun fromStringToMaintenance(value: String?): MutableList<MaintenanceE> {
        val mapType = object : TypeToken<List<MaintenanceE>>() {}.type
        // Gson fills a List token with an ArrayList, which is why the result can be returned as a
        // MutableList.
        return gson.fromJson(value, mapType)
    }

    @TypeConverter
    fun fromMaintenanceToString(map: List<MaintenanceE>): String {
        return gson.toJson(map)
    }

    @TypeConverter
    fun fromStringToMaintenanceAndroid(value: String?): MaintenanceAndroidE? {
        return gson.fromJson(value, MaintenanceAndroidE::class.java)
    }

    @TypeConverter
    fun fromMaintenanceAndroidToString(value: MaintenanceAndroidE?): String {
        return gson.toJson(value)
    }

    @TypeConverter
    fun fromPostErrorStatusListToString(value: PostErrorStatusEntity?): String {
        return gson.toJson(value)
    }

    @TypeConverter
    fun fromStringToPostErrorStatusList(value: String?): PostErrorStatusEntity? {
        // TypeToken.get on a plain class gives back that same class as its Type, so this works
        // like passing PostErrorStatusEntity::class.java directly.
        val stringTypeToken = TypeToken.get(PostErrorStatusEntity::class.java).type
        return gson.fromJson(value, stringTypeToken)
    }

    @TypeConverter
    fun fromTransferFilterColListToString(map: List<TransferFilterColumnE>): String {
        return gson.toJson(map)
    }

    @TypeConverter
    fun fromStringToTransferFilterColList(value: String?): MutableList<TransferFilterColumnE> {
        val mapType = object : TypeToken<List<TransferFilterColumnE>>() {}.type
        // As with the maintenance list, the parsed ArrayList is returned as a MutableList of
        // TransferFilterColumnE.
        return gson.fromJson(value, mapType)
    }
}
