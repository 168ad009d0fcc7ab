/*
 * Reads and writes Advertisement as a JSON object with Moshi, handing each field to an adapter
 * looked up once from the Moshi instance. fromJson matches keys against options by index, collects
 * the values into locals, and uses mask0 to record whether the only field with a default was
 * present. If it was, the constructor is called directly. Otherwise a synthetic defaults
 * constructor is found by reflection, cached in constructorRef, and given the mask so the declared
 * default applies.
 */
package com.bradara.android.core.api.settings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST")
public class AdvertisementJsonAdapter(moshi: Moshi) : JsonAdapter<Advertisement>() {
  /**
   * The key order here fixes the indexes that selectName returns, so cases 0 to 4 in fromJson must
   * stay in this same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("competitionTrackingName",
      "competitionTrackingCode", "mixedCompetitionsTrackingName", "sponsors", "bannerConfig")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "competitionTrackingName")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "mixedCompetitionsTrackingName")

  private val mapOfStringSponsorAdapter: JsonAdapter<Map<String, Sponsor>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Sponsor::class.java), emptySet(), "sponsors")

  private val nullableBannerConfigAdapter: JsonAdapter<BannerConfig?> =
      moshi.adapter(BannerConfig::class.java, emptySet(), "bannerConfig")

  /**
   * Volatile so a constructor looked up on one thread is seen by others; two threads racing here
   * only repeat the same reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Advertisement>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("Advertisement").append(')') }

  @Suppress("NAME_SHADOWING")
  override fun fromJson(reader: JsonReader): Advertisement {
    reader.beginObject()

    var competitionTrackingName: String? = null
    var competitionTrackingCode: String? = null
    var mixedCompetitionsTrackingName: String? = null
    var sponsors: Map<String, Sponsor>? = null
    var bannerConfig: BannerConfig? = null
    // Starts with all bits set; bit 2 stands for mixedCompetitionsTrackingName and is cleared once
    // that key is read, even if its value is null.
    var mask0 = -1

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws here, while an absent key is only caught after the loop
          // by missingProperty.
          competitionTrackingName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("competitionTrackingName",
              "competitionTrackingName", reader)
        }
        1 -> {
          competitionTrackingCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("competitionTrackingCode",
              "competitionTrackingCode", reader)
        }
        2 -> {
          mixedCompetitionsTrackingName = nullableStringAdapter.fromJson(reader)
          // Null-value mask
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          sponsors = mapOfStringSponsorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sponsors",
              "sponsors", reader)
        }
        4 -> {
          // This field has no default and no mask bit, so a null or absent bannerConfig simply
          // stays null.
          bannerConfig = nullableBannerConfigAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // 0xfffffffb is -1 with bit 2 cleared, so this holds only when the
    // mixedCompetitionsTrackingName key appeared; if the key is absent, mask0 stays -1 and the
    // else branch runs.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Advertisement(
          competitionTrackingName = competitionTrackingName ?: throw Util.missingProperty("competitionTrackingName",
              "competitionTrackingName", reader),
          competitionTrackingCode = competitionTrackingCode ?: throw Util.missingProperty("competitionTrackingCode",
              "competitionTrackingCode", reader),
          mixedCompetitionsTrackingName = mixedCompetitionsTrackingName,
          sponsors = sponsors ?: throw Util.missingProperty("sponsors", "sponsors", reader),
          bannerConfig = bannerConfig
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val constructorRef = this.constructorRef ?:
          Advertisement::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Map::class.java, BannerConfig::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the declared parameter order; mask0 tells the synthetic constructor
      // which parameters take their defaults, and the trailing null fills the marker parameter.
      return constructorRef.newInstance(competitionTrackingName ?: throw
          Util.missingProperty("competitionTrackingName", "competitionTrackingName", reader),
      competitionTrackingCode ?: throw Util.missingProperty("competitionTrackingCode",
          "competitionTrackingCode", reader), mixedCompetitionsTrackingName, sponsors ?: throw
          Util.missingProperty("sponsors", "sponsors", reader), bannerConfig, mask0,
          null)
    }
  }

  /**
   * Writes all five names in a fixed order and passes null values on to the nullable adapters.
   */
  override fun toJson(writer: JsonWriter, value_: Advertisement?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("competitionTrackingName")
    stringAdapter.toJson(writer, value_.competitionTrackingName)
    writer.name("competitionTrackingCode")
    stringAdapter.toJson(writer, value_.competitionTrackingCode)
    writer.name("mixedCompetitionsTrackingName")
    nullableStringAdapter.toJson(writer, value_.mixedCompetitionsTrackingName)
    writer.name("sponsors")
    mapOfStringSponsorAdapter.toJson(writer, value_.sponsors)
    writer.name("bannerConfig")
    nullableBannerConfigAdapter.toJson(writer, value_.bannerConfig)
    writer.endObject()
  }
}
