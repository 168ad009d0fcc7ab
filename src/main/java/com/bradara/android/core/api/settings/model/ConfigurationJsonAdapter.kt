/*
 * Converts Configuration to and from a JSON object through Moshi, with one delegate adapter per
 * field type built once from the given Moshi. fromJson matches each key against options by index,
 * keeps each value in a local, and builds the data class only after endObject. Non-nullable
 * properties throw both for a JSON null and for a missing key. toJson writes all seven keys
 * through the same delegates.
 */
package com.bradara.android.core.api.settings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.android.core.api.helpmodels.Language
import java.util.Objects

internal class ConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<Configuration>() {
    /**
     * The position of each name here is its case number in fromJson's when, so reordering or
     * inserting names must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("competitionName",
            "competitionCode", "competitionId", "invitee", "invitedIn",
            "relevancyCompetitionCodes", "shouldShowCompetitionBadge")

    private val mapOfLanguageStringAdapter: JsonAdapter<Map<Language, String>> =
            moshi.adapter(Types.newParameterizedType(MutableMap::class.java, Language::class.java,
            String::class.java), emptySet(), "competitionName")

    /**
     * Shared by competitionCode and competitionId; a null it returns is turned into an exception
     * by fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "competitionCode")

    private val nullableInviteeAdapter: JsonAdapter<Invitee?> =
            moshi.adapter(Invitee::class.java, emptySet(), "invitee")

    private val nullableInvitedInAdapter: JsonAdapter<InvitedIn?> =
            moshi.adapter(InvitedIn::class.java, emptySet(), "invitedIn")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "relevancyCompetitionCodes")

    /**
     * Its result is null-checked in fromJson, so a JSON null never turns into false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "shouldShowCompetitionBadge")

    override fun toString(): String = "GeneratedJsonAdapter(Configuration)"

    override fun fromJson(reader: JsonReader): Configuration {
        // Locals start null so that after the loop a null means the key never appeared; a repeated
        // key overwrites the earlier value.
        var competitionName: Map<Language, String>? = null
        var competitionCode: String? = null
        var competitionId: String? = null
        var invitee: Invitee? = null
        var invitedIn: InvitedIn? = null
        var relevancyCompetitionCodes: List<String>? = null
        var shouldShowCompetitionBadge: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for names not in options, so an extra "foo": 5 is skipped
            // together with its whole value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit "competitionName": null fails here with unexpectedNull, while an
                // absent key fails later with missingProperty.
                0 -> competitionName = mapOfLanguageStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("competitionName", "competitionName", reader)
                1 -> competitionCode = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("competitionCode", "competitionCode", reader)
                2 -> competitionId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("competitionId", "competitionId", reader)
                // JSON null and an absent key both leave this field null.
                3 -> invitee = nullableInviteeAdapter.fromJson(reader)
                4 -> invitedIn = nullableInvitedInAdapter.fromJson(reader)
                5 -> relevancyCompetitionCodes = nullableListOfStringAdapter.fromJson(reader)
                6 -> shouldShowCompetitionBadge = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("shouldShowCompetitionBadge",
                                "shouldShowCompetitionBadge", reader)
            }
        }
        reader.endObject()
        // Required fields are checked only once the object is consumed, e.g.
        // {"competitionCode":"A","competitionId":"1","competitionName":{}} passes the loop, then
        // throws missingProperty for shouldShowCompetitionBadge.
        return Configuration(
                competitionName = competitionName ?: throw
                        Util.missingProperty("competitionName", "competitionName", reader),
                competitionCode = competitionCode ?: throw
                        Util.missingProperty("competitionCode", "competitionCode", reader),
                competitionId = competitionId ?: throw
                        Util.missingProperty("competitionId", "competitionId", reader),
                invitee = invitee,
                invitedIn = invitedIn,
                relevancyCompetitionCodes = relevancyCompetitionCodes,
                shouldShowCompetitionBadge = shouldShowCompetitionBadge ?: throw
                        Util.missingProperty("shouldShowCompetitionBadge",
                                "shouldShowCompetitionBadge", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Configuration?) {
        // A null value throws NullPointerException with this message, so a nullable value has to
        // go through nullSafe().
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Keys are written in the order the data class declares them, including the three nullable
        // ones.
        writer.beginObject()
        writer.name("competitionName")
        mapOfLanguageStringAdapter.toJson(writer, value_!!.competitionName)
        writer.name("competitionCode")
        stringAdapter.toJson(writer, value_.competitionCode)
        writer.name("competitionId")
        stringAdapter.toJson(writer, value_.competitionId)
        writer.name("invitee")
        nullableInviteeAdapter.toJson(writer, value_.invitee)
        writer.name("invitedIn")
        nullableInvitedInAdapter.toJson(writer, value_.invitedIn)
        writer.name("relevancyCompetitionCodes")
        nullableListOfStringAdapter.toJson(writer, value_.relevancyCompetitionCodes)
        writer.name("shouldShowCompetitionBadge")
        booleanAdapter.toJson(writer, value_.shouldShowCompetitionBadge)
        writer.endObject()
    }
}
