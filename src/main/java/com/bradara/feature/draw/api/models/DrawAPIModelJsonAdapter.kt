/*
 * Converts between JSON objects and DrawAPIModel using Moshi's streaming reader and writer. The
 * constructor gets one sub-adapter per field type from the given Moshi. fromJson matches each
 * incoming name against a fixed options table and fills a nullable local per field, then checks
 * that every required field arrived before building the model. toJson writes all nine names in a
 * fixed order, including the optional videoPath and rounds, and unknown keys in the input are
 * skipped rather than failing.
 */
package com.bradara.feature.draw.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class DrawAPIModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DrawAPIModel>() {
    /**
     * The position of each name here is the index selectName returns, so branches 0 to 8 in
     * fromJson must follow this exact order; reordering one side alone would store values in the
     * wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cityId",
        "status",
        "competitionId",
        "date",
        "id",
        "seasonYear",
        "videoPath",
        "translations",
        "rounds"
    )

    /**
     * One String adapter serves cityId, competitionId, id and seasonYear; the last argument is
     * only the field name Moshi uses in error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "cityId"
    )

    private val statusAdapter: JsonAdapter<DrawAPIModel.Status> =
        moshi.adapter(DrawAPIModel.Status::class.java, emptySet(),
            "status"
        )

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
        "date"
    )

    /**
     * Typed as String? because videoPath is the one string field that fromJson accepts as null.
     */
    private val videoPathAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "videoPath"
    )

    private val translationsAdapter: JsonAdapter<DrawAPIModel.Translations> =
        moshi.adapter(DrawAPIModel.Translations::class.java,
            emptySet(), "translations")

    private val roundsAdapter: JsonAdapter<List<DrawAPIModel.Round>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, DrawAPIModel.Round::class.java),
        emptySet(), "rounds"
    )

    override fun fromJson(reader: JsonReader): DrawAPIModel {
        reader.beginObject()
        // Each local stays null until its name is read; a duplicate key later in the object simply
        // overwrites the earlier value.
        var cityID: String? = null
        var status: DrawAPIModel.Status? = null
        var competitionID: String? = null
        var date: Date? = null
        var id: String? = null
        var seasonYear: String? = null
        var videoPath: String? = null
        var translations: DrawAPIModel.Translations? = null
        var rounds: List<DrawAPIModel.Round>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for a name not in options, and both the name and its
                    // whole value, including any nested object or array, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for a required field fails at once with
                    // unexpectedNull, while an absent key is only caught after the loop.
                    cityID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cityId", "cityId",
                        reader
                    )
                }

                1 -> {
                    status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status", "status",
                        reader
                    )
                }

                2 -> {
                    competitionID = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "competitionId", "competitionId",
                            reader
                        )
                }

                3 -> {
                    date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "date", "date",
                        reader
                    )
                }

                4 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id",
                        reader
                    )
                }

                5 -> {
                    seasonYear = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "seasonYear", "seasonYear", reader
                    )
                }

                // videoPath and rounds are optional: a JSON null or a missing key leaves them null
                // in the model.
                6 -> videoPath = videoPathAdapter.fromJson(reader)

                7 -> {
                    translations = translationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "translations", "translations", reader
                    )
                }

                8 -> rounds = roundsAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        // Missing required fields are reported in this order, so a payload lacking both status and
        // date fails on status.
        if (cityID == null) throw Util.missingProperty("cityId", "cityId", reader)
        if (status == null) throw Util.missingProperty("status", "status", reader)
        if (competitionID == null) {
            throw Util.missingProperty(
                "competitionId",
                "competitionId", reader
            )
        }
        if (date == null) throw Util.missingProperty("date", "date", reader)
        if (id == null) throw Util.missingProperty(
            "id", "id",
            reader
        )
        if (seasonYear == null) throw Util.missingProperty("seasonYear", "seasonYear", reader)
        if (translations == null) {
            throw Util.missingProperty(
                "translations",
                "translations", reader
            )
        }

        // Arguments are positional and must follow the DrawAPIModel constructor order, with id
        // going into the fifth slot.
        return DrawAPIModel(
            cityID,
            status,
            competitionID,
            date,
            id,
            seasonYear,
            videoPath,
            translations,
            rounds
        )
    }

    /**
     * The names videoPath and rounds are written unconditionally, and whatever the sub-adapters
     * emit for a null value follows them.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: DrawAPIModel?
    ) {
        // Only a non-null model is accepted; a nullSafe() wrapper is what handles writing null.
        if (value_ == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values."); }

        writer.beginObject()
        writer.name("cityId")
        stringAdapter.toJson(writer, value_.cityId)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("competitionId")
        stringAdapter.toJson(writer, value_.competitionId)
        writer.name("date")
        dateAdapter.toJson(writer, value_.date)
        writer.name("id")
        // The model property drawId goes out under the JSON name id, the same name fromJson reads
        // into the fifth constructor argument.
        stringAdapter.toJson(writer, value_.drawId)
        writer.name("seasonYear")
        stringAdapter.toJson(writer, value_.seasonYear)
        writer.name("videoPath")
        videoPathAdapter.toJson(writer, value_.videoPath)
        writer.name("translations")
        translationsAdapter.toJson(writer, value_.translations)
        writer.name("rounds")
        roundsAdapter.toJson(writer, value_.rounds)
        writer.endObject()
    }

    /**
     * Returns a fixed label that names the adapted type.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(")
        append("DrawAPIModel")
        append(')')
    }
}
