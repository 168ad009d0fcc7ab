/*
 * Converts an EditorialPost to and from JSON with Moshi. It maps sixteen JSON keys onto thirteen
 * constructor arguments plus two properties that are set after construction. fromJson reads each
 * recognised key through a type-specific delegate adapter, skips unknown keys, and records in a
 * bit mask which constructor arguments appeared. When all thirteen appear, it calls the
 * constructor directly; otherwise it calls a cached reflective constructor that takes the mask, so
 * absent arguments keep their defaults. toJson writes all sixteen keys back, deriving
 * "sourcePublicationDate" from the "Date" string.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.datamodels.general.LanguageHelper
import java.lang.reflect.Constructor
import java.text.SimpleDateFormat
import java.util.Date

class EditorialPostJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EditorialPost>() {
    /**
     * The position of each name is the index selectName returns and the when branches in fromJson
     * match on, from 0 for "MediaTypeId" to 15 for "publicationDate". Inserting or reordering a
     * name shifts every branch after it. "headline" (11) and "id" (14) are separate keys that fill
     * different fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("MediaTypeId", "SubType",
        "section", "Id", "Title", "ImageBasePath", "ImageId", "Url", "Duration", "Date", "eidosImageUrl", "headline",
        "altHeadline", "sourcePublicationDate", "id", "publicationDate")

    private val mediaTypeAdapter: JsonAdapter<MediaType> = moshi.adapter<MediaType>(MediaType::class.java,
        emptySet(), "type")

    /**
     * This one String? adapter serves every string key, just as the single Date? adapter below
     * serves both "sourcePublicationDate" and "publicationDate".
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "subType")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "duration")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java,
        emptySet(), "sourcePublicationDate")

    /**
     * Holds the mask-taking constructor after its first reflective lookup, so later partial
     * objects skip getDeclaredConstructor. Volatile makes a stored reference visible to other
     * threads, and concurrent first calls at worst repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EditorialPost>? = null

    override fun fromJson(reader: JsonReader): EditorialPost {
        // These flags record that a key was present at all, as distinct from its value being null,
        // because headline and the publication date are assigned after construction.
        var touches_headline = false
        var touches_publicationDate = false

        // Every bit starts set, and bit i is cleared when constructor argument i (0 = type through
        // 12 = altHeadline) is read. A set bit therefore means "use the declared default", and a
        // key present with a JSON null still clears its bit.
        var mask0 = -1
        var type: MediaType? = null
        var subType: String? = null
        var section: String? = null
        var id: String? = null
        var title: String? = null
        var imagePath: String? = null
        var imageId: String? = null
        var url: String? = null
        var duration: Int? = null
        var date: String? = null
        var eidosImageUrl: String? = null
        var headlinETString: String? = null
        var altHeadline: String? = null
        var headline: String? = null
        var publicationDate: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are discarded name and value together, so extra fields in the
                    // payload don't stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = this.mediaTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    subType = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    section = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    id = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    title = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    imagePath = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    imageId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    url = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    duration = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    date = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    eidosImageUrl = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    headlinETString = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    altHeadline = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    // The value is read but not used.
                    this.nullableDateAdapter.fromJson(reader)
                }
                14 -> {
                    // The "id" key fills the headline property rather than any constructor
                    // argument.
                    headline = this.nullableStringAdapter.fromJson(reader)
                    touches_headline = true
                }
                15 -> {
                    publicationDate = this.nullableDateAdapter.fromJson(reader)
                    touches_publicationDate = true
                }
            }
        }
        reader.endObject()
        // -8192 is the inverse of 0x1FFF, so bits 0–12 are all cleared, meaning every one of the
        // thirteen constructor keys appeared and no defaults are needed.
        val result = when (mask0) {
            -8192 -> {
                EditorialPost(type, subType, section, id, title, imagePath, imageId, url, duration, date,
                    eidosImageUrl, headlinETString, altHeadline)
            }
            else -> {
                // Example: if only "Id" and "Title" appear, mask0 is -1 & ~0x8 & ~0x10 = -25, so
                // this branch runs and arguments 0–2 and 5–12 take their defaults. The parameter
                // list must match the constructor argument types in order, followed by the Int
                // mask and the marker type.
                val localConstructor: Constructor<EditorialPost> = this.constructorRef ?: EditorialPost::class.java.getDeclaredConstructor(MediaType::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
                // The array order must match the parameter types above. The trailing null fills
                // the marker parameter.
                localConstructor.newInstance(
                    *arrayOf<Any?>(
                        type, // 0
                        subType, // 1
                        section, // 2
                        id, // 3
                        title, // 4
                        imagePath, // 5
                        imageId, // 6
                        url, // 7
                        duration, // 8
                        date, // 9
                        eidosImageUrl, // 10
                        headlinETString, // 11
                        altHeadline, // 12
                        mask0, // 13
                        null
                    )
                )
            }
        }
        // Assigned only when the key appeared, so an explicit JSON null clears headline, while a
        // missing key leaves the value the new post already holds.
        if (touches_headline) {
            result.headline = headline
        }
        // The same presence rule applies here: "publicationDate" is stored into the date property
        // only if the key was read.
        if (touches_publicationDate) {
            result.date = publicationDate
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: EditorialPost?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options. Note the pairings: "headline" takes
        // headlineEditorial, "id" takes headline, "Date" takes dateString and "publicationDate"
        // takes the date property.
        writer.beginObject()
        writer.name("MediaTypeId")
        this.mediaTypeAdapter.toJson(writer, value_.mediaType)
        writer.name("SubType")
        this.nullableStringAdapter.toJson(writer, value_.subType)
        writer.name("section")
        this.nullableStringAdapter.toJson(writer, value_.section)
        writer.name("Id")
        this.nullableStringAdapter.toJson(writer, value_.id)
        writer.name("Title")
        this.nullableStringAdapter.toJson(writer, value_.title)
        writer.name("ImageBasePath")
        this.nullableStringAdapter.toJson(writer, value_.imageBasePath)
        writer.name("ImageId")
        this.nullableStringAdapter.toJson(writer, value_.imageId)
        writer.name("Url")
        this.nullableStringAdapter.toJson(writer, value_.url)
        writer.name("Duration")
        this.nullableIntAdapter.toJson(writer, value_.duration)
        writer.name("Date")
        this.nullableStringAdapter.toJson(writer, value_.dateString)
        writer.name("eidosImageUrl")
        this.nullableStringAdapter.toJson(writer, value_.eidosImageUrl)
        writer.name("headline")
        this.nullableStringAdapter.toJson(writer, value_.headlineEditorial)
        writer.name("altHeadline")
        this.nullableStringAdapter.toJson(writer, value_.altHeadline)
        writer.name("sourcePublicationDate")
        // Derived from the "Date" string rather than stored on the post.
        this.nullableDateAdapter.toJson(writer, value_.dateString?.let {
            // SimpleDateFormat.parse throws ParseException when the text doesn't match the
            // pattern, so toJson fails for a non-null dateString in another format, while a null
            // dateString writes null. A new formatter is built on each call, so no instance is
            // shared between threads.
            SimpleDateFormat(/* pattern = */ "yyyy-MM-d'T'HH:mm:ss.S", /* locale = */ LanguageHelper.getLocale()).parse(it)
        })
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value_.headline)
        writer.name("publicationDate")
        this.nullableDateAdapter.toJson(writer, value_.date)
        writer.endObject()
    }

    /**
     * The capacity 35 is the exact length of "GeneratedJsonAdapter(" (21), "EditorialPost" (13)
     * and ")" (1).
     */
    override fun toString(): String = buildString(capacity = 35) {
        append("GeneratedJsonAdapter(").append("EditorialPost").append(')')
    }
}
