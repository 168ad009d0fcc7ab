/*
 * Reads and writes a SponsorBannerConfig as a JSON object with two optional string keys, adUnitId
 * and firstBannerTargetingPos. fromJson records in a bitmask which keys appeared. When a key is
 * absent, it builds the object through a cached reflective constructor so that the missing
 * parameter takes its Kotlin default. toJson writes both keys back in a fixed order.
 */
package com.bradara.android.core.api.settings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SponsorBannerConfigJsonAdapter(moshi: Moshi) : JsonAdapter<SponsorBannerConfig>() {
  /**
   * The position of each name is the index selectName returns, so it must match the when branches
   * and the mask bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("adUnitId",
      "firstBannerTargetingPos")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "adUnitId")

  @Volatile
  private var constructorRef: Constructor<SponsorBannerConfig>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SponsorBannerConfig)"

  override fun fromJson(reader: JsonReader): SponsorBannerConfig {
    var adUnitId: String? = null
    var firstBannerTargetingPos: String? = null
    // Starts with every bit set, and each key read clears its own bit: bit 0 for adUnitId, bit 1
    // for firstBannerTargetingPos. An explicit JSON null still clears the bit, so null is passed
    // on rather than replaced by a default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          adUnitId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          firstBannerTargetingPos = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading both keys leaves -1 with bits 0 and 1 cleared, which equals 0x3.inv(). With only
    // adUnitId present, mask0 is 0x1.inv(), bit 1 stays set, and the reflective path runs.
    if (mask0 == 0x00000003.inv().toInt()) {
      // All parameters with defaults are set, call constructor directly.
      return SponsorBannerConfig(
        adUnitId,
        firstBannerTargetingPos
      )
    } else {
      // Reflectively invoke canonical constructor with both defaults and absent values.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          SponsorBannerConfig::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
      // A set bit in mask0 makes the constructor use that parameter's default. The trailing null
      // fills the marker parameter.
      return localConstructor.newInstance(
        adUnitId,
        firstBannerTargetingPos,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SponsorBannerConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("adUnitId")
    nullableStringAdapter.toJson(writer, value_.adUnitId)

    writer.name("firstBannerTargetingPos")
    nullableStringAdapter.toJson(writer, value_.firstBannerTargetingPos)

    writer.endObject()
  }
}
