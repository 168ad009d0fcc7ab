/*
 * Converts live-blog event JSON objects to PostEvent and back with Moshi, mapping wire keys such
 * as idTeam and eventStrTime to PostEvent properties such as primaryTeamId and additionalTime.
 * fromJson reads keys in any order into locals, then builds PostEvent in one constructor call.
 * toJson writes the same seventeen keys in a fixed order. Every field is nullable, so an absent
 * key simply stays null and no key is required.
 */
package com.bradara.android.core.api.eidos.model.liveblog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PostEventJsonAdapter(moshi: Moshi) : JsonAdapter<PostEvent>() {
    /**
     * Each name's index here is the case number in fromJson's when block; for example "idTeam" at
     * index 5 fills primaryTeamId. Inserting or reordering a name without renumbering the cases
     * shifts every later field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("eventDisplayMinute", "eventTranslationFormatted", "eventStrTime",
            "eventType", "eventSubType", "idTeam", "idTeamTo", "idMatch", "eventPhase", "idPlayer", "imageUrlPlayer", "namePlayer",
            "fieldPositionPlayer", "idPlayerTo", "imageUrlPlayerTo", "namePlayerTo", "fieldPositionPlayerTo")

    /**
     * One nullable String adapter serves all fourteen string fields; the last argument only labels
     * the lookup in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "eventDisplayMinute")

    /**
     * Type, SubType and Phase each get their own adapter from the Moshi instance, so how an
     * unrecognised value is handled depends on what that instance supplies.
     */
    private val typeAdapter: JsonAdapter<PostEvent.Type?> = moshi.adapter(PostEvent.Type::class.java,
            emptySet(), "type")

    private val subTypeAdapter: JsonAdapter<PostEvent.SubType?> = moshi.adapter(PostEvent.SubType::class.java,
            emptySet(), "subType")

    private val phaseAdapter: JsonAdapter<PostEvent.Phase?> = moshi.adapter(PostEvent.Phase::class.java,
            emptySet(), "phase")

    override fun fromJson(reader: JsonReader): PostEvent {
        reader.beginObject()
        var eventDisplayMinute: String? = null
        var eventTranslationFormatted: String? = null
        var eventStrTime: String? = null
        var type: PostEvent.Type? = null
        var subType: PostEvent.SubType? = null
        var primaryTeamId: String? = null
        var secondaryTeamId: String? = null
        var matchId: String? = null
        var phase: PostEvent.Phase? = null
        var primaryPlayerId: String? = null
        var primaryPlayerImageUrl: String? = null
        var primaryPlayerName: String? = null
        var primaryPlayerFieldPosition: String? = null
        var secondaryPlayerId: String? = null
        var secondaryPlayerImageUrl: String? = null
        var secondaryPlayerName: String? = null
        var secondaryPlayerFieldPosition: String? = null
        // A key that appears twice overwrites its earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            @Suppress("KotlinConstantConditions")
            when (reader.selectName(options)) {
                0 -> eventDisplayMinute = stringAdapter.fromJson(reader)
                1 -> eventTranslationFormatted = stringAdapter.fromJson(reader)
                2 -> eventStrTime = stringAdapter.fromJson(reader)
                3 -> type = typeAdapter.fromJson(reader)
                4 -> subType = subTypeAdapter.fromJson(reader)
                5 -> primaryTeamId = stringAdapter.fromJson(reader)
                6 -> secondaryTeamId = stringAdapter.fromJson(reader)
                7 -> matchId = stringAdapter.fromJson(reader)
                8 -> phase = phaseAdapter.fromJson(reader)
                9 -> primaryPlayerId = stringAdapter.fromJson(reader)
                10 -> primaryPlayerImageUrl = stringAdapter.fromJson(reader)
                11 -> primaryPlayerName = stringAdapter.fromJson(reader)
                12 -> primaryPlayerFieldPosition = stringAdapter.fromJson(reader)
                13 -> secondaryPlayerId = stringAdapter.fromJson(reader)
                14 -> secondaryPlayerImageUrl = stringAdapter.fromJson(reader)
                15 -> secondaryPlayerName = stringAdapter.fromJson(reader)
                16 -> secondaryPlayerFieldPosition = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unconsumed, so both the name and its
                    // value are skipped before the next pass of the loop.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the caller's reader sits after this object, for example at
        // the next element of an enclosing array.
        reader.endObject()
        // Arguments are positional and must follow PostEvent's constructor order; the eventStrTime
        // local lands in the slot that toJson later reads as additionalTime.
        return PostEvent(eventDisplayMinute, eventTranslationFormatted, eventStrTime, type, subType, primaryTeamId,
                secondaryTeamId, matchId, phase, primaryPlayerId, primaryPlayerImageUrl, primaryPlayerName,
                primaryPlayerFieldPosition, secondaryPlayerId, secondaryPlayerImageUrl, secondaryPlayerName,
                secondaryPlayerFieldPosition)
    }

    /**
     * A null PostEvent is rejected with NullPointerException; callers writing nullable values must
     * wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PostEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, even for null properties; under Moshi's default of not serializing
        // nulls, those keys drop out of the output.
        writer.beginObject()
        writer.name("eventDisplayMinute")
        stringAdapter.toJson(writer, value_.eventDisplayMinute)
        writer.name("eventTranslationFormatted")
        stringAdapter.toJson(writer, value_.eventTranslationFormatted)
        writer.name("eventStrTime")
        // The JSON key eventStrTime is fed from additionalTime, mirroring how fromJson fills that
        // constructor slot.
        stringAdapter.toJson(writer, value_.additionalTime)
        writer.name("eventType")
        typeAdapter.toJson(writer, value_.type)
        writer.name("eventSubType")
        subTypeAdapter.toJson(writer, value_.subType)
        writer.name("idTeam")
        stringAdapter.toJson(writer, value_.primaryTeamId)
        writer.name("idTeamTo")
        stringAdapter.toJson(writer, value_.secondaryTeamId)
        writer.name("idMatch")
        stringAdapter.toJson(writer, value_.matchId)
        writer.name("eventPhase")
        phaseAdapter.toJson(writer, value_.phase)
        writer.name("idPlayer")
        stringAdapter.toJson(writer, value_.primaryPlayerId)
        writer.name("imageUrlPlayer")
        stringAdapter.toJson(writer, value_.primaryPlayerImageUrl)
        writer.name("namePlayer")
        stringAdapter.toJson(writer, value_.primaryPlayerName)
        writer.name("fieldPositionPlayer")
        stringAdapter.toJson(writer, value_.primaryPlayerFieldPosition)
        writer.name("idPlayerTo")
        stringAdapter.toJson(writer, value_.secondaryPlayerId)
        writer.name("imageUrlPlayerTo")
        stringAdapter.toJson(writer, value_.secondaryPlayerImageUrl)
        writer.name("namePlayerTo")
        stringAdapter.toJson(writer, value_.secondaryPlayerName)
        writer.name("fieldPositionPlayerTo")
        stringAdapter.toJson(writer, value_.secondaryPlayerFieldPosition)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type, which is what appears when the adapter is
     * printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(PostEvent)"
    }
}
