/*
 * Reads and writes Rule as a JSON object by hand, using Moshi's streaming reader and writer.
 * fromJson walks the object's keys and matches each against a fixed option list by index. It
 * passes each value to one of three delegate adapters taken from the Moshi instance at
 * construction, and builds the Rule only after endObject, once every required field has been seen.
 * toJson writes the same eight keys in a fixed order, using the same key names that fromJson
 * matches.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RuleJsonAdapter(moshi: Moshi) : JsonAdapter<Rule>() {

    /**
     * selectName returns an index into this list, so the when branches 0 to 7 depend on this exact
     * order; inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "identifier", "points_fixed", "points_label", "name_front", "description", "sort", "group")

    /**
     * One Int adapter serves id, points_fixed and sort; the last argument is only the field name
     * Moshi puts into its error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Shared by identifier, points_label, name_front and group, each of which is checked for null
     * after reading.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "identifier")

    /**
     * Same String type as stringAdapter, but only description goes through this one, and its
     * result is never checked for null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")

    override fun toString(): String {
        return "GeneratedJsonAdapter(Rule)"
    }

    /**
     * Returns a Rule or throws; if a key appears twice, the later value wins, because each branch
     * just reassigns its local.
     */
    override fun fromJson(reader: JsonReader): Rule {
        reader.beginObject()

        // Locals start null, so after the loop a null means the key never appeared.
        var id: Int? = null
        var identifier: String? = null
        var pointsFixed: Int? = null
        var pointsLabel: String? = null
        var name: String? = null
        var description: String? = null
        var sort: Int? = null
        var group: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails at the point of reading
                    // rather than later as a missing key; for example, {"id": null} throws
                    // unexpectedNull for id.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    identifier = stringAdapter.fromJson(reader)
                    if (identifier == null) {
                        throw Util.unexpectedNull("identifier", "identifier", reader)
                    }
                }
                2 -> {
                    pointsFixed = intAdapter.fromJson(reader)
                    if (pointsFixed == null) {
                        throw Util.unexpectedNull("pointsFixed", "points_fixed", reader)
                    }
                }
                3 -> {
                    pointsLabel = stringAdapter.fromJson(reader)
                    if (pointsLabel == null) {
                        throw Util.unexpectedNull("pointsLabel", "points_label", reader)
                    }
                }
                4 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name_front", reader)
                    }
                }
                5 -> {
                    // description is the only optional field: a JSON null or an absent key both
                    // leave it null, and no error is raised.
                    description = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    sort = intAdapter.fromJson(reader)
                    if (sort == null) {
                        throw Util.unexpectedNull("sort", "sort", reader)
                    }
                }
                7 -> {
                    group = stringAdapter.fromJson(reader)
                    if (group == null) {
                        throw Util.unexpectedNull("group", "group", reader)
                    }
                }
            }
        }

        // Consumes the closing brace; the checks below then catch keys that never appeared, so an
        // object without sort throws missingProperty for sort.
        reader.endObject()

        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }

        if (identifier == null) {
            throw Util.missingProperty("identifier", "identifier", reader)
        }

        if (pointsFixed == null) {
            throw Util.missingProperty("pointsFixed", "points_fixed", reader)
        }

        if (pointsLabel == null) {
            throw Util.missingProperty("pointsLabel", "points_label", reader)
        }

        if (name == null) {
            throw Util.missingProperty("name", "name_front", reader)
        }

        if (sort == null) {
            throw Util.missingProperty("sort", "sort", reader)
        }

        if (group == null) {
            throw Util.missingProperty("group", "group", reader)
        }

        // The checks above have proven every required local non-null, so Kotlin smart-casts them
        // to the non-null constructor parameters.
        return Rule(
            id,
            identifier,
            pointsFixed,
            pointsLabel,
            name,
            description,
            sort,
            group
        )
    }

    /**
     * Writes keys in the order of Rule's properties; a null Rule is rejected rather than written
     * as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Rule?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("identifier")
        stringAdapter.toJson(writer, value_.identifier)
        writer.name("points_fixed")
        intAdapter.toJson(writer, value_.pointsFixed)
        writer.name("points_label")
        stringAdapter.toJson(writer, value_.pointsLabel)
        writer.name("name_front")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        // A null description is passed to the nullable adapter rather than skipped, so whether the
        // key appears in the output then depends on the writer's null handling.
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("sort")
        intAdapter.toJson(writer, value_.sort)
        writer.name("group")
        stringAdapter.toJson(writer, value_.group)
        writer.endObject()
    }
}
