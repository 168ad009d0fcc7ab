/*
 * Converts between JSON objects and PollDataModel.SponsorModel.Config, whose three strings and two
 * ints are all required. fromJson reads keys in any order into locals and rejects a JSON null as
 * soon as it is read. A key that never appears is rejected once the object is closed, and the
 * value is then built with named arguments. toJson writes the five fields back in name-table
 * order.
 */
package com.bradara.feature.pollgames.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class PollDataModel_SponsorModel_ConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<PollDataModel.SponsorModel.Config>() {
  /**
   * The index in this list is the branch number in fromJson, so "titleColor" is 3 and
   * "backgroundColor" is 4.
   */
  val options: JsonReader.Options = JsonReader.Options.of("title", "logoUrl", "trackingName",
        "titleColor", "backgroundColor")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  /**
   * Built for the primitive int type and shared by titleColor and backgroundColor.
   */
  val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
      "titleColor")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): PollDataModel.SponsorModel.Config {
    reader.beginObject()

    var title: String? = null
    var logoUrl: String? = null
    var trackingName: String? = null
    var titleColor: Int? = null
    var backgroundColor: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          title = this.stringAdapter.fromJson(reader)
          // A title that is present but null fails here with the reader's path. An absent title
          // fails later, in the constructor call.
          if (title == null) throw Util.unexpectedNull("title", "title", reader)
        }
        1 -> {
          logoUrl = this.stringAdapter.fromJson(reader)
          if (logoUrl == null) throw Util.unexpectedNull("logoUrl", "logoUrl", reader)
        }
        2 -> {
          trackingName = this.stringAdapter.fromJson(reader)
          if (trackingName == null) throw Util.unexpectedNull("trackingName", "trackingName", reader)
        }
        3 -> {
          titleColor = this.intAdapter.fromJson(reader)
          if (titleColor == null) throw Util.unexpectedNull("titleColor", "titleColor", reader)
        }
        4 -> {
          backgroundColor = this.intAdapter.fromJson(reader)
          if (backgroundColor == null) throw Util.unexpectedNull("backgroundColor", "backgroundColor", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are reported in argument order, so an object lacking both logoUrl and
    // backgroundColor fails naming logoUrl.
    return PollDataModel.SponsorModel.Config(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        logoUrl = logoUrl ?: throw Util.missingProperty("logoUrl", "logoUrl", reader),
        trackingName = trackingName ?: throw Util.missingProperty("trackingName", "trackingName", reader),
        titleColor = titleColor ?: throw Util.missingProperty("titleColor", "titleColor", reader),
        backgroundColor = backgroundColor ?: throw Util.missingProperty("backgroundColor", "backgroundColor",
            reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: PollDataModel.SponsorModel.Config?) {
    // Same contract as the other adapters: a null value must be handled by a nullSafe wrapper
    // before reaching this method.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    this.stringAdapter.toJson(writer, value.title)
    writer.name("logoUrl")
    this.stringAdapter.toJson(writer, value.logoUrl)
    writer.name("trackingName")
    this.stringAdapter.toJson(writer, value.trackingName)
    writer.name("titleColor")
    this.intAdapter.toJson(writer, value.titleColor)
    writer.name("backgroundColor")
    this.intAdapter.toJson(writer, value.backgroundColor)
    writer.endObject()
  }

  /**
   * 55 is the exact result length: 21 for the prefix, 33 for the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("PollDataModel.SponsorModel.Config").append(')')
    }
}
