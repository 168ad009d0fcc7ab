package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [WebContainerPage] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class WebContainerPageJsonAdapter(moshi: Moshi) : JsonAdapter<WebContainerPage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("model")

    private val adapterWebContainerModel: JsonAdapter<WebContainerModel> =
        moshi.adapter(WebContainerModel::class.java, emptySet(), "content")

    override fun toString(): String = "GeneratedJsonAdapter(WebContainerPage)"

    override fun fromJson(reader: JsonReader): WebContainerPage {
        var content: WebContainerModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> content = adapterWebContainerModel.fromJson(reader) ?: throw Util.unexpectedNull("content", "model", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WebContainerPage(
            content = content ?: throw Util.missingProperty("content", "model", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: WebContainerPage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("model")
        adapterWebContainerModel.toJson(writer, value_.content)
        writer.endObject()
    }
}
