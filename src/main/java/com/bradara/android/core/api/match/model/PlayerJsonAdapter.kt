/*
 * Maps a Player to and from a JSON object with eleven keys, each value handled by one of six
 * adapters fetched from Moshi at construction. The string and nullable-int adapters each serve
 * several fields. fromJson collects values into locals as keys arrive in any order and skips
 * unknown keys, building the Player only after the object ends. id, internationalName and
 * translations must be present and non-null, while the other eight accept null or absence. toJson
 * writes all eleven keys in the same order as the options list.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.android.core.api.competition.model.FieldPositionGroup
import java.util.Date

class PlayerJsonAdapter(moshi: Moshi) : JsonAdapter<Player>() {
  /**
   * Each name's index is the number its branch matches in fromJson; for example, birthDate is 7
   * and clubId is 10. A name can only be inserted or moved together with matching changes to those
   * branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "imageUrl", "fieldPosition",
      "internationalName", "translations", "countryCode", "age", "birthDate", "height", "weight",
      "clubId")

  /**
   * Shared by id and internationalName, which both reject null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  /**
   * Shared by imageUrl, countryCode and clubId.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "imageUrl")

  private val nullableFieldPositionAdapter: JsonAdapter<FieldPositionGroup.FieldPosition?> =
      moshi.adapter<FieldPositionGroup.FieldPosition?>(FieldPositionGroup.FieldPosition::class.java,
          emptySet(), "fieldPosition")

  private val playerTranslationsAdapter: JsonAdapter<PlayerTranslations> =
      moshi.adapter<PlayerTranslations>(PlayerTranslations::class.java, emptySet(), "translations")

  /**
   * The boxed Integer class lets a JSON null become a Kotlin null. The adapter is shared by age,
   * height and weight.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "age")

  /**
   * The date text format is whatever the Date adapter registered with this Moshi instance reads
   * and writes.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> =
      moshi.adapter<Date?>(Date::class.java, emptySet(), "birthDate")

  override fun toString(): String = "GeneratedJsonAdapter(Player)"

  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  override fun fromJson(reader: JsonReader): Player {
    var id: String? = null
    var imageUrl: String? = null
    var fieldPosition: FieldPositionGroup.FieldPosition? = null
    var internationalName: String? = null
    var translations: PlayerTranslations? = null
    var countryCode: String? = null
    var age: Int? = null
    var birthDate: Date? = null
    var height: Int? = null
    var weight: Int? = null
    var clubId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null id, internationalName or translations throws here immediately, but a missing one
        // is only detected when the Player is built below.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> imageUrl = nullableStringAdapter.fromJson(reader)
        2 -> fieldPosition = nullableFieldPositionAdapter.fromJson(reader)
        3 -> internationalName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("internationalName", "internationalName", reader)
        4 -> translations = playerTranslationsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("translations", "translations", reader)
        5 -> countryCode = nullableStringAdapter.fromJson(reader)
        6 -> age = nullableIntAdapter.fromJson(reader)
        7 -> birthDate = nullableDateAdapter.fromJson(reader)
        8 -> height = nullableIntAdapter.fromJson(reader)
        9 -> weight = nullableIntAdapter.fromJson(reader)
        10 -> clubId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Optional fields pass through unchanged, so an absent key and an explicit null both leave
    // them null. The required fields are checked in argument order: id, then internationalName,
    // then translations, and the first one missing throws.
    return Player(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        imageUrl = imageUrl,
        fieldPosition = fieldPosition,
        internationalName = internationalName ?: throw
            Util.missingProperty("internationalName", "internationalName", reader),
        translations = translations ?: throw Util.missingProperty("translations", "translations",
            reader),
        countryCode = countryCode,
        age = age,
        birthDate = birthDate,
        height = height,
        weight = weight,
        clubId = clubId
    )
  }

  override fun toJson(writer: JsonWriter, value_: Player?) {
    // A null Player is refused here; a caller that needs null output wraps the adapter with
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("imageUrl")
    // Nullable values are passed on as they are, and whether a null keeps its key in the output
    // depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("fieldPosition")
    nullableFieldPositionAdapter.toJson(writer, value_.fieldPosition)
    writer.name("internationalName")
    stringAdapter.toJson(writer, value_.internationalName)
    writer.name("translations")
    playerTranslationsAdapter.toJson(writer, value_.translations)
    writer.name("countryCode")
    nullableStringAdapter.toJson(writer, value_.countryCode)
    writer.name("age")
    nullableIntAdapter.toJson(writer, value_.age)
    writer.name("birthDate")
    nullableDateAdapter.toJson(writer, value_.birthDate)
    writer.name("height")
    nullableIntAdapter.toJson(writer, value_.height)
    writer.name("weight")
    nullableIntAdapter.toJson(writer, value_.weight)
    writer.name("clubId")
    nullableStringAdapter.toJson(writer, value_.clubId)
    writer.endObject()
  }
}
