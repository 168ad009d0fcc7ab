/*
 * Maps the three lb-prefixed reporter keys of a JSON object to LiveBlogData's nullable lists. Each
 * list is decoded by a collection adapter that Moshi builds from the parameterized List type.
 * Unlike the other adapters here, fromJson checks for nothing: a key that is missing or null just
 * leaves its field null. Unknown keys are skipped. toJson writes all three keys in a fixed order.
 */
package com.bradara.android.core.api.eidos.model.liveblog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LiveBlogDataJsonAdapter(moshi: Moshi) : JsonAdapter<LiveBlogData>() {

    /**
     * The order of these names fixes the indices 0, 1 and 2 used in fromJson, so reordering them
     * would send lists to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "lbHomeReporters",
        "lbAwayReporters",
        "lbNeutralReporters"
    )

    /**
     * newParameterizedType builds the type List<HomeReporter> so that Moshi can resolve an adapter
     * for the element type rather than for a raw List.
     */
    private val nullableListOfHomeReporterAdapter: JsonAdapter<List<HomeReporter>?> =
        moshi.adapter<List<HomeReporter>?>(
            Types.newParameterizedType(
                List::class.java, HomeReporter::class.java
            ), emptySet(), "homeReporters"
        )

    private val nullableListOfAwayReporterAdapter: JsonAdapter<List<AwayReporter>?> =
        moshi.adapter<List<AwayReporter>?>(
            Types.newParameterizedType(
                List::class.java, AwayReporter::class.java
            ), emptySet(), "awayReporters"
        )

    private val nullableListOfNeutralReporterAdapter: JsonAdapter<List<NeutralReporter>?> =
        moshi.adapter<List<NeutralReporter>?>(
            Types.newParameterizedType(
                List::class.java, NeutralReporter::class.java
            ), emptySet(), "neutralReporters"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(LiveBlogData)"
    }

    override fun fromJson(reader: JsonReader): LiveBlogData {
        reader.beginObject()
        var homeReporters: List<HomeReporter>? = null
        var awayReporters: List<AwayReporter>? = null
        var neutralReporters: List<NeutralReporter>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, so "lbHomeReporters": null and an absent key both
                // end as a null field. If a key repeats, the last one wins.
                0 -> homeReporters = nullableListOfHomeReporterAdapter.fromJson(reader)
                1 -> awayReporters = nullableListOfAwayReporterAdapter.fromJson(reader)
                2 -> neutralReporters = nullableListOfNeutralReporterAdapter.fromJson(reader)
                -1 -> {
                    // Any key outside the three options falls here and is discarded, name and
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field is nullable, so construction never fails for missing keys. An empty object
        // yields three nulls.
        return LiveBlogData(
            homeReporters = homeReporters,
            awayReporters = awayReporters,
            neutralReporters = neutralReporters
        )
    }

    override fun toJson(writer: JsonWriter, value_: LiveBlogData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three names are always written. How a null list is emitted is left to the list
        // adapter and to the writer's null settings.
        writer.beginObject()
        writer.name("lbHomeReporters")
        nullableListOfHomeReporterAdapter.toJson(writer, value_.homeReporters)
        writer.name("lbAwayReporters")
        nullableListOfAwayReporterAdapter.toJson(writer, value_.awayReporters)
        writer.name("lbNeutralReporters")
        nullableListOfNeutralReporterAdapter.toJson(writer, value_.neutralReporters)
        writer.endObject()
    }
}
