/*
 * Converts ArticleBannerConfig to and from a JSON object with three required keys, priority,
 * filter and banner. Each value is handed to an adapter that the Moshi instance supplies for its
 * type. Reading gathers the values into nullable locals and builds the object only after the whole
 * object has been consumed. Writing emits the three keys in a fixed order.
 */
package com.bradara.android.core.api.settings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class ArticleBannerConfigJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleBannerConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("priority", "filter", "banner")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "priority")
  private val filterAdapter: JsonAdapter<Filter> = moshi.adapter(Filter::class.java, emptySet(), "filter")
  private val bannerAdapter: JsonAdapter<Banner> = moshi.adapter(Banner::class.java, emptySet(), "banner")
  override fun toString(): String = "GeneratedJsonAdapter(ArticleBannerConfig)"
  override fun fromJson(reader: JsonReader): ArticleBannerConfig {
    var localPriority: Int? = null
    var localFilter: Filter? = null
    var localBanner: Banner? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's position in options, or -1 for a name that is not listed; a
      // repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected here, while an absent key is caught further down as a
        // missing property.
        0 -> localPriority = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priority", "priority", reader)
        1 -> localFilter = filterAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filter", "filter", reader)
        2 -> localBanner = bannerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("banner", "banner", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run after endObject, so a missing key is reported only once the whole object
    // has been read.
    val priority = localPriority ?: throw Util.missingProperty("priority", "priority", reader)
    val filter = localFilter ?: throw Util.missingProperty("filter", "filter", reader)
    val banner = localBanner ?: throw Util.missingProperty("banner", "banner", reader)
    return ArticleBannerConfig(priority, filter, banner)
  }

  override fun toJson(writer: JsonWriter, value_: ArticleBannerConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("priority")
    intAdapter.toJson(writer, value_.priority)
    writer.name("filter")
    filterAdapter.toJson(writer, value_.filter)
    writer.name("banner")
    bannerAdapter.toJson(writer, value_.banner)
    writer.endObject()
  }
}
