/*
 * Turns the VAR check object of a match event between JSON and PostFspEvent.VarInfo, in the same
 * way as the event adapter. fromJson matches each key to one of three enum adapters and builds the
 * value once the object ends. toJson writes status, result and reason back in that order. Moshi
 * finds this class by its name when it needs an adapter for the annotated VarInfo class, as for
 * varInfo in the event.
 */
package com.bradara.features.eidos.api.models.liveblog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Every field is optional: absent keys and explicit nulls both give null.
 */
public class PostFspEvent_VarInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PostFspEvent.VarInfo>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("status", "result", "reason")

  private val nullableStatusAdapter: JsonAdapter<PostFspEvent.VarInfo.Status?> =
      moshi.adapter(PostFspEvent.VarInfo.Status::class.java, emptySet(), "status")

  /**
   * Result and Reason each have only the constant NONE. Any other string under result or reason
   * fails the read.
   */
  private val nullableResultAdapter: JsonAdapter<PostFspEvent.VarInfo.Result?> =
      moshi.adapter(PostFspEvent.VarInfo.Result::class.java, emptySet(), "result")

  private val nullableReasonAdapter: JsonAdapter<PostFspEvent.VarInfo.Reason?> =
      moshi.adapter(PostFspEvent.VarInfo.Reason::class.java, emptySet(), "reason")

  public override fun toString(): String = "GeneratedJsonAdapter(PostFspEvent.VarInfo)"

  public override fun fromJson(reader: JsonReader): PostFspEvent.VarInfo {
    var status: PostFspEvent.VarInfo.Status? = null
    var result: PostFspEvent.VarInfo.Result? = null
    var reason: PostFspEvent.VarInfo.Reason? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Branches 0 to 2 follow the options order of status, result and reason. A repeated key
      // keeps its last value.
      when (reader.selectName(options)) {
        0 -> status = nullableStatusAdapter.fromJson(reader)
        1 -> result = nullableResultAdapter.fromJson(reader)
        2 -> reason = nullableReasonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With every property nullable, an empty object gives a VarInfo of three nulls.
    return PostFspEvent.VarInfo(
        status = status,
        result = result,
        reason = reason
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PostFspEvent.VarInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableStatusAdapter.toJson(writer, value_.status)
    writer.name("result")
    nullableResultAdapter.toJson(writer, value_.result)
    writer.name("reason")
    nullableReasonAdapter.toJson(writer, value_.reason)
    writer.endObject()
  }
}
