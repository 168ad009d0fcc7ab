/*
 * Reads one guide object key by key into locals and builds a GuideNode once the object closes. id
 * and title share a single String adapter. photo goes through the core PhotoContentItem adapter
 * and may be null. attributes are delegated to the adapter Moshi resolves for GuideNodeAttributes,
 * so that type's own rules apply inside it. id, title and attributes must be present and non-null,
 * and unknown keys are skipped.
 */
package com.bradara.features.eidos.api.models

import com.bradara.android.core.api.eidos.model.PhotoContentItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [GuideNode] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class GuideNodeJsonAdapter(moshi: Moshi) : JsonAdapter<GuideNode>() {
    /**
     * The indexes 0 to 3, in this order, must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "photo", "attributes")

    /**
     * One non-null String adapter serves both id and title. The "id" passed here is only a field
     * name for Moshi's messages; title errors are still reported under "title" by the Util calls
     * below.
     */
    private val adapterString: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * photo is the only optional value: an absent key and an explicit null both leave it null.
     */
    private val adapterPhotoContentItemNullable: JsonAdapter<PhotoContentItem?> =
        moshi.adapter(PhotoContentItem::class.java, emptySet(), "photo")

    private val adapterGuideNodeAttributes: JsonAdapter<GuideNodeAttributes> =
        moshi.adapter(GuideNodeAttributes::class.java, emptySet(), "attributes")

    override fun toString(): String = "GeneratedJsonAdapter(GuideNode)"

    override fun fromJson(reader: JsonReader): GuideNode {
        var id: String? = null
        var title: String? = null
        var photo: PhotoContentItem? = null
        var attributes: GuideNodeAttributes? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = adapterString.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = adapterString.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> photo = adapterPhotoContentItemNullable.fromJson(reader)
                // Any exception from the nested attributes read propagates out of this call and
                // fails the whole node.
                3 -> attributes = adapterGuideNodeAttributes.fromJson(reader) ?: throw Util.unexpectedNull("attributes", "attributes", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so a node missing both id and title reports the id.
        return GuideNode(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            photo = photo,
            attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: GuideNode?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Always names all four keys in read order. A null photo is passed to its nullable adapter
        // as null.
        writer.beginObject()
        writer.name("id")
        adapterString.toJson(writer, value_.id)
        writer.name("title")
        adapterString.toJson(writer, value_.title)
        writer.name("photo")
        adapterPhotoContentItemNullable.toJson(writer, value_.photo)
        writer.name("attributes")
        adapterGuideNodeAttributes.toJson(writer, value_.attributes)
        writer.endObject()
    }
}
