/*
 * Reads and writes a Season as a JSON object with eight required keys. fromJson stores each key's
 * value in a nullable local, throws on an explicit null and skips unknown keys. After the object
 * closes, it throws for the first key never seen, and only then constructs the Season. toJson
 * writes all eight keys in a fixed order. The three delegate adapters are built once from Moshi
 * and shared: stringAdapter serves five fields and intAdapter two.
 */
package com.bradara.android.core.api.competition.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SeasonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Season>() {
    /**
     * Position in this list is the index selectName returns, so the when branches 0 to 7 depend on
     * this exact order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("seasonYear", "status", "endDate", "startDate", "competitionId", "name", "shortName", "id")

    /**
     * Shared by seasonYear, endDate, startDate, name and shortName, although it is requested under
     * the first field's name.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "seasonYear",
        )

    /**
     * Decoding of the status text is left to whatever adapter Moshi supplies for Season.Status.
     */
    private val statusAdapter: JsonAdapter<Season.Status> =
        moshi.adapter(
            Season.Status::class.java,
            emptySet(),
            "status",
        )

    /**
     * Serves both competitionId and id.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "competitionId",
        )

    override fun toString(): String = "GeneratedJsonAdapter(Season)"

    @Suppress("UnsafeCallOnNullableType")
    override fun fromJson(reader: JsonReader): Season {
        // Every local starts as null, so a null after the loop means that key was absent from the
        // object.
        var seasonYear: String? = null
        var status: Season.Status? = null
        var endDate: String? = null
        var startDate: String? = null
        var competitionId: Int? = null
        var name: String? = null
        var shortName: String? = null
        var id: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order. A repeated key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                0 ->
                    seasonYear =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("seasonYear", "seasonYear", reader)
                1 ->
                    status =
                        statusAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("status", "status", reader)
                2 ->
                    endDate =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("endDate", "endDate", reader)
                3 ->
                    startDate =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("startDate", "startDate", reader)
                4 ->
                    competitionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("competitionId", "competitionId", reader)
                5 ->
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                6 ->
                    shortName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortName", "shortName", reader)
                7 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Checks run in argument order, so the first absent key is the one reported. For example,
        // an object lacking both "name" and "id" fails on "name".
        return Season(
            seasonYear = seasonYear ?: throw Util.missingProperty("seasonYear", "seasonYear", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader),
            startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
            competitionId = competitionId ?: throw Util.missingProperty("competitionId", "competitionId", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            shortName = shortName ?: throw Util.missingProperty("shortName", "shortName", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Season?,
    ) {
        // Null input is rejected here. Nullable values need the adapter wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output key order is fixed by these calls, whatever order the input used.
        writer.beginObject()
        writer.name("seasonYear")
        stringAdapter.toJson(writer, value_.seasonYear)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("endDate")
        stringAdapter.toJson(writer, value_.endDate)
        writer.name("startDate")
        stringAdapter.toJson(writer, value_.startDate)
        writer.name("competitionId")
        intAdapter.toJson(writer, value_.competitionId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("shortName")
        stringAdapter.toJson(writer, value_.shortName)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
