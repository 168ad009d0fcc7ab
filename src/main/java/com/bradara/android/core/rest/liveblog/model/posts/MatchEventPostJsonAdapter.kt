/*
 * Reads and writes MatchEventPost as a JSON object with capitalised keys such as EventEnumType and
 * MinuteFrontEnd. fromJson collects values from any key order into locals and tracks in a bitmask
 * which optional constructor arguments were seen. It then builds the object with the plain
 * constructor or with Kotlin's default-arguments constructor, found by reflection and cached, and
 * afterwards assigns id and publicationDate. Six constructor fields are required, while subType
 * and eventPhase accept null. toJson writes all ten keys in a fixed order.
 */
package com.bradara.android.core.rest.liveblog.model.posts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.android.core.rest.model.match.MatchEventSubType
import com.bradara.android.core.rest.model.match.MatchEventType
import java.lang.reflect.Constructor
import java.util.Date

class MatchEventPostJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MatchEventPost>() {
    /**
     * Key order here defines the indices that selectName returns in fromJson, so inserting or
     * reordering a name shifts every branch of the when below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "EventEnumType",
            "EventEnumSubType",
            "Phase",
            "MinuteFrontEnd",
            "TranslatedEvent",
            "IdTeam",
            "IdTeamTo",
            "StrTime",
            "id",
            "publicationDate",
        )

    private val typeAdapter: JsonAdapter<MatchEventType> =
        moshi.adapter(
            MatchEventType::class.java,
            emptySet(),
            "type",
        )

    private val subTypeAdapter: JsonAdapter<MatchEventSubType> =
        moshi.adapter(
            MatchEventSubType::class.java,
            emptySet(),
            "subType",
        )

    private val phaseAdapter: JsonAdapter<MatchEventPost.Phase> =
        moshi.adapter(
            MatchEventPost.Phase::class.java,
            emptySet(),
            "eventPhase",
        )

    /**
     * Shared by the five string constructor fields; each branch turns a JSON null from this
     * adapter into an error itself.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "minuteDisplayString",
        )

    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    private val publicationDateAdapter: JsonAdapter<Date> =
        moshi.adapter(
            Date::class.java,
            emptySet(),
            "publicationDate",
        )

    @Volatile
    private var cachedConstructor: Constructor<MatchEventPost>? = null

    public override fun fromJson(reader: JsonReader): MatchEventPost? {
        var type: MatchEventType? = null
        var subType: MatchEventSubType? = null
        var eventPhase: MatchEventPost.Phase? = null
        var minuteDisplayString: String? = null
        var autoText: String? = null
        var primaryTeamId: String? = null
        var secondaryTeamId: String? = null
        var additionalTime: String? = null
        var id: String? = null
        var publicationDate: Date? = null
        // Each bit stands for a constructor parameter by position; a set bit asks the
        // default-arguments constructor to use the declared default, so bits 1 and 2 are cleared
        // when EventEnumSubType and Phase appear.
        var mask0 = -1
        // id and publicationDate are not constructor arguments, so these flags record whether the
        // keys appeared at all, letting an explicit null still overwrite the property after
        // construction.
        var idSet = false
        var publicationDateSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its whole value, nested objects
                    // included, so extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null here fails at once with unexpectedNull; an absent key fails
                    // later with missingProperty when the object is built.
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "EventEnumType", reader)
                }

                1 -> {
                    subType = subTypeAdapter.fromJson(reader)
                    // The bit is cleared even when the value is null, so an explicit null
                    // overrides the default rather than triggering it.
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    eventPhase = phaseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    minuteDisplayString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minuteDisplayString", "MinuteFrontEnd", reader)
                }

                4 -> {
                    autoText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("autoText", "TranslatedEvent", reader)
                }

                5 -> {
                    primaryTeamId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("primaryTeamId", "IdTeam", reader)
                }

                6 -> {
                    secondaryTeamId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secondaryTeamId", "IdTeamTo", reader)
                }

                7 -> {
                    additionalTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("additionalTime", "StrTime", reader)
                }

                8 -> {
                    id = idAdapter.fromJson(reader)
                    idSet = true
                }

                9 -> {
                    publicationDate = publicationDateAdapter.fromJson(reader)
                    publicationDateSet = true
                }
            }
        }
        reader.endObject()
        // -7 is -1 with bits 1 and 2 cleared, so both optional keys were present and the plain
        // constructor receives them directly. If only EventEnumSubType appeared, mask0 is -3, bit
        // 2 stays set, and the else branch lets the constructor default eventPhase.
        val result = if (mask0 == -7) {
            MatchEventPost(
                type = type ?: throw Util.missingProperty("type", "EventEnumType", reader),
                minuteDisplayString = minuteDisplayString ?: throw Util.missingProperty("minuteDisplayString", "MinuteFrontEnd", reader),
                autoText = autoText ?: throw Util.missingProperty("autoText", "TranslatedEvent", reader),
                primaryTeamId = primaryTeamId ?: throw Util.missingProperty("primaryTeamId", "IdTeam", reader),
                secondaryTeamId = secondaryTeamId ?: throw Util.missingProperty("secondaryTeamId", "IdTeamTo", reader),
                additionalTime = additionalTime ?: throw Util.missingProperty("additionalTime", "StrTime", reader),
                subType = subType,
                eventPhase = eventPhase,
            )
        } else {
            // Some defaulted parameters were absent: go through the synthetic default-arguments constructor.
            var localConstructor = cachedConstructor
            if (localConstructor == null) {
                // Parameter classes must match the primary constructor in order, followed by the
                // int mask and the marker type that Kotlin adds to the synthetic constructor; a
                // mismatch fails here with NoSuchMethodException.
                localConstructor = MatchEventPost::class.java.getDeclaredConstructor(
                    MatchEventType::class.java,
                    MatchEventSubType::class.java,
                    MatchEventPost.Phase::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                cachedConstructor = localConstructor
            }
            // The null placeholders passed for subType and eventPhase are ignored wherever their
            // mask bit is still set.
            localConstructor.newInstance(
                /* 0 */ type ?: throw Util.missingProperty("type", "EventEnumType", reader),
                /* 1 */ subType,
                /* 2 */ eventPhase,
                /* 3 */ minuteDisplayString ?: throw Util.missingProperty("minuteDisplayString", "MinuteFrontEnd", reader),
                /* 4 */ autoText ?: throw Util.missingProperty("autoText", "TranslatedEvent", reader),
                /* 5 */ primaryTeamId ?: throw Util.missingProperty("primaryTeamId", "IdTeam", reader),
                /* 6 */ secondaryTeamId ?: throw Util.missingProperty("secondaryTeamId", "IdTeamTo", reader),
                /* 7 */ additionalTime ?: throw Util.missingProperty("additionalTime", "StrTime", reader),
                /* 8 */ mask0,
                /* 9 */ null,
            )
        }
        // Assigned only when the key was present, so an absent key keeps whatever value the
        // constructed object already holds.
        if (idSet) {
            result.id = id
        }
        if (publicationDateSet) {
            result.publicationDate = publicationDate
        }
        return result
    }

    @Suppress("DEPRECATION")
    public override fun toJson(writer: JsonWriter, value: MatchEventPost?) {
        // Null is rejected here; callers that need to write a null post wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including nullable ones; whether a null value's key appears in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("EventEnumType")
        typeAdapter.toJson(writer, value.type)
        writer.name("EventEnumSubType")
        subTypeAdapter.toJson(writer, value.subType)
        writer.name("Phase")
        phaseAdapter.toJson(writer, value.eventPhase)
        writer.name("MinuteFrontEnd")
        stringAdapter.toJson(writer, value.minuteDisplayString)
        writer.name("TranslatedEvent")
        stringAdapter.toJson(writer, value.autoText)
        writer.name("IdTeam")
        stringAdapter.toJson(writer, value.primaryTeamId)
        writer.name("IdTeamTo")
        stringAdapter.toJson(writer, value.secondaryTeamId)
        writer.name("StrTime")
        stringAdapter.toJson(writer, value.additionalTime)
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("publicationDate")
        publicationDateAdapter.toJson(writer, value.publicationDate)
        writer.endObject()
    }

    @Suppress("DEPRECATION", "DEPRECATION")
    public override fun toString(): String =
        buildString(36) {
            append("GeneratedJsonAdapter(MatchEventPost)")
        }

}
