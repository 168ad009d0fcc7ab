/*
 * Reads and writes LiveBlogNodeAttributes with no required fields: each of the three keys may be
 * absent or null, and the result then holds null for it. fromJson collects values in locals and
 * builds the attributes only after endObject; toJson writes all three keys in a fixed order.
 */
package com.bradara.android.core.api.eidos.model.liveblog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.bradara.android.core.api.eidos.model.MainAttributes

/**
 * [JsonAdapter] for [LiveBlogNodeAttributes].
 *
 * Unknown JSON fields are skipped.
 */
class LiveBlogNodeAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<LiveBlogNodeAttributes>() {

	/**
	 * Positions 0, 1 and 2 here match the branches in fromJson; reordering the names would route
	 * values to the wrong field.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("main", "hideFromApp", "tags")
	private val nullableMainAttributesAdapter: JsonAdapter<MainAttributes?> =
		moshi.adapter(MainAttributes::class.java, emptySet(), "main")
	/**
	 * javaObjectType gives the boxed Boolean class, so the value type can hold null rather than a
	 * primitive.
	 */
	private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
		moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hideFromApp")
	private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
		moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")

	override fun toString(): String = "GeneratedJsonAdapter(LiveBlogNodeAttributes)"

	override fun fromJson(reader: JsonReader): LiveBlogNodeAttributes {
		var main: MainAttributes? = null
		var hideFromApp: Boolean? = null
		var tags: List<String>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> main = nullableMainAttributesAdapter.fromJson(reader)
				1 -> hideFromApp = nullableBooleanAdapter.fromJson(reader)
				// A null tags list is kept as null here; LiveBlogNode later turns it into an empty
				// list.
				2 -> tags = nullableListOfStringAdapter.fromJson(reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return LiveBlogNodeAttributes(main = main, hideFromApp = hideFromApp, tags = tags)
	}

	override fun toJson(writer: JsonWriter, value_: LiveBlogNodeAttributes?) {
		val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		writer.beginObject()
		writer.name("main"); nullableMainAttributesAdapter.toJson(writer, value.main)
		writer.name("hideFromApp"); nullableBooleanAdapter.toJson(writer, value.hideFromApp)
		writer.name("tags"); nullableListOfStringAdapter.toJson(writer, value.tags)
		writer.endObject()
	}
}
