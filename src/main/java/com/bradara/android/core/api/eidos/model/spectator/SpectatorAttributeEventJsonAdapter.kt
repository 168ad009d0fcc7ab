/*
 * Converts SpectatorAttributeEvent to and from a JSON object whose key "type" maps to
 * typeAsString. Only type is required: a missing key or a JSON null for it throws. subTypes, date
 * and color may be absent or null, and in either case they stay null. Each value type gets its own
 * adapter from Moshi at construction, so Date handling depends on the Date adapter that this Moshi
 * instance provides. Writing always names all four keys in a fixed order.
 */
package com.bradara.android.core.api.eidos.model.spectator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class SpectatorAttributeEventJsonAdapter(moshi: Moshi) : JsonAdapter<SpectatorAttributeEvent>() {
    /**
     * Positions match the when branches below: 0 type, 1 subTypes, 2 date, 3 color.
     */
    private val options = JsonReader.Options.of("type", "subTypes", "date", "color")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "typeAsString")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "subTypes")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
            "date")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "color")

    override fun fromJson(reader: JsonReader): SpectatorAttributeEvent {
        var typeAsString: String? = null
        var subTypes: List<String>? = null
        var date: Date? = null
        var color: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors cite both the Kotlin property typeAsString and the JSON key type.
                0 -> typeAsString = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("typeAsString", "type", reader)
                // Nullable adapters pass a JSON null through, which leaves the field null just as
                // if the key were missing.
                1 -> subTypes = nullableListOfStringAdapter.fromJson(reader)
                2 -> date = nullableDateAdapter.fromJson(reader)
                3 -> color = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required field is checked only after the closing brace, so an object without type
        // fails here with missingProperty.
        return SpectatorAttributeEvent(
                typeAsString = typeAsString ?: throw Util.missingProperty("typeAsString", "type",
                        reader),
                subTypes = subTypes,
                date = date,
                color = color
        )
    }

    override fun toJson(writer: JsonWriter, value: SpectatorAttributeEvent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.typeAsString)

        writer.name("subTypes")
        // A null list is passed to the writer as null; whether the key then appears depends on the
        // writer's serializeNulls setting.
        nullableListOfStringAdapter.toJson(writer, value.subTypes)

        writer.name("date")
        nullableDateAdapter.toJson(writer, value.date)

        writer.name("color")
        nullableStringAdapter.toJson(writer, value.color)

        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(SpectatorAttributeEvent)"
}
