/*
 * Reads and writes MatchDays JSON objects with Moshi. fromJson records in a bit mask whether the
 * defaulted items property was present. When it was, the primary constructor is called directly;
 * otherwise a reflective call to the defaults constructor lets the data class supply its own
 * default. toJson writes both keys.
 */
package com.bradara.gaminghub.predictor.core.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.gaminghub.predictor.core.model.MatchDay
import java.lang.reflect.Constructor

class MatchDaysJsonAdapter(moshi: Moshi) : JsonAdapter<MatchDays>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items", "current_match_day")

    private val listOfMatchDayAdapter: JsonAdapter<List<MatchDay>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                MatchDay::class.java
            ), emptySet(), "items"
        )

    private val nullableMatchDayAdapter: JsonAdapter<MatchDay?> =
        moshi.adapter(MatchDay::class.java, emptySet(), "currentMatchDay")

    @Volatile
    private var constructorRef: Constructor<MatchDays>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MatchDays)"

    override fun fromJson(reader: JsonReader): MatchDays {
        reader.beginObject()
        var items: List<MatchDay>? = null
        var currentMatchDay: MatchDay? = null
        // All bits start set, meaning every defaulted parameter is still to be defaulted; reading
        // items clears bit 0, turning -1 into -2.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    items = listOfMatchDayAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "items",
                        "items",
                        reader
                    )
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    // A JSON null and an absent key both leave this null with no error, since the
                    // property is nullable.
                    currentMatchDay = nullableMatchDayAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // -2 means items was read, so the primary constructor gets real values for every
        // parameter.
        if (mask0 == -2) {
            return MatchDays(items!!, currentMatchDay)
        } else {
            // Missing defaulted properties are filled in by the synthetic defaults constructor
            val localConstructor: Constructor<MatchDays> =
                this.constructorRef ?: MatchDays::class.java.getDeclaredConstructor(
                    List::class.java,
                    MatchDay::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // With mask0 still -1, bit 0 tells the constructor to ignore the null items argument
            // and use emptyList(); the trailing null fills the marker parameter.
            val instance: Any = localConstructor.newInstance(items, currentMatchDay, mask0, null)
            return instance as MatchDays
        }
    }

    override fun toJson(writer: JsonWriter, value: MatchDays?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("items")
            listOfMatchDayAdapter.toJson(writer, value.items)
            writer.name("current_match_day")
            nullableMatchDayAdapter.toJson(writer, value.currentMatchDay)
            writer.endObject()
        }
    }
}
