/*
 * Converts WinnerWrapper.Winner to and from JSON: reason is required, while team and translations
 * may be absent or null. fromJson fills locals by option index, skips unknown keys and checks
 * reason only after endObject. toJson writes reason, team and translations in that order.
 */
package com.bradara.feature.match.api.model

import com.bradara.feature.common.api.competition.models.Team
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WinnerWrapper_WinnerJsonAdapter(moshi: Moshi) : JsonAdapter<WinnerWrapper.Winner>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reason", "team", "translations")

    private val reasonAdapter: JsonAdapter<WinnerWrapper.Winner.Reason> =
        moshi.adapter(WinnerWrapper.Winner.Reason::class.java, emptySet(), "reason")

    private val nullableTeamAdapter: JsonAdapter<Team?> = moshi.adapter(Team::class.java, emptySet(), "team")

    private val nullableTranslationsAdapter: JsonAdapter<WinnerWrapper.Winner.Translations?> =
        moshi.adapter(WinnerWrapper.Winner.Translations::class.java, emptySet(), "translations")

    override fun toString(): String = "GeneratedJsonAdapter(WinnerWrapper.Winner)"

    override fun fromJson(reader: JsonReader): WinnerWrapper.Winner {
        var reason: WinnerWrapper.Winner.Reason? = null
        var team: Team? = null
        var translations: WinnerWrapper.Winner.Translations? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A reason of null fails here, and one never sent fails at missingProperty below,
                // so every Winner that is read has a reason.
                0 -> reason = reasonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reason", "reason", reader)
                // team and translations stay null both for a JSON null and for a missing key.
                1 -> team = nullableTeamAdapter.fromJson(reader)
                2 -> translations = nullableTranslationsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WinnerWrapper.Winner(
            reason = reason ?: throw Util.missingProperty("reason", "reason", reader),
            team = team,
            translations = translations,
        )
    }

    override fun toJson(writer: JsonWriter, value_: WinnerWrapper.Winner?) {
        if (value_ == null) {
            // A null winner must go through nullSafe(); the shared nullable field adapters in
            // WinnerWrapperJsonAdapter handle that case for aggregate and match.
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
}
