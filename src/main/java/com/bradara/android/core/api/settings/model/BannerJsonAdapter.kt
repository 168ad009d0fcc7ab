/*
 * Converts Banner to and from JSON, requiring active and allowing sponsors to be null or absent.
 * While reading, mask0 tracks only sponsors, by clearing bit 1 when that key appears. Active
 * instead goes through a nullable local that is checked after the object closes. When sponsors is
 * present the plain constructor is used; otherwise the default-argument constructor fills in its
 * default.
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
class BannerJsonAdapter(moshi: Moshi) : JsonAdapter<Banner>() {
  private val options: JsonReader.Options = JsonReader.Options.of("active", "sponsors")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "active")
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "sponsors")
  @Volatile
  private var constructorRef: Constructor<Banner>? = null
  override fun toString(): String = "GeneratedJsonAdapter(Banner)"
  override fun fromJson(reader: JsonReader): Banner {
    var localActive: Boolean? = null
    var localSponsors: List<String>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // active
          localActive = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("active", "active", reader)
        }
        1 -> {
          // sponsors
          localSponsors = nullableListOfStringAdapter.fromJson(reader)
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
    // 0xfffffffd is -1 with only bit 1 cleared, meaning sponsors was seen. Bit 0 is never cleared,
    // so the presence of active is checked through localActive instead.
    return if (mask0 == 0xfffffffd.toInt()) {
      Banner(
          localActive ?: throw Util.missingProperty("active", "active", reader),
          localSponsors
      )
    } else {
      // This constructor is looked up once by reflection and cached in constructorRef. Its
      // parameters mirror Banner's, plus the mask and a marker argument, which is passed as null
      // below.
      val localConstructor: Constructor<Banner> = this.constructorRef ?:
          Banner::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
          localActive ?: throw Util.missingProperty("active", "active", reader),
          localSponsors,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Banner?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("active")
    booleanAdapter.toJson(writer, value_.active)
    writer.name("sponsors")
    nullableListOfStringAdapter.toJson(writer, value_.sponsors)
    writer.endObject()
  }
}
