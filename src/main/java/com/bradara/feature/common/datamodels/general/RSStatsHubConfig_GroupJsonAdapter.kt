/*
 * Converts RSStatsHubConfig.Group to and from a JSON object with the keys "statsGroupName" (a
 * string-to-string map) and "stats" (a list of RSStatsHubConfig.Category). The constructor asks
 * Moshi for the two nested adapters once, and fromJson and toJson hand each value to them. Both
 * properties are required: reading fails on a missing key or an explicit null, and writing refuses
 * a null Group.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RSStatsHubConfig_GroupJsonAdapter(moshi: Moshi) : JsonAdapter<RSStatsHubConfig.Group>() {

    /**
     * Order matters here: selectName returns the index in this list, so in fromJson 0 means
     * statsGroupName and 1 means stats.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statsGroupName", "stats")
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>>
    private val listOfCategoryAdapter: JsonAdapter<List<RSStatsHubConfig.Category>>

    init {
        val mapOfStringStringType = Types.newParameterizedType(
            Map::class.java, String::class.java, String::class.java
        )
        this.mapOfStringStringAdapter = moshi.adapter(mapOfStringStringType, emptySet(), "statsGroupName")

        val listOfCategoryType = Types.newParameterizedType(List::class.java, RSStatsHubConfig.Category::class.java)
        this.listOfCategoryAdapter = moshi.adapter(listOfCategoryType, emptySet(), "stats")
    }

    override fun toString(): String {
        // Capacity 44 is the exact length of the finished text: 21 characters of prefix, 22 for
        // the type name and 1 for the closing parenthesis.
        return buildString(44) {
            append("GeneratedJsonAdapter(")
            append("RSStatsHubConfig.Group")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): RSStatsHubConfig.Group {
        var statsGroupName: Map<String, String>? = null
        var stats: List<RSStatsHubConfig.Category>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order, and a repeated key overwrites the earlier value. A
            // name not in options gives -1, and that name and its value are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    statsGroupName = mapOfStringStringAdapter.fromJson(reader)
                    if (statsGroupName == null) {
                        throw Util.unexpectedNull("statsGroupName", "statsGroupName", reader)
                    }
                }
                1 -> {
                    stats = listOfCategoryAdapter.fromJson(reader)
                    if (stats == null) {
                        throw Util.unexpectedNull("stats", "stats", reader)
                    }
                }
            }
        }
        reader.endObject()

        // This check runs after endObject, so an absent key is reported as missing, which is a
        // separate error from the explicit null caught inside the loop.
        if (statsGroupName == null) {
            throw Util.missingProperty("statsGroupName", "statsGroupName", reader)
        }
        if (stats == null) {
            throw Util.missingProperty("stats", "stats", reader)
        }

        return RSStatsHubConfig.Group(statsGroupName, stats)
    }

    override fun toJson(writer: JsonWriter, value_: RSStatsHubConfig.Group?) {
        if (value_ == null) {
            // Wrapping this adapter with Moshi's nullSafe() writes JSON null instead of reaching
            // this throw.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statsGroupName")
        mapOfStringStringAdapter.toJson(writer, value_.statsGroupName)
        writer.name("stats")
        listOfCategoryAdapter.toJson(writer, value_.stats)
        writer.endObject()
    }
}
