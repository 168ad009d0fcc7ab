/*
 * Reads and writes VideoAttributes as a JSON object, mapping firstPublicationDate to
 * publicationDate and every other key to the property of the same name. Each field has its own
 * delegate adapter, taken from the Moshi instance when the adapter is constructed. fromJson
 * gathers values into local nullables while it loops over the keys, then builds the object after
 * endObject. publicationDate and main are required, while footballEntities and mediaInfo may be
 * absent or null.
 */
package com.bradara.features.eidos.api.models

import com.bradara.android.core.api.eidos.model.FootballEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class VideoAttributesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VideoAttributes>() {
  /**
   * Order matters: selectName returns a position in this list, and the when branches in fromJson
   * match on that number (0 is firstPublicationDate, 3 is mediaInfo).
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("firstPublicationDate", "main", "footballEntities", "mediaInfo")
  private val publicationDateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java,
      emptySet(), "publicationDate")
  private val mainAdapter: JsonAdapter<MainAttributes> = moshi.adapter<MainAttributes>(MainAttributes::class.java,
      emptySet(), "main")
  /**
   * Built with Types.newParameterizedType so that the FootballEntity element type is kept; the raw
   * List class alone would not carry it.
   */
  private val footballEntitiesAdapter: JsonAdapter<List<FootballEntity>> =
      moshi.adapter<List<FootballEntity>>(Types.newParameterizedType(List::class.java,
      FootballEntity::class.java), emptySet(), "footballEntities")
  private val mediaInfoAdapter: JsonAdapter<MediaInfoAttributes> = moshi.adapter<MediaInfoAttributes>(MediaInfoAttributes::class.java,
      emptySet(), "mediaInfo")

  public override fun fromJson(reader: JsonReader): VideoAttributes {
    var publicationDate: Date? = null
    var main: MainAttributes? = null
    var footballEntities: List<FootballEntity>? = null
    var mediaInfo: MediaInfoAttributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> publicationDate = publicationDateAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("publicationDate", "firstPublicationDate", reader)
        1 -> main = mainAdapter.fromJson(reader) ?: throw Util.unexpectedNull("main", "main",
            reader)
        // No null check here: an explicit null and a missing key both leave the field null, and a
        // repeated key keeps its last value.
        2 -> footballEntities = footballEntitiesAdapter.fromJson(reader)
        3 -> mediaInfo = mediaInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VideoAttributes(
        publicationDate = publicationDate ?: throw Util.missingProperty("publicationDate",
            "firstPublicationDate", reader),
        main = main ?: throw Util.missingProperty("main", "main", reader),
        footballEntities = footballEntities,
        mediaInfo = mediaInfo
    )
  }

  /**
   * Every key is written, the optional ones included, so a null footballEntities or mediaInfo is
   * still handed to its delegate to write.
   */
  public override fun toJson(writer: JsonWriter, value_: VideoAttributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstPublicationDate")
    publicationDateAdapter.toJson(writer, value_.publicationDate)
    writer.name("main")
    mainAdapter.toJson(writer, value_.main)
    writer.name("footballEntities")
    footballEntitiesAdapter.toJson(writer, value_.footballEntities)
    writer.name("mediaInfo")
    mediaInfoAdapter.toJson(writer, value_.mediaInfo)
    writer.endObject()
  }

  /**
   * 37 is 21 + 15 + 1, the exact length of the returned text.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("VideoAttributes").append(')') }
}
