/*
 * Converts SocialContentItemAttributes to and from a JSON object with the keys "emk-postid",
 * "emk-type" and "emk-posturl". When reading, fromJson matches each key against options by index
 * and passes its value to either the String adapter or the nullable type adapter, both taken from
 * the Moshi instance. Keys it does not know are skipped. id and postUrl must be present and
 * non-null, while type may be missing or null. toJson always writes all three keys in the same
 * order.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SocialContentItemAttributesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SocialContentItemAttributes>() {

    /**
     * The order of these names sets the branch numbers in fromJson: 0 is id, 1 is type and 2 is
     * postUrl.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "emk-postid", "emk-type", "emk-posturl"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableSocialContentItemTypeAdapter: JsonAdapter<SocialContentItemType?> =
        moshi.adapter(
            SocialContentItemType::class.java,
            emptySet(),
            "type"
        )

    override fun toString(): String = "GeneratedJsonAdapter(SocialContentItemAttributes)"

    @Suppress("ComplexMethod")
    override fun fromJson(reader: JsonReader): SocialContentItemAttributes {
        var id: String? = null
        var type: SocialContentItemType? = null
        var postUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not listed in options, so an object with an extra
            // "likes" key still parses and that key is ignored.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "emk-postid", reader)
                // There is no null check here, so a JSON null or a missing "emk-type" leaves type
                // as null.
                1 -> type = nullableSocialContentItemTypeAdapter.fromJson(reader)
                2 -> postUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("postUrl", "emk-posturl", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws missingProperty here, while a key that was present but
        // null has already thrown unexpectedNull above, so the two errors tell absent and null
        // apart.
        return SocialContentItemAttributes(
            id = id ?: throw Util.missingProperty("id", "emk-postid", reader),
            type = type,
            postUrl = postUrl ?: throw Util.missingProperty("postUrl", "emk-posturl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SocialContentItemAttributes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("emk-postid")
        stringAdapter.toJson(writer, value_.id)
        writer.name("emk-type")
        nullableSocialContentItemTypeAdapter.toJson(writer, value_.type)
        writer.name("emk-posturl")
        stringAdapter.toJson(writer, value_.postUrl)
        writer.endObject()
    }
}
