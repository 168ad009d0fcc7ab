/*
 * Converts an EidosContentFeedItem to and from JSON with Moshi. fromJson reads the ten known keys
 * through type-specific delegate adapters, rejects an explicit null for "id" or "title", and
 * records in a bit mask which of the seven defaulted properties appeared. If all seven appear, it
 * calls the constructor directly; otherwise it uses a cached reflective constructor that takes the
 * mask, so absent properties get their declared defaults. A missing "id" or "title" fails only
 * after the whole object is read. toJson writes all ten keys in option order.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class EidosContentFeedItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EidosContentFeedItem>() {
    /**
     * Each name's position is the index that the when branches in fromJson match on, and it is
     * also the bit position used in mask0, so the order must not change independently of those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "firstPublicationDate",
        "images", "kind", "mediaDuration", "mediaType", "section", "sponsors", "title", "webReference")

    /**
     * This non-null adapter is shared by id and title, the two required strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "id")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java,
        emptySet(), "publicationDate")

    private val nullableListOfEidosImageAdapter: JsonAdapter<List<EidosImage>?> =
        moshi.adapter<List<EidosImage>?>(
            Types.newParameterizedType(List::class.java, EidosImage::class.java), emptySet(), "images")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "kind")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "mediaDuration")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "sponsors")

    /**
     * Caches the mask-taking constructor after the first partial object, so reflection runs once
     * per adapter instance in the common case.
     */
    @Volatile
    private var constructorRef: Constructor<EidosContentFeedItem>? = null

    override fun fromJson(reader: JsonReader): EidosContentFeedItem {
        // Bit i stands for option i. Bits 0, 1 and 8 are never cleared, because id,
        // publicationDate and title have no defaults to choose between.
        var mask0 = -1
        var id: String? = null
        var publicationDate: Date? = null
        var images: List<EidosImage>? = null
        var kind: String? = null
        var mediaDuration: Int? = null
        var mediaType: String? = null
        var section: String? = null
        var sponsors: List<String>? = null
        var title: String? = null
        var webReference: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.stringAdapter.fromJson(reader)
                    // A key present with a JSON null fails here at once with unexpectedNull,
                    // whereas an absent key fails later with missingProperty.
                    id ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    // publicationDate is nullable and has no default, so an absent key simply
                    // leaves it null and touches no mask bit.
                    publicationDate = this.nullableDateAdapter.fromJson(reader)
                }
                2 -> {
                    images = this.nullableListOfEidosImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    kind = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    mediaDuration = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    mediaType = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    section = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    sponsors = this.nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    title = this.stringAdapter.fromJson(reader)
                    title ?: throw Util.unexpectedNull("title", "title", reader)
                }
                9 -> {
                    webReference = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
            }
        }
        reader.endObject()
        // -765 is the inverse of 0x2FC (4+8+16+32+64+128+512 = 764), meaning bits 2–7 and 9 are
        // all cleared and every defaulted key appeared. Example: with only id, title and images
        // present, mask0 is -1 & ~4 = -5, which takes the reflective branch.
        return if (mask0 == -765) {
            // The casts only restate the declared nullable types and change no values.
            @Suppress("UNCHECKED_CAST") // Guaranteed by the null checks above
            EidosContentFeedItem(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                publicationDate = publicationDate,
                images = images as List<EidosImage>?,
                kind = kind as String?,
                mediaDuration = mediaDuration as Int?,
                mediaType = mediaType as String?,
                section = section as String?,
                sponsors = sponsors as List<String>?,
                title = title ?: throw Util.missingProperty("title", "title", reader),
                webReferenceField = webReference as String?
            )
        } else {
            // The looked-up signature lists the ten property types, then the Int mask and the
            // marker type, in constructor order.
            val localConstructor: Constructor<EidosContentFeedItem> = this.constructorRef ?:
            EidosContentFeedItem::class.java.getDeclaredConstructor(
                String::class.java, Date::class.java, List::class.java, String::class.java,
                        Int::class.javaObjectType, String::class.java, String::class.java, List::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Bits 0, 1 and 8 are still set in the mask passed here, but those parameters have no
            // defaults, so the values passed are used. The trailing null fills the marker
            // parameter.
            localConstructor.newInstance(
                    id
                        ?: throw Util.missingProperty("id", "id", reader),
                    publicationDate,
                    images,
                    kind,
                    mediaDuration,
                    mediaType,
                    section,
                    sponsors,
                    title
                        ?: throw Util.missingProperty("title", "title", reader),
                    webReference, mask0, null
                )
        }
    }

    /**
     * Writes every key, including nullable ones, in the same order as options, and rejects a null
     * item instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: EidosContentFeedItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("firstPublicationDate")
        this.nullableDateAdapter.toJson(writer, value_.publicationDate)
        writer.name("images")
        this.nullableListOfEidosImageAdapter.toJson(writer, value_.images)
        writer.name("kind")
        this.nullableStringAdapter.toJson(writer, value_.kind)
        writer.name("mediaDuration")
        this.nullableIntAdapter.toJson(writer, value_.mediaDuration)
        writer.name("mediaType")
        this.nullableStringAdapter.toJson(writer, value_.mediaType)
        writer.name("section")
        this.nullableStringAdapter.toJson(writer, value_.section)
        writer.name("sponsors")
        this.nullableListOfStringAdapter.toJson(writer, value_.sponsors)
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("webReference")
        this.nullableStringAdapter.toJson(writer, value_.webReferenceField)
        writer.endObject()
    }

    /**
     * The capacity 42 is 21 for "GeneratedJsonAdapter(", 20 for "EidosContentFeedItem" and 1 for
     * ")".
     */
    override fun toString(): String = buildString(capacity = 42) {
        append("GeneratedJsonAdapter(").append("EidosContentFeedItem").append(')')
    }
}
