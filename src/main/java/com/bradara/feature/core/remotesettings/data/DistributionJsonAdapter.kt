/*
 * Converts Distribution to and from JSON for Moshi. It matches field names to indexes and passes
 * each value to a type adapter built once in the constructor. fromJson collects fields in any
 * order into locals and builds the object after endObject, so required fields are checked only
 * then. toJson emits the five fields in a fixed order.
 */
package com.bradara.feature.core.remotesettings.data

import com.bradara.android.core.api.settings.model.Version
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DistributionJsonAdapter(moshi: Moshi) : JsonAdapter<Distribution>() {
    /**
     * The order of these names is what the when branches in fromJson rely on: selectName returns 0
     * for "version", 4 for "deeplinkSchema", and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("version", "preroll",
            "blacklistedLinks", "supportedCompetitions", "deeplinkSchema")

    private val versionAdapter: JsonAdapter<Version> = moshi.adapter(Version::class.java,
            emptySet(), "version")
    private val prerollAdapter: JsonAdapter<Preroll> = moshi.adapter(Preroll::class.java,
            emptySet(), "preroll")
    /**
     * This one List<String> adapter serves both blacklistedLinks and supportedCompetitions. The
     * "blacklistedLinks" argument only labels error messages.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "blacklistedLinks")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "deeplinkSchema")

    override fun fromJson(reader: JsonReader): Distribution {
        reader.beginObject()
        var version: Version? = null
        var preroll: Preroll? = null
        var blacklistedLinks: List<String>? = null
        var supportedCompetitions: List<String>? = null
        var deeplinkSchema: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails immediately. A field that is
                // absent altogether fails later, when the object is built.
                0 -> version = versionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                1 -> preroll = prerollAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preroll", "preroll", reader)
                // Optional fields accept null. If a name appears twice, the later value overwrites
                // the earlier one.
                2 -> blacklistedLinks = nullableListOfStringAdapter.fromJson(reader)
                3 -> supportedCompetitions = nullableListOfStringAdapter.fromJson(reader)
                4 -> deeplinkSchema = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with any nested value, so extra fields
                    // don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Distribution(
                version = version ?: throw Util.missingProperty("version", "version", reader),
                preroll = preroll ?: throw Util.missingProperty("preroll", "preroll", reader),
                blacklistedLinks = blacklistedLinks,
                supportedCompetitions = supportedCompetitions,
                deeplinkSchema = deeplinkSchema
        )
    }

    override fun toJson(writer: JsonWriter, value_: Distribution?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        versionAdapter.toJson(writer, value_.version)
        writer.name("preroll")
        prerollAdapter.toJson(writer, value_.preroll)
        writer.name("blacklistedLinks")
        nullableListOfStringAdapter.toJson(writer, value_.blacklistedLinks)
        writer.name("supportedCompetitions")
        nullableListOfStringAdapter.toJson(writer, value_.supportedCompetitions)
        writer.name("deeplinkSchema")
        nullableStringAdapter.toJson(writer, value_.deeplinkSchema)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Distribution)"
    }
}
