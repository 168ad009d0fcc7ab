/*
 * Converts MatchDay to and from a JSON object with snake_case keys. fromJson walks the object's
 * keys once and matches each against the options list by index. It stores each value in a local
 * nullable slot and builds MatchDay only after the object closes, so all ten keys must be present
 * and non-null. toJson writes the same ten keys in a fixed order. The three value adapters are
 * resolved once from the Moshi instance at construction and are shared by every field of their
 * type.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MatchDayJsonAdapter(moshi: Moshi) : JsonAdapter<MatchDay>() {
    /**
     * Each name's position in this list is the index that selectName returns, and the when
     * branches in fromJson depend on it. Reordering or inserting a name here without renumbering
     * those branches sends values into the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
            "name_abbr", "start_at", "end_at", "points_count_finished", "predictable",
            "has_played_match", "is_public", "related_match_number")

    /**
     * One int adapter serves id, startAt, endAt and relatedMatchNumber, and the boolean and string
     * adapters below are shared across their fields the same way.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "name")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "pointsCountFinished")

    override fun toString(): String {
        return "GeneratedJsonAdapter(MatchDay)"
    }

    override fun fromJson(reader: JsonReader): MatchDay {
        reader.beginObject()
        // Each slot stays null until its key is read, which is how fromJson later tells a missing
        // key apart from one that was present.
        var id: Int? = null
        var name: String? = null
        var nameAbbr: String? = null
        var startAt: Int? = null
        var endAt: Int? = null
        var pointsCountFinished: Boolean? = null
        var predictable: Boolean? = null
        var hasPlayedMatch: Boolean? = null
        var isPublic: Boolean? = null
        var relatedMatchNumber: Int? = null
        while (reader.hasNext()) {
            // A key repeated in the input is read again, and its later value replaces the earlier
            // one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys that are not in options are skipped together with their whole value,
                    // nested objects included, so an extra key never fails the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                // A null result throws with both the Kotlin property name and the JSON key, so the
                // error identifies the field under either name.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> nameAbbr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameAbbr", "name_abbr", reader)
                3 -> startAt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startAt", "start_at", reader)
                4 -> endAt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endAt", "end_at", reader)
                5 -> pointsCountFinished = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pointsCountFinished", "points_count_finished", reader)
                6 -> predictable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("predictable", "predictable", reader)
                7 -> hasPlayedMatch = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasPlayedMatch", "has_played_match", reader)
                8 -> isPublic = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPublic", "is_public", reader)
                9 -> relatedMatchNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("relatedMatchNumber", "related_match_number", reader)
            }
        }
        reader.endObject()
        // A slot that is still null means its key never appeared, and missingProperty throws
        // instead of using a default. For example, a payload without related_match_number fails as
        // a whole rather than producing a MatchDay.
        return MatchDay(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                nameAbbr = nameAbbr ?: throw Util.missingProperty("nameAbbr", "name_abbr", reader),
                startAt = startAt ?: throw Util.missingProperty("startAt", "start_at", reader),
                endAt = endAt ?: throw Util.missingProperty("endAt", "end_at", reader),
                pointsCountFinished = pointsCountFinished ?: throw Util.missingProperty("pointsCountFinished", "points_count_finished", reader),
                predictable = predictable ?: throw Util.missingProperty("predictable", "predictable", reader),
                hasPlayedMatch = hasPlayedMatch ?: throw Util.missingProperty("hasPlayedMatch", "has_played_match", reader),
                isPublic = isPublic ?: throw Util.missingProperty("isPublic", "is_public", reader),
                relatedMatchNumber = relatedMatchNumber ?: throw Util.missingProperty("relatedMatchNumber", "related_match_number", reader)
        )
    }


    override fun toJson(writer: JsonWriter, day: MatchDay?) {
        // A null MatchDay is rejected outright; a caller that needs to write null must use this
        // adapter's nullSafe wrapper.
        if (day == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The key names written here must match the options exactly, so that output read back by
        // fromJson fills every field and round-trips.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, day.id)
        writer.name("name")
        stringAdapter.toJson(writer, day.name)
        writer.name("name_abbr")
        stringAdapter.toJson(writer, day.nameAbbr)
        writer.name("start_at")
        intAdapter.toJson(writer, day.startAt)
        writer.name("end_at")
        intAdapter.toJson(writer, day.endAt)
        writer.name("points_count_finished")
        booleanAdapter.toJson(writer, day.pointsCountFinished)
        writer.name("predictable")
        booleanAdapter.toJson(writer, day.predictable)
        writer.name("has_played_match")
        booleanAdapter.toJson(writer, day.hasPlayedMatch)
        writer.name("is_public")
        booleanAdapter.toJson(writer, day.isPublic)
        writer.name("related_match_number")
        intAdapter.toJson(writer, day.relatedMatchNumber)
        writer.endObject()
    }

}
