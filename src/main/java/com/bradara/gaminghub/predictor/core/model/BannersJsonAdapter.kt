/*
 * Reads and writes Banners, the optional top and bottom pair, and hands each side to the Banner
 * adapter that Moshi resolves. Unknown keys are skipped, and a key given twice keeps its last
 * value. toJson always names both keys and passes a null side on to the nullable adapter.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Both keys are optional; an absent or null one stays null.
 */
class BannersJsonAdapter(moshi: Moshi) : JsonAdapter<Banners>() {
    private val options: JsonReader.Options = JsonReader.Options.of("top", "bottom")

    private val nullableBannerAdapter: JsonAdapter<Banner?> =
        moshi.adapter(Banner::class.java, emptySet(), "top")

    override fun toString(): String = "GeneratedJsonAdapter(Banners)"

    override fun fromJson(reader: JsonReader): Banners {
        var top: Banner? = null
        var bottom: Banner? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> top = nullableBannerAdapter.fromJson(reader)
                1 -> bottom = nullableBannerAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Banners(top = top, bottom = bottom)
    }

    override fun toJson(writer: JsonWriter, value_: Banners?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("top")
        nullableBannerAdapter.toJson(writer, value_.top)
        writer.name("bottom")
        nullableBannerAdapter.toJson(writer, value_.bottom)
        writer.endObject()
    }
}
