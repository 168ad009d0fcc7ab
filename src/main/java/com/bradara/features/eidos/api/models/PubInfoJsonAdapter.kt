/*
 * Converts a JSON object with a publication time and a status into PubInfo and back; both fields
 * are optional and a missing or null one stays null. Values go through adapters taken from the
 * Moshi passed in, and toJson writes both names in order.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

/**
 * Reads and writes [PubInfo] under its JSON names. Written by hand in the form of Moshi's
 * generated adapters (no code generator runs in this build).
 */
class PubInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PubInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("publicationTime", "status")

    /**
     * Moshi has no built-in Date adapter, so the Moshi given must have one registered or this
     * constructor fails.
     */
    private val adapterDateNullable: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "publicationTime")

    /**
     * With Moshi's built-in enum adapter only "LIVE" reads; any other status string fails the read
     * rather than becoming null.
     */
    private val adapterStatusNullable: JsonAdapter<PubInfo.Status?> =
        moshi.adapter(PubInfo.Status::class.java, emptySet(), "status")

    override fun toString(): String = "GeneratedJsonAdapter(PubInfo)"

    override fun fromJson(reader: JsonReader): PubInfo {
        var publicationTime: Date? = null
        var status: PubInfo.Status? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> publicationTime = adapterDateNullable.fromJson(reader)
                1 -> status = adapterStatusNullable.fromJson(reader)
                -1 -> {
                    // Unknown names are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PubInfo(
            publicationTime = publicationTime,
            status = status,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PubInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("publicationTime")
        adapterDateNullable.toJson(writer, value_.publicationTime)
        writer.name("status")
        adapterStatusNullable.toJson(writer, value_.status)
        writer.endObject()
    }
}
