/*
 * Reads and writes CardData with the keys id, be_played and start_date. fromJson fills nullable
 * locals and records in a bit mask which of the defaulted parameters were actually read. It then
 * calls, by reflection, the CardData constructor that takes that mask and a
 * DefaultConstructorMarker, so an absent id or be_played takes the default declared on CardData.
 * start_date has no default and must be present and non-null.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class CardDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CardData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "be_played", "start_date")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "bePlayed")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "startDate")

    @Volatile
    private var constructorRef: Constructor<CardData>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter").append('(').append("CardData").append(')')
    }

    override fun fromJson(reader: JsonReader): CardData {
        reader.beginObject()
        // 0 and true are placeholders only: when a key is absent, its mask bit stays set and the
        // constructor uses CardData's own default instead.
        var id: Int? = 0
        var bePlayed: Boolean? = true
        var startDate: String? = null
        // Bits 0 and 1 stand for id and bePlayed, the parameters with defaults, and are cleared
        // when their keys are read.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and (0b01.inv())
                }
                1 -> {
                    bePlayed = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bePlayed", "be_played", reader)
                    mask = mask and (0b10.inv())
                }
                2 -> startDate = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("startDate", "start_date", reader)
            }
        }
        reader.endObject()
        // The parameter types must match that constructor exactly: the primitive Int and Boolean,
        // then String, then the mask Int and the marker. Otherwise getDeclaredConstructor throws
        // NoSuchMethodException.
        val localConstructor = constructorRef ?: CardData::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java
        ).also { constructorRef = it }
        // Example: with only be_played=false and start_date read, mask is -1 with bit 1 cleared.
        // Bit 0 stays set, so id gets CardData's default and bePlayed is false. The trailing null
        // fills the marker.
        return localConstructor.newInstance(
            id,
            bePlayed,
            startDate ?: throw Util.missingProperty("startDate", "start_date", reader),
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: CardData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("be_played")
        booleanAdapter.toJson(writer, value_.bePlayed)
        writer.name("start_date")
        stringAdapter.toJson(writer, value_.startDate)
        writer.endObject()
    }
}
