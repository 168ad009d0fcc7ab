/*
 * Converts a WinnerWrapper.Winner to and from a JSON object with the keys reason, team and
 * translations. Each key is read through its own Moshi adapter, and unknown keys are skipped.
 * reason is required: a null value throws at once, and an absent key throws after the object
 * closes. team and translations may be missing or null. toJson writes all three keys in a fixed
 * order.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.android.core.api.match.model.WinnerWrapper.Winner

class WinnerWrapper_WinnerJsonAdapter(moshi: Moshi) : JsonAdapter<Winner>() {
    private val options: Options = Options.of("reason", "team", "translations")
    private val reasonAdapter: JsonAdapter<WinnerWrapper.Winner.Reason> = moshi.adapter(
        WinnerWrapper.Winner.Reason::class.java, emptySet(), "reason")

    private val nullableTeamAdapter: JsonAdapter<Team> = moshi.adapter(
        Team::class.java, emptySet(),
        "team")

    private val nullableTranslationsAdapter: JsonAdapter<WinnerWrapper.Winner.Translations> =
        moshi.adapter(
            WinnerWrapper.Winner.Translations::class.java, emptySet(), "translations")

    override fun fromJson(reader: JsonReader): Winner {
        reader.beginObject()
        var reason: WinnerWrapper.Winner.Reason? = null
        var team: Team? = null
        var translations: WinnerWrapper.Winner.Translations? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    reason = reasonAdapter.fromJson(reader)
                    // A JSON null for reason fails straight away, and the error names the reason
                    // property.
                    if (reason == null) {
                        throw Util.unexpectedNull(
                            "reason", "reason", reader)
                    }
                }

                1 -> team = nullableTeamAdapter.fromJson(reader)

                2 -> translations = nullableTranslationsAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown name and its value are skipped together so that the loop stays
                    // on a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // reason is still null here only if its key never appeared, and missingProperty reports
        // that case. For example, the input {"team": null} reaches this point with reason null and
        // throws.
        return Winner(
            reason = reason ?: throw Util.missingProperty(
                "reason", "reason", reader),
            team = team,
            translations = translations
        )
    }

    override fun toJson(writer: JsonWriter, value_: Winner?) {
        // Writing a null Winner throws, so callers that need to write null wrap the adapter in
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reason")
        reasonAdapter.toJson(writer, value_.reason)
        writer.name("team")
        nullableTeamAdapter.toJson(writer, value_.team)
        writer.name("translations")
        nullableTranslationsAdapter.toJson(writer, value_.translations)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("WinnerWrapper.Winner").append(')')
    }
}
