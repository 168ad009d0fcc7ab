/*
 * Converts Team to and from a JSON object with Moshi. fromJson reads each recognised key into a
 * nullable local and only builds the Team once the object closes, so key order in the input does
 * not matter. toJson writes every field in a fixed order. Both directions share the per-type
 * adapters, which are fetched from the Moshi instance once, at construction.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```kotlin
 * // GENERATED CODE - DO NOT MODIFY BY HAND
 * ```
 */
internal class TeamJsonAdapter(moshi: Moshi): JsonAdapter<Team>() {
  /**
   * selectName returns a key's position in this list, so the numbered branches in fromJson depend
   * on this exact order. For example, "translations" gives 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "internationalName",
      "countryCode", "translations", "bigLogoUrl", "mediumLogoUrl", "logoUrl", "isPlaceHolder",
      "typeIsNational", "competitionId")

  /**
   * One adapter serves every non-null String field. The field name passed here is only used for
   * error reporting.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "internationalName")

  private val nullableTeamTranslationsAdapter: JsonAdapter<TeamTranslations?> =
      moshi.adapter(TeamTranslations::class.java, emptySet(), "translations")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isPlaceHolder")

  public override fun toString(): String = "GeneratedJsonAdapter(Team)"

  public override fun fromJson(reader: JsonReader): Team {
    // These stay nullable so that a required field that never appeared can still be detected after
    // the loop.
    var id: String? = null
    var internationalName: String? = null
    var countryCode: String? = null
    var translations: TeamTranslations? = null
    var bigLogoUrl: String? = null
    var mediumLogoUrl: String? = null
    var logoUrl: String? = null
    var isPlaceHolder: Boolean? = null
    var typeIsNational: Boolean? = null
    var competitionId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails immediately with unexpectedNull. An
        // absent field fails later with missingProperty.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> internationalName = nullableStringAdapter.fromJson(reader)
        2 -> countryCode = nullableStringAdapter.fromJson(reader)
        3 -> translations = nullableTeamTranslationsAdapter.fromJson(reader)
        4 -> bigLogoUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bigLogoUrl",
            "bigLogoUrl", reader)

        5 -> mediumLogoUrl = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("mediumLogoUrl", "mediumLogoUrl", reader)

        6 -> logoUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logoUrl",
            "logoUrl", reader)

        7 -> isPlaceHolder = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPlaceHolder",
            "isPlaceHolder", reader)

        8 -> typeIsNational = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeIsNational",
            "typeIsNational", reader)

        // A repeated key is not rejected; each branch simply overwrites its local, so the last
        // occurrence wins.
        9 -> competitionId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only id, the three logo URLs and the two booleans are required. The nullable fields default
    // to null when absent.
    return Team(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        internationalName = internationalName,
        countryCode = countryCode,
        translations = translations,
        bigLogoUrl = bigLogoUrl ?: throw Util.missingProperty("bigLogoUrl", "bigLogoUrl", reader),
        mediumLogoUrl = mediumLogoUrl ?: throw Util.missingProperty("mediumLogoUrl", "mediumLogoUrl",
            reader),
        logoUrl = logoUrl ?: throw Util.missingProperty("logoUrl", "logoUrl", reader),
        isPlaceHolder = isPlaceHolder ?: throw Util.missingProperty("isPlaceHolder", "isPlaceHolder", reader),
        typeIsNational = typeIsNational ?: throw Util.missingProperty("typeIsNational",
            "typeIsNational", reader),
        competitionId = competitionId
    )
  }

  /**
   * A null Team is refused rather than written as JSON null. Null optional fields are passed to
   * the nullable adapters instead of being skipped.
   */
  public override fun toJson(writer: JsonWriter, value_: Team?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("internationalName")
    nullableStringAdapter.toJson(writer, value_.internationalName)
    writer.name("countryCode")
    nullableStringAdapter.toJson(writer, value_.countryCode)
    writer.name("translations")
    nullableTeamTranslationsAdapter.toJson(writer, value_.translations)
    writer.name("bigLogoUrl")
    stringAdapter.toJson(writer, value_.bigLogoUrl)
    writer.name("mediumLogoUrl")
    stringAdapter.toJson(writer, value_.mediumLogoUrl)
    writer.name("logoUrl")
    stringAdapter.toJson(writer, value_.logoUrl)
    writer.name("isPlaceHolder")
    booleanAdapter.toJson(writer, value_.isPlaceHolder)
    writer.name("typeIsNational")
    booleanAdapter.toJson(writer, value_.typeIsNational)
    writer.name("competitionId")
    nullableStringAdapter.toJson(writer, value_.competitionId)
    writer.endObject()
  }
}
