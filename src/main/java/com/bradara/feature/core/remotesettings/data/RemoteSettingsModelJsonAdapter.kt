/*
 * Converts RemoteSettingsModel to and from a JSON object with three keys. fromJson collects each
 * known key into a nullable local as it appears and skips unknown keys. After endObject it builds
 * the model: competitions and distributions must be present, and universalLinks falls back to an
 * empty list. The three field adapters are looked up from the Moshi instance once, at
 * construction, and reused for every read and write.
 */
package com.bradara.feature.core.remotesettings.data

import com.bradara.feature.common.datamodels.general.CompetitionSettings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The JSON form of RemoteSettingsModel, in the shape of the generated adapters.
 */
class RemoteSettingsModelJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteSettingsModel>() {
    /**
     * The index of each name here is its branch number in fromJson, so adding or reordering a key
     * means updating both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("competitions", "distributions", "universalLinks")

    private val competitionsAdapter: JsonAdapter<Map<String, CompetitionSettings>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, CompetitionSettings::class.java), emptySet(), "competitions")

    private val distributionsAdapter: JsonAdapter<Map<String, Distribution>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Distribution::class.java), emptySet(), "distributions")

    private val universalLinksAdapter: JsonAdapter<List<UniversalLinkSettings>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UniversalLinkSettings::class.java), emptySet(), "universalLinks")

    override fun toString(): String = "GeneratedJsonAdapter(RemoteSettingsModel)"

    override fun fromJson(reader: JsonReader): RemoteSettingsModel {
        var competitions: Map<String, CompetitionSettings>? = null
        var distributions: Map<String, Distribution>? = null
        var universalLinks: List<UniversalLinkSettings>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> competitions = competitionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("competitions", "competitions", reader)
                1 -> distributions = distributionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distributions", "distributions", reader)
                // An absent universalLinks is allowed, but an explicit null is not: it throws here
                // rather than reaching the empty-list default.
                2 -> universalLinks = universalLinksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("universalLinks", "universalLinks", reader)
            }
        }
        reader.endObject()
        // A repeated key keeps its last value. For {"competitions":{},"distributions":{}} the
        // result has two empty maps and no universal links; leaving out distributions throws a
        // missing-property error.
        return RemoteSettingsModel(
            competitions = competitions ?: throw Util.missingProperty("competitions", "competitions", reader),
            distributions = distributions ?: throw Util.missingProperty("distributions", "distributions", reader),
            universalLinks = universalLinks ?: emptyList()
        )
    }

    /**
     * All three keys are always written, universalLinks included even when it is empty.
     */
    override fun toJson(writer: JsonWriter, value_: RemoteSettingsModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("competitions")
        competitionsAdapter.toJson(writer, value_.competitions)
        writer.name("distributions")
        distributionsAdapter.toJson(writer, value_.distributions)
        writer.name("universalLinks")
        universalLinksAdapter.toJson(writer, value_.universalLinks)
        writer.endObject()
    }
}
