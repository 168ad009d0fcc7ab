/*
 * Moshi adapter that reads and writes a Sponsor.IntroText as a JSON object with one translations
 * field of string-to-string pairs. fromJson records in a bit mask which constructor parameters it
 * found. It then uses the plain constructor if all were present, or otherwise the Kotlin defaults
 * constructor, which it finds by reflection and keeps in constructorRef.
 */
package com.bradara.feature.core.ads.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Sponsor_IntroTextJsonAdapter(moshi: Moshi) : JsonAdapter<Sponsor.IntroText>() {
	private val options: JsonReader.Options = JsonReader.Options.of("translations")

	private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
			moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(),
					"translations")

	@Volatile
	private var constructorRef: Constructor<Sponsor.IntroText>? = null

	override fun toString(): String = buildString(39) {
		append("GeneratedJsonAdapter(").append("Sponsor.IntroText").append(')')
	}

	override fun fromJson(reader: JsonReader): Sponsor.IntroText {
		var translations: Map<String, String>? = null
		// Every bit starts set, meaning "use the default". Reading translations clears bit 0, so a
		// complete object leaves 0xfffffffe.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					// Names other than translations are skipped together with their values.
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					// A translations key that is present but null is rejected, not defaulted.
					translations = nullableMapOfStringStringAdapter.fromJson(reader)
							?: throw Util.unexpectedNull("translations", "translations", reader)
					mask0 = mask0 and 0xfffffffe.toInt()
				}
			}
		}
		reader.endObject()
		return if (mask0 == 0xfffffffe.toInt()) {
			Sponsor.IntroText(
					translations = translations as Map<String, String>
			)
		} else {
			// This branch runs when translations was absent. Bit 0 is still set, so the defaults
			// constructor supplies that value. The reflective lookup is cached for later calls.
			val localConstructor: Constructor<Sponsor.IntroText> = this.constructorRef ?:
			Sponsor.IntroText::class.java.getDeclaredConstructor(Map::class.java, Int::class.javaPrimitiveType,
					Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
			localConstructor.newInstance(
					translations,
					mask0,
					null
			)
		}
	}

	override fun toJson(writer: JsonWriter, value_: Sponsor.IntroText?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("translations")
		nullableMapOfStringStringAdapter.toJson(writer, value_.translations)
		writer.endObject()
	}
}
