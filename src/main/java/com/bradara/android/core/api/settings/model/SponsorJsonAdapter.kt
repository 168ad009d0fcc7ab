/*
 * Reads and writes a Sponsor as a JSON object of nine keys. Two are strings that may not be null,
 * and seven are nullable values handled by adapters from the Moshi instance for strings, string
 * lists, SponsorBannerConfig and PresentedByConfig. fromJson marks each key it sees in one bit of
 * a mask and calls the Sponsor constructor directly only when all nine appeared. Otherwise it
 * passes the mask to a cached reflective constructor so that absent parameters take their
 * defaults. toJson writes all nine keys in a fixed order.
 */
package com.bradara.android.core.api.settings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SponsorJsonAdapter(moshi: Moshi) : JsonAdapter<Sponsor>() {
  /**
   * The order of these names fixes the selectName indices 0 to 8, and therefore the mask bit each
   * key clears in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("eidosSponsorName", "trackingName",
      "imageUrl", "banner", "presentedBy", "restrictedCountries", "allowedCountries", "bannerConfig",
      "presentedByConfig")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "eidosSponsorName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageUrl")

  private val nullableSponsorBannerConfigAdapter: JsonAdapter<SponsorBannerConfig?> =
      moshi.adapter(SponsorBannerConfig::class.java, emptySet(), "banner")

  private val nullablePresentedByConfigAdapter: JsonAdapter<PresentedByConfig?> =
      moshi.adapter(PresentedByConfig::class.java, emptySet(), "presentedBy")

  /**
   * This one list adapter serves both restrictedCountries and allowedCountries.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "restrictedCountries")

  @Volatile
  private var constructorRef: Constructor<Sponsor>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Sponsor)"

  override fun fromJson(reader: JsonReader): Sponsor {
    var eidosSponsorName: String? = null
    var trackingName: String? = null
    var imageUrl: String? = null
    var banner: SponsorBannerConfig? = null
    var presentedBy: PresentedByConfig? = null
    var restrictedCountries: List<String>? = null
    var allowedCountries: List<String>? = null
    var bannerConfig: SponsorBannerConfig? = null
    var presentedByConfig: PresentedByConfig? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws here, with the reader's path, instead of storing null. An absent
          // key only leaves bit 0 set.
          eidosSponsorName = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("eidosSponsorName", "eidosSponsorName", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          trackingName = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("trackingName", "trackingName", reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          banner = nullableSponsorBannerConfigAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          presentedBy = nullablePresentedByConfigAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          restrictedCountries = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          allowedCountries = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          bannerConfig = nullableSponsorBannerConfigAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          presentedByConfig = nullablePresentedByConfigAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0x1ff covers the nine bits, so this comparison holds only when every key was read. For an
    // object with just eidosSponsorName and trackingName, mask0 equals 0x3.inv(). Bits 2 through 8
    // stay set, and those seven parameters take their defaults through the reflective call.
    if (mask0 == 0x000001ff.inv().toInt()) {
      // All parameters with defaults are set, call constructor directly.
      return Sponsor(
        eidosSponsorName as String,
        trackingName as String,
        imageUrl,
        banner,
        presentedBy,
        restrictedCountries,
        allowedCountries,
        bannerConfig,
        presentedByConfig
      )
    } else {
      // Reflectively invoke canonical constructor with both defaults and absent values.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          Sponsor::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          SponsorBannerConfig::class.java,
          PresentedByConfig::class.java,
          List::class.java,
          List::class.java,
          SponsorBannerConfig::class.java,
          PresentedByConfig::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
      // Arguments follow the constructor's parameter order, then the mask, then null for the
      // marker parameter.
      return localConstructor.newInstance(
        eidosSponsorName,
        trackingName,
        imageUrl,
        banner,
        presentedBy,
        restrictedCountries,
        allowedCountries,
        bannerConfig,
        presentedByConfig,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Sponsor?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("eidosSponsorName")
    stringAdapter.toJson(writer, value_.eidosSponsorName)

    writer.name("trackingName")
    stringAdapter.toJson(writer, value_.trackingName)

    // Nullable properties reach their adapters as null. JsonWriter then drops the name and value
    // unless serializeNulls is enabled.
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)

    writer.name("banner")
    nullableSponsorBannerConfigAdapter.toJson(writer, value_.banner)

    writer.name("presentedBy")
    nullablePresentedByConfigAdapter.toJson(writer, value_.presentedBy)

    writer.name("restrictedCountries")
    nullableListOfStringAdapter.toJson(writer, value_.restrictedCountries)

    writer.name("allowedCountries")
    nullableListOfStringAdapter.toJson(writer, value_.allowedCountries)

    writer.name("bannerConfig")
    nullableSponsorBannerConfigAdapter.toJson(writer, value_.bannerConfig)

    writer.name("presentedByConfig")
    nullablePresentedByConfigAdapter.toJson(writer, value_.presentedByConfig)

    writer.endObject()
  }
}
