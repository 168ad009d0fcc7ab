/*
 * Converts featured list entries between JSON and CategoryDto by matching names against a fixed
 * options table. Every field is optional: an absent name or a JSON null leaves it null, and
 * unknown names are skipped, so a read fails only on malformed JSON or a value a nested adapter
 * rejects. Writing goes through the nested adapters field by field in a fixed order.
 */
package com.bradara.feature.map.data.featureplaces.featuredplaces.dto

import com.bradara.feature.map.domain.models.Category
import com.bradara.feature.map.domain.models.FeaturedPlaceType
import com.bradara.feature.map.domain.models.Location
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [CategoryDto] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class CategoryDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryDto>() {
    /**
     * The order here fixes the indexes selectName returns, 0 for title up to 4 for type;
     * reordering it means changing the when branches in fromJson too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "category", "location", "place_id", "type")

    /**
     * One nullable String adapter serves title, category and place_id.
     */
    private val adapterStringNullable: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val adapterLocationNullable: JsonAdapter<Location?> =
        moshi.adapter(Location::class.java, emptySet(), "location")

    private val adapterFeaturedPlaceTypeNullable: JsonAdapter<FeaturedPlaceType?> =
        moshi.adapter(FeaturedPlaceType::class.java, emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(CategoryDto)"

    /**
     * Each flag records that its name was seen; since every variable also starts null, a missing
     * name and an explicit null both end as null.
     */
    override fun fromJson(reader: JsonReader): CategoryDto {
        var title: String? = null
        var titleSet = false
        var category: String? = null
        var categorySet = false
        var location: Location? = null
        var locationSet = false
        var placeId: String? = null
        var placeIdSet = false
        var type: FeaturedPlaceType? = null
        var typeSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            // A name given twice keeps the value read last.
            when (reader.selectName(options)) {
                0 -> {
                    title = adapterStringNullable.fromJson(reader)
                    titleSet = true
                }
                1 -> {
                    category = adapterStringNullable.fromJson(reader)
                    categorySet = true
                }
                2 -> {
                    location = adapterLocationNullable.fromJson(reader)
                    locationSet = true
                }
                3 -> {
                    placeId = adapterStringNullable.fromJson(reader)
                    placeIdSet = true
                }
                4 -> {
                    type = adapterFeaturedPlaceTypeNullable.fromJson(reader)
                    typeSet = true
                }
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value are skipped to keep the reader on the next entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CategoryDto(
            title = if (titleSet) title else null,
            category = if (categorySet) category else null,
            location = if (locationSet) location else null,
            placeId = if (placeIdSet) placeId else null,
            type = if (typeSet) type else null,
        )
    }

    /**
     * A null DTO throws; null fields go through the writer's nullValue, so whether their names
     * appear follows the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: CategoryDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        adapterStringNullable.toJson(writer, value_.title)
        writer.name("category")
        adapterStringNullable.toJson(writer, value_.category)
        writer.name("location")
        adapterLocationNullable.toJson(writer, value_.location)
        writer.name("place_id")
        adapterStringNullable.toJson(writer, value_.placeId)
        writer.name("type")
        adapterFeaturedPlaceTypeNullable.toJson(writer, value_.type)
        writer.endObject()
    }
}
