/*
 * Converts BannerConfig to and from JSON, where adUnitIdFormat and articleConfig may each be null
 * or absent. While reading, mask0 records which keys appeared: it starts with every bit set, and
 * each key that is seen clears its own bit. When both keys were seen, the plain constructor is
 * called. Otherwise a reflective constructor receives the mask, so Kotlin substitutes the declared
 * defaults for the absent parameters.
 */
package com.bradara.android.core.api.settings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class BannerConfigJsonAdapter(moshi: Moshi) : JsonAdapter<BannerConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("adUnitIdFormat", "articleConfig")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "adUnitIdFormat")
  private val nullableListOfArticleBannerConfigAdapter: JsonAdapter<List<ArticleBannerConfig>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ArticleBannerConfig::class.java), emptySet(), "articleConfig")
  @Volatile
  private var constructorRef: Constructor<BannerConfig>? = null
  override fun toString(): String = "GeneratedJsonAdapter(BannerConfig)"
  override fun fromJson(reader: JsonReader): BannerConfig {
    var localAdUnitIdFormat: String? = null
    var localArticleConfig: List<ArticleBannerConfig>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // adUnitIdFormat
          localAdUnitIdFormat = nullableStringAdapter.fromJson(reader)
          // This clears bit 0. An explicit JSON null still counts as present and is kept as null.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // articleConfig
          localArticleConfig = nullableListOfArticleBannerConfigAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with both keys present, -1 has bits 0 and 1 cleared, giving 0xfffffffc, so no
    // defaults are needed.
    return if (mask0 == 0xfffffffc.toInt()) {
      @Suppress("UNCHECKED_CAST") BannerConfig(
          localAdUnitIdFormat, 
          localArticleConfig
      )
    } else {
      // Kotlin's default-argument constructor takes the two values, the mask and a marker
      // argument. It is looked up once and cached, and @Volatile makes the stored reference
      // visible to other threads.
      val localConstructor: Constructor<BannerConfig> = this.constructorRef ?:
          BannerConfig::class.java.getDeclaredConstructor(String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
          localAdUnitIdFormat, 
          localArticleConfig, 
          mask0, 
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BannerConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("adUnitIdFormat")
    nullableStringAdapter.toJson(writer, value_.adUnitIdFormat)
    writer.name("articleConfig")
    nullableListOfArticleBannerConfigAdapter.toJson(writer, value_.articleConfig)
    writer.endObject()
  }
}
