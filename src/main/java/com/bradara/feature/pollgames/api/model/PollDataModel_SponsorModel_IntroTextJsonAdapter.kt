/*
 * Converts between JSON objects and PollDataModel.SponsorModel.IntroText, which holds a
 * string-to-string translations map. fromJson uses a bitmask to record whether translations was
 * read. If it was, IntroText's constructor is called directly; otherwise a reflective constructor
 * lets IntroText supply its default value. That constructor is looked up once and cached for later
 * calls.
 */
package com.bradara.feature.pollgames.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.feature.pollgames.api.model.PollDataModel.SponsorModel.IntroText
import java.io.IOException
import java.lang.reflect.Constructor

class PollDataModel_SponsorModel_IntroTextJsonAdapter(moshi: Moshi) :
    JsonAdapter<IntroText>() {
  val options: JsonReader.Options = JsonReader.Options.of("translations")

  val translationsAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
      emptySet(), "translations")

  @Volatile
  var constructorCache: Constructor<IntroText>? = null

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): IntroText {
    var translations: Map<String, String>? = null
    // All bits start set, and bit 0 stands for translations, cleared once a non-null map is read.
    // So {} leaves -1, while {"translations":{}} gives -1 and ~1 = -2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          translations = this.translationsAdapter.fromJson(reader)
          if (translations == null) throw Util.unexpectedNull("translations", "translations", reader)
          mask0 = mask0 and (1.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var result: IntroText
    // -2 means translations was read, which is also why the !! below holds: the bit is cleared
    // only after the null check.
    if (mask0 == -2) {
      result = IntroText(translations!!)
    } else {
      val localConstructor: Constructor<IntroText>? = this.constructorCache
      if (localConstructor == null) {
        // This is the constructor Kotlin provides for default arguments: it takes the field value,
        // an int mask whose set bits mark parameters to default, and a marker parameter.
        this.constructorCache = IntroText::class.java.getDeclaredConstructor(Map::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      }
      val constructor = this.constructorCache
      // Passes the still-null translations with mask -1 and null for the marker, so IntroText
      // applies its own default for translations.
      result = constructor!!.newInstance(translations, mask0, null)
    }
    return result
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: IntroText?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("translations")
    this.translationsAdapter.toJson(writer, value.translations)
    writer.endObject()
  }

  /**
   * 58 is the exact result length: 21 for the prefix, 36 for the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("PollDataModel.SponsorModel.IntroText")
      append(')')
    }
}
