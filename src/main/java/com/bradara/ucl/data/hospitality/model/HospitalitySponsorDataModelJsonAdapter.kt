/*
 * Reads and writes a HospitalitySponsorDataModel as a JSON object with seven keys. The String,
 * Boolean and Int adapters are fetched from Moshi once at construction and reused on every call.
 * fromJson matches keys by index, skips unknown ones and throws on an explicit null for any known
 * key. After the object closes, it throws for any required field that never appeared, while
 * canHaveGuests may be absent. toJson writes all seven fields in a fixed order and rejects a null
 * value.
 */
package com.bradara.ucl.data.hospitality.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class HospitalitySponsorDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<HospitalitySponsorDataModel>() {

    /**
     * The position of each name is the index that selectName returns, so reordering this list
     * requires renumbering the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "canHaveGuests",
        "title",
        "trackingName",
        "logoUrl",
        "titleColor",
        "backgroundColor",
    )

    /**
     * This one String adapter serves id, title, trackingName and logoUrl.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "canHaveGuests")

    /**
     * This one Int adapter serves both titleColor and backgroundColor.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "titleColor")

    override fun fromJson(reader: JsonReader): HospitalitySponsorDataModel {
        // A null local means the key has not been seen yet, which is how missing required fields
        // are detected once the loop ends.
        var id: String? = null
        // Missing "canHaveGuests" falls back to the constructor default
        var canHaveGuests: Boolean = true
        var title: String? = null
        var trackingName: String? = null
        var logoUrl: String? = null
        var titleColor: Int? = null
        var backgroundColor: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unrecognized key is consumed together with its value so the reader stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null fails here at once, with a different error from a key that
                // is missing altogether.
                0 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> canHaveGuests = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "canHaveGuests",
                    "canHaveGuests",
                    reader
                )
                2 -> title = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> trackingName = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("trackingName", "trackingName", reader)
                4 -> logoUrl = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logoUrl", "logoUrl", reader)
                5 -> titleColor = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "titleColor",
                    "titleColor",
                    reader
                )
                6 -> backgroundColor = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "backgroundColor",
                    "backgroundColor",
                    reader
                )
            }
        }
        reader.endObject()
        // Arguments are evaluated in order, so the first absent field is the one reported. For
        // example, {"id":"a","title":"T"} fails on trackingName even though logoUrl and both
        // colors are also missing.
        return HospitalitySponsorDataModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            canHaveGuests = canHaveGuests,
            title = title ?: throw Util.missingProperty("title", "title", reader),
            trackingName = trackingName ?: throw Util.missingProperty("trackingName", "trackingName", reader),
            logoUrl = logoUrl ?: throw Util.missingProperty("logoUrl", "logoUrl", reader),
            titleColor = titleColor ?: throw Util.missingProperty("titleColor", "titleColor", reader),
            backgroundColor = backgroundColor ?: throw Util.missingProperty("backgroundColor", "backgroundColor", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HospitalitySponsorDataModel?) {
        val value: HospitalitySponsorDataModel =
            value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // canHaveGuests is always written, even when it equals its default, so the output has
        // every key that fromJson reads.
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("canHaveGuests")
        this.booleanAdapter.toJson(writer, value.canHaveGuests)
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("trackingName")
        this.stringAdapter.toJson(writer, value.trackingName)
        writer.name("logoUrl")
        this.stringAdapter.toJson(writer, value.logoUrl)
        writer.name("titleColor")
        this.intAdapter.toJson(writer, value.titleColor)
        writer.name("backgroundColor")
        this.intAdapter.toJson(writer, value.backgroundColor)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HospitalitySponsorDataModel)"
}
