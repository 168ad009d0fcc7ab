/*
 * Converts Season to and from JSON, with both fields optional. fromJson reads keys in any order,
 * skips unknown ones and leaves an absent key's field null, so nothing in the object is required.
 * toJson always writes both keys in a fixed order, passing a null field on to the nullable
 * adapters.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class SeasonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Season>() {

    /**
     * Index 0 and 1 here match the two branches in fromJson's when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "active_temp_landing_page",
        "banners"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "activeTempLandingPage")

    /**
     * Parsing of the nested banners object is handed to whatever adapter the Moshi instance gives
     * for Banners.
     */
    private val nullableBannersAdapter: JsonAdapter<Banners?> =
        moshi.adapter(Banners::class.java, emptySet(), "banners")

    override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(Season)") }

    override fun fromJson(reader: JsonReader): Season {
        var activeTempLandingPage: String? = null
        var banners: Banners? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An absent key and an explicit null both end as null, so the two cases cannot be
                // told apart after parsing.
                0 -> activeTempLandingPage = nullableStringAdapter.fromJson(reader)
                1 -> banners = nullableBannersAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Season(
            activeTempLandingPage = activeTempLandingPage,
            banners = banners
        )
    }

    override fun toJson(writer: JsonWriter, value_: Season?) {
        // A null Season is rejected; wrap the adapter in nullSafe() to write one.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("active_temp_landing_page")
        nullableStringAdapter.toJson(writer, value_.activeTempLandingPage)
        writer.name("banners")
        nullableBannersAdapter.toJson(writer, value_.banners)
        writer.endObject()
    }
}
