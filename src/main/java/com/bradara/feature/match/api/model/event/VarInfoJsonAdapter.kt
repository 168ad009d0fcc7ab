/*
 * Converts VarInfo to and from a JSON object with the keys status, result and reason, and hands
 * each value to the enum adapter Moshi supplies for its type. Reading matches keys through the
 * options table, skips any other key along with its value, and leaves an absent key as null.
 * Writing emits all three keys in that order.
 */
package com.bradara.feature.match.api.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [VarInfo] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class VarInfoJsonAdapter(moshi: Moshi) : JsonAdapter<VarInfo>() {
    /**
     * selectName returns a key's position in this list, so this order must match the 0, 1 and 2
     * branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "result", "reason")

    private val adapterStatusNullable: JsonAdapter<VarInfo.Status?> =
        moshi.adapter(VarInfo.Status::class.java, emptySet(), "status")

    private val adapterResultNullable: JsonAdapter<VarInfo.Result?> =
        moshi.adapter(VarInfo.Result::class.java, emptySet(), "result")

    private val adapterReasonNullable: JsonAdapter<VarInfo.Reason?> =
        moshi.adapter(VarInfo.Reason::class.java, emptySet(), "reason")

    override fun toString(): String = "GeneratedJsonAdapter(VarInfo)"

    override fun fromJson(reader: JsonReader): VarInfo {
        var status: VarInfo.Status? = null
        var result: VarInfo.Result? = null
        var reason: VarInfo.Reason? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = adapterStatusNullable.fromJson(reader)
                1 -> result = adapterResultNullable.fromJson(reader)
                2 -> reason = adapterReasonNullable.fromJson(reader)
                -1 -> {
                    // An unknown key gives -1. Its name and then its value are consumed so that
                    // the loop can go on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VarInfo(
            status = status,
            result = result,
            reason = reason,
        )
    }

    override fun toJson(writer: JsonWriter, value_: VarInfo?) {
        if (value_ == null) {
            // A null value is refused here. Wrapping the adapter with Moshi's nullSafe handles
            // null before this adapter sees it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        adapterStatusNullable.toJson(writer, value_.status)
        writer.name("result")
        adapterResultNullable.toJson(writer, value_.result)
        writer.name("reason")
        adapterReasonNullable.toJson(writer, value_.reason)
        writer.endObject()
    }
}
