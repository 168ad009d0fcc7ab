/*
 * Converts LiveBlogContentDataAttributes to and from a JSON object whose six keys are all optional
 * and all nullable. fromJson matches each key against the options table by index and routes it to
 * the adapter for that field's type. A key that is absent and a key given as JSON null both leave
 * the field null, and unknown keys are dropped. toJson writes the same six keys in table order, so
 * reading and writing stay symmetric apart from the skipped keys.
 */
package com.bradara.android.core.api.eidos.model.liveblog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.bradara.android.core.api.eidos.model.MainAttributes
import com.bradara.android.core.api.eidos.model.MediaInfoAttributes
import java.util.Date

public class LiveBlogContentDataAttributesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LiveBlogContentDataAttributes>() {
  /**
   * Each position in this table is the number selectName returns, so the branches in fromJson
   * depend on this order. The JSON key "firstPublicationDate" fills the property publicationDate.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstPublicationDate", "main",
      "language", "webReference", "mediaInfo", "hideFromApp")

  /**
   * The last argument is only the property name Moshi uses in error messages, which is why it
   * reads "publicationDate" rather than the JSON key.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "publicationDate")

  private val nullableMainAttributesAdapter: JsonAdapter<MainAttributes?> =
      moshi.adapter(MainAttributes::class.java, emptySet(), "main")

  /**
   * One shared adapter reads and writes both language and webReference.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "language")

  private val nullableMediaInfoAttributesAdapter: JsonAdapter<MediaInfoAttributes?> =
      moshi.adapter(MediaInfoAttributes::class.java, emptySet(), "mediaInfo")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hideFromApp")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("LiveBlogContentDataAttributes").append(')')
    }

  /**
   * If a key appears twice, the later value overwrites the earlier one. Because no field is
   * required, an empty object {} gives an instance with every field null.
   */
  public override fun fromJson(reader: JsonReader): LiveBlogContentDataAttributes {
    var publicationDate: Date? = null
    var main: MainAttributes? = null
    var language: String? = null
    var webReference: String? = null
    var mediaInfo: MediaInfoAttributes? = null
    var hideFromApp: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> publicationDate = nullableDateAdapter.fromJson(reader)
        1 -> main = nullableMainAttributesAdapter.fromJson(reader)
        2 -> language = nullableStringAdapter.fromJson(reader)
        3 -> webReference = nullableStringAdapter.fromJson(reader)
        4 -> mediaInfo = nullableMediaInfoAttributesAdapter.fromJson(reader)
        5 -> hideFromApp = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped as well as the name so that the reader moves past a nested object
          // or array whole, and the next hasNext call lands on a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LiveBlogContentDataAttributes(
        publicationDate = publicationDate,
        main = main,
        language = language,
        webReference = webReference,
        mediaInfo = mediaInfo,
        hideFromApp = hideFromApp
    )
  }

  /**
   * A null field is still written as its name followed by a null value; whether that pair shows up
   * in the output is up to the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: LiveBlogContentDataAttributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstPublicationDate")
    nullableDateAdapter.toJson(writer, value_.publicationDate)
    writer.name("main")
    nullableMainAttributesAdapter.toJson(writer, value_.main)
    writer.name("language")
    nullableStringAdapter.toJson(writer, value_.language)
    writer.name("webReference")
    nullableStringAdapter.toJson(writer, value_.webReference)
    writer.name("mediaInfo")
    nullableMediaInfoAttributesAdapter.toJson(writer, value_.mediaInfo)
    writer.name("hideFromApp")
    nullableBooleanAdapter.toJson(writer, value_.hideFromApp)
    writer.endObject()
  }
}
