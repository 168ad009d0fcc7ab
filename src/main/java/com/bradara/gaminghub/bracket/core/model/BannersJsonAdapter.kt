/*
 * Parses and writes Banners as a JSON object with content_top and content_bottom, using one Banner
 * adapter from Moshi for both slots. fromJson accepts the keys in any order and skips unknown
 * names together with their values. It throws when either slot is null or absent. toJson writes
 * the top banner before the bottom one.
 */
package com.bradara.gaminghub.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BannersJsonAdapter(moshi: Moshi) : JsonAdapter<Banners>() {

    /**
     * selectName returns 0 for content_top and 1 for content_bottom. The when branches below
     * depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("content_top", "content_bottom")

    /**
     * Both fields have type Banner, so one adapter serves both of them.
     */
    private val bannerAdapter: JsonAdapter<Banner> =
        moshi.adapter(Banner::class.java, emptySet(), "contentTop")

    override fun fromJson(reader: JsonReader): Banners {
        reader.beginObject()

        var contentTop: Banner? = null
        var contentBottom: Banner? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    contentTop =
                        bannerAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "contentTop", "content_top", reader
                        )
                }
                1 -> {
                    // The explicit null check after the assignment has the same effect as the
                    // elvis throw in the content_top branch.
                    contentBottom = bannerAdapter.fromJson(reader)
                    if (contentBottom == null) {
                        throw Util.unexpectedNull("contentBottom", "content_bottom", reader)
                    }
                }
            }
        }
        reader.endObject()

        // Absence is checked only after endObject. For example, {"content_top": {...}} reaches
        // this point with contentBottom still null, and the second check throws missingProperty
        // for content_bottom.
        if (contentTop == null) {
            throw Util.missingProperty("contentTop", "content_top", reader)
        }
        if (contentBottom == null) {
            throw Util.missingProperty("contentBottom", "content_bottom", reader)
        }

        // The checks above let both locals smart-cast to non-null Banner here.
        return Banners(
            contentTop = contentTop,
            contentBottom = contentBottom
        )
    }

    override fun toJson(writer: JsonWriter, value_: Banners?) {
        if (value_ == null) {
            // A null top-level value is never written. Callers must wrap the adapter with
            // nullSafe() to get JSON null.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("content_top")
        bannerAdapter.toJson(writer, value_.contentTop)

        writer.name("content_bottom")
        bannerAdapter.toJson(writer, value_.contentBottom)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Banners)"
}
