/*
 * Reads and writes Benefit as JSON through Moshi, delegating each field to a sub-adapter built
 * once in the constructor. fromJson matches each name against options and stores the value in a
 * local. articleTag, icon, id, status, title and type are required: they throw on an explicit null
 * as soon as read, or when the object ends if they are absent. The descriptions, backOfThePass,
 * validity and campaignUrl may be absent. toJson writes all thirteen names in a fixed order.
 */
package com.bradara.feature.fanpass.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [Benefit].
 */
class BenefitJsonAdapter(moshi: Moshi) : JsonAdapter<Benefit>() {
  /**
   * selectName returns a name's position in this list, so this order must match the numbered
   * branches in fromJson; reordering one without the other stores values in the wrong fields.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("articleTag", "backOfThePass", "description", "icon", "id",
      "promotionalDescription", "requestedDescription", "deniedDescription", "status", "title",
      "type", "validity", "campaignUrl")

  /**
   * One String adapter serves articleTag, icon and id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "articleTag")

  /**
   * Serves the five optional localized maps: backOfThePass, description and the promotional,
   * requested and denied descriptions.
   */
  private val stringMapAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "backOfThePass")

  private val statusAdapter: JsonAdapter<Benefit.Status> = moshi.adapter(Benefit.Status::class.java,
      emptySet(), "status")

  private val titleMapAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "title")

  private val typeAdapter: JsonAdapter<Benefit.Type> = moshi.adapter(Benefit.Type::class.java,
      emptySet(), "type")

  private val validityListAdapter: JsonAdapter<List<Benefit.Validity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Benefit.Validity::class.java),
      emptySet(), "validity")

  private val campaignUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "campaignUrl")

  override fun toString(): String = "GeneratedJsonAdapter(Benefit)"

  override fun fromJson(reader: JsonReader): Benefit {
    reader.beginObject()
    var articleTag: String? = null
    var backOfThePass: Map<String, String>? = null
    var description: Map<String, String>? = null
    var icon: String? = null
    var id: String? = null
    var promotionalDescription: Map<String, String>? = null
    var requestedDescription: Map<String, String>? = null
    var deniedDescription: Map<String, String>? = null
    var status: Benefit.Status? = null
    var title: Map<String, String>? = null
    var type: Benefit.Type? = null
    var validity: List<Benefit.Validity>? = null
    var campaignUrl: String? = null
    // A repeated name overwrites the earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
              articleTag = stringAdapter.fromJson(reader)
              // An explicit JSON null for a required field fails here with unexpectedNull, naming
              // the field and the reader's path, rather than at the missing-property check below.
              if (articleTag == null) {
                throw Util.unexpectedNull("articleTag", "articleTag", reader)
              }
            }
        // Optional map fields stay null both when the value is JSON null and when the name never
        // appears.
        1 -> backOfThePass = stringMapAdapter.fromJson(reader)
        2 -> description = stringMapAdapter.fromJson(reader)
        3 -> {
              icon = stringAdapter.fromJson(reader)
              if (icon == null) {
                throw Util.unexpectedNull("icon", "icon", reader)
              }
            }
        4 -> {
              id = stringAdapter.fromJson(reader)
              if (id == null) {
                throw Util.unexpectedNull("id", "id", reader)
              }
            }
        5 -> promotionalDescription = stringMapAdapter.fromJson(reader)
        6 -> requestedDescription = stringMapAdapter.fromJson(reader)
        7 -> deniedDescription = stringMapAdapter.fromJson(reader)
        8 -> {
              status = statusAdapter.fromJson(reader)
              if (status == null) {
                throw Util.unexpectedNull("status", "status", reader)
              }
            }
        9 -> {
              title = titleMapAdapter.fromJson(reader)
              if (title == null) {
                throw Util.unexpectedNull("title", "title", reader)
              }
            }
        10 -> {
              type = typeAdapter.fromJson(reader)
              if (type == null) {
                throw Util.unexpectedNull("type", "type", reader)
              }
            }
        11 -> validity = validityListAdapter.fromJson(reader)
        12 -> campaignUrl = campaignUrlAdapter.fromJson(reader)
        -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              // selectName leaves an unmatched name unread, so both the name and its value must be
              // skipped before the next hasNext.
              reader.skipValue()
            }
      }
    }
    reader.endObject()
    // Any required field still null here was never present, and missingProperty reports it; the
    // checks run in argument order, so an object lacking both id and type fails on id.
    return Benefit(
        articleTag = articleTag ?: throw Util.missingProperty("articleTag", "articleTag", reader),
        backOfThePass = backOfThePass,
        description = description,
        icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        promotionalDescription = promotionalDescription,
        requestedDescription = requestedDescription,
        deniedDescription = deniedDescription,
        status = status ?: throw Util.missingProperty("status", "status", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        validity = validity,
        campaignUrl = campaignUrl
    )
  }

  /**
   * Null values are rejected rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: Benefit?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Names are written in the same order as options, including optional fields whose value is
    // null; how such a null is written is left to each sub-adapter.
    writer.beginObject()
    writer.name("articleTag")
    stringAdapter.toJson(writer, value_.articleTag)
    writer.name("backOfThePass")
    stringMapAdapter.toJson(writer, value_.backOfThePass)
    writer.name("description")
    stringMapAdapter.toJson(writer, value_.description)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("promotionalDescription")
    stringMapAdapter.toJson(writer, value_.promotionalDescription)
    writer.name("requestedDescription")
    stringMapAdapter.toJson(writer, value_.requestedDescription)
    writer.name("deniedDescription")
    stringMapAdapter.toJson(writer, value_.deniedDescription)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("title")
    titleMapAdapter.toJson(writer, value_.title)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("validity")
    validityListAdapter.toJson(writer, value_.validity)
    writer.name("campaignUrl")
    campaignUrlAdapter.toJson(writer, value_.campaignUrl)
    writer.endObject()
  }
}
