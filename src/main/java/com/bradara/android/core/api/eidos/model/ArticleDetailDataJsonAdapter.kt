/*
 * Maps an article-detail JSON object to ArticleDetailData and back, and renames the JSON key
 * "foreignId" to the trackingId property. The options table fixes the index that selectName
 * returns for each key, so the when branches in fromJson must keep the same order as the key list
 * in options. The field adapters come from the Moshi instance at construction, and one String
 * adapter serves id, description, trackingId and title.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.features.eidos.api.models.PubInfo

internal class ArticleDetailDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ArticleDetailData>() {
  /**
   * Every field but pubInfo is required. An explicit JSON null throws unexpectedNull at once, while an absent
   * key throws missingProperty after the object ends. A repeated key keeps its last value.
   */
  public override fun fromJson(reader: JsonReader): ArticleDetailData {
    var id: String? = null
    var description: String? = null
    var trackingId: String? = null
    var attributes: Attributes? = null
    var files: Files<ArticleDetailDocument>? = null
    var title: String? = null
    var pubInfo: PubInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> description = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        // Errors name both the property trackingId and the JSON key foreignId, so a message points
        // at the actual key in the payload.
        2 -> trackingId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trackingId",
            "foreignId", reader)
        3 -> attributes = this.attributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes",
            "attributes", reader)
        4 -> files = this.filesOfArticleDetailDocumentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("files",
            "files", reader)
        5 -> title = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        // pubInfo is the one field that accepts a JSON null, and a null value or an absent key
        // both leave it null, matching the constructor default.
        6 -> pubInfo = this.nullablePubInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys are skipped, name then value, so extra fields in the payload are ignored
          // rather than failing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ArticleDetailData(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        trackingId = trackingId ?: throw Util.missingProperty("trackingId", "foreignId", reader),
        attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader),
        files = files ?: throw Util.missingProperty("files", "files", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        pubInfo = pubInfo
    )
  }

  /**
   * Writes only the seven constructor fields; derived properties such as headline are recomputed
   * when read back.
   */
  public override fun toJson(writer: JsonWriter, value_: ArticleDetailData?) {
    // A null value is refused here; wrapping the adapter in nullSafe deals with null before this
    // method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, value_.id)
    writer.name("description")
    this.stringAdapter.toJson(writer, value_.description)
    writer.name("foreignId")
    this.stringAdapter.toJson(writer, value_.trackingId)
    writer.name("attributes")
    this.attributesAdapter.toJson(writer, value_.attributes)
    writer.name("files")
    this.filesOfArticleDetailDocumentAdapter.toJson(writer, value_.files)
    writer.name("title")
    this.stringAdapter.toJson(writer, value_.title)
    // pubInfo is written even when null: the nullable adapter emits a JSON null, and whether the
    // key survives in the output depends on the writer's serializeNulls setting.
    writer.name("pubInfo")
    this.nullablePubInfoAdapter.toJson(writer, value_.pubInfo)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ArticleDetailData").append(')') }

  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "description", "foreignId", "attributes", "files", "title",
      "pubInfo")

  private val stringAdapter: JsonAdapter<kotlin.String> = moshi.adapter(kotlin.String::class.java, emptySet(),
      "id")

  private val attributesAdapter: JsonAdapter<Attributes> = moshi.adapter(Attributes::class.java,
      emptySet(), "attributes")

  /**
   * Typed as nullable PubInfo because fromJson keeps whatever null it returns, unlike the other
   * adapters, whose nulls become errors.
   */
  private val nullablePubInfoAdapter: JsonAdapter<PubInfo?> = moshi.adapter(PubInfo::class.java,
      emptySet(), "pubInfo")

  /**
   * Built from the parameterized type Files<ArticleDetailDocument> so that Moshi resolves the
   * generic argument rather than a raw Files.
   */
  private val filesOfArticleDetailDocumentAdapter:
      JsonAdapter<Files<ArticleDetailDocument>> =
          moshi.adapter(Types.newParameterizedType(Files::class.java,
          ArticleDetailDocument::class.java), emptySet(), "files")
}
