/*
 * Converts LiveBlogModel to and from JSON with one nested adapter per field type, all fetched from
 * Moshi once at construction. fromJson collects values into locals while walking the object, then
 * builds the model after endObject, so key order never matters. toJson writes the same five keys
 * back in a fixed order.
 */
package com.bradara.android.core.api.eidos.model.liveblog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.android.core.api.eidos.model.Files

/**
 * [JsonAdapter] for [LiveBlogModel].
 *
 * Unknown JSON fields are skipped.
 */
class LiveBlogModelJsonAdapter(moshi: Moshi) : JsonAdapter<LiveBlogModel>() {

	/**
	 * Option indices must match the branches in fromJson: 0 is id, 1 is attributes, 2 is files,
	 * 3 is status, 4 is timezone. Reordering these names changes which branch reads each value.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("id", "attributes", "files", "status", "timezone")
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "status")
	private val liveBlogAttributesAdapter: JsonAdapter<LiveBlogAttributes> =
		moshi.adapter(LiveBlogAttributes::class.java, emptySet(), "attributes")
	/**
	 * Built from a parameterized type so that Moshi resolves an adapter for Files of
	 * LiveBlogDocument rather than a raw Files.
	 */
	private val filesOfLiveBlogDocumentAdapter: JsonAdapter<Files<LiveBlogDocument>> =
		moshi.adapter(
			Types.newParameterizedType(Files::class.java, LiveBlogDocument::class.java),
			emptySet<Annotation>(),
			"files",
		)

	override fun toString(): String = "GeneratedJsonAdapter(LiveBlogModel)"

	override fun fromJson(reader: JsonReader): LiveBlogModel {
		var id: String? = null
		var attributes: LiveBlogAttributes? = null
		var files: Files<LiveBlogDocument>? = null
		var status: String? = null
		var timezone: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// selectName gives a key's index in options, or -1 for any other key. A repeated key
			// keeps its last value, so {"id":"a","id":"b"} yields id b.
			when (reader.selectName(options)) {
				// A JSON null here throws JsonDataException at once, before the missing-property
				// check after the loop.
				0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
				1 -> attributes =
					liveBlogAttributesAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("attributes", "attributes", reader)
				2 -> files =
					filesOfLiveBlogDocumentAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("files", "files", reader)
				// status and timezone accept JSON null and stay null, just as when the key is
				// absent.
				3 -> status = nullableStringAdapter.fromJson(reader)
				4 -> timezone = nullableStringAdapter.fromJson(reader)
				-1 -> {
					// skipName drops the unknown key and skipValue its whole value, nested parts
					// included, so the loop resumes at the next key.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// id, attributes and files are required, so a missing one throws JsonDataException.
		return LiveBlogModel(
			id = id ?: throw Util.missingProperty("id", "id", reader),
			attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader),
			files = files ?: throw Util.missingProperty("files", "files", reader),
			status = status,
			timezone = timezone,
		)
	}

	override fun toJson(writer: JsonWriter, value_: LiveBlogModel?) {
		// A null model is rejected here; callers that need null output must wrap this adapter with
		// nullSafe.
		val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		writer.beginObject()
		writer.name("id"); stringAdapter.toJson(writer, value.id)
		writer.name("attributes"); liveBlogAttributesAdapter.toJson(writer, value.attributes)
		writer.name("files"); filesOfLiveBlogDocumentAdapter.toJson(writer, value.files)
		writer.name("status"); nullableStringAdapter.toJson(writer, value.status)
		writer.name("timezone"); nullableStringAdapter.toJson(writer, value.timezone)
		writer.endObject()
	}
}
