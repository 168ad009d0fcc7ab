/*
 * Reads and writes Sponsor.Config as a JSON object with Moshi, using one adapter per property.
 * fromJson keeps each value in a local and a bit mask of the keys seen. It calls the constructor
 * directly only when all ten keys came, and otherwise uses Kotlin's default-arguments constructor,
 * looked up once and cached in constructorRef. toJson writes all ten keys in declaration order.
 */
package com.bradara.feature.core.ads.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The JSON form of Sponsor.Config, in the shape of the generated adapters. A property with a
 * default value takes it when its key is absent.
 */
class Sponsor_ConfigJsonAdapter(moshi: Moshi) : JsonAdapter<Sponsor.Config>() {
    /**
     * The index selectName returns for a key is both its when branch and its mask bit, so the
     * order here must match both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("imageUrl", "width", "height", "linkUrl", "label", "sectionName", "background", "bold", "highlight", "regular")

    private val imageUrlAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")

    /**
     * width and height use the boxed Integer class, so a JSON null reads as null instead of
     * failing.
     */
    private val widthAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "width")

    private val heightAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "height")

    private val linkUrlAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "linkUrl")

    private val labelAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "label")

    private val sectionNameAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "sectionName")

    private val backgroundAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "background")

    private val boldAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "bold")

    private val highlightAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "highlight")

    private val regularAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "regular")

    @Volatile
    private var constructorRef: Constructor<Sponsor.Config>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Sponsor.Config)"

    override fun fromJson(reader: JsonReader): Sponsor.Config {
        var imageUrl: String? = null
        var width: Int? = null
        var height: Int? = null
        var linkUrl: String? = null
        var label: String? = null
        var sectionName: String? = null
        var background: String? = null
        var bold: String? = null
        var highlight: String? = null
        var regular: String? = null
        // -1 has every bit set; each key read clears its own bit, so a bit still set after the
        // loop marks an absent key.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key not in options is dropped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Every Config property is nullable with a null default, so a JSON null and an
                    // absent key both end in null; only the key's presence clears the bit.
                    imageUrl = imageUrlAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    width = widthAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    height = heightAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    linkUrl = linkUrlAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    label = labelAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    sectionName = sectionNameAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    background = backgroundAdapter.fromJson(reader)
                    mask = mask and (1 shl 6).inv()
                }
                7 -> {
                    bold = boldAdapter.fromJson(reader)
                    mask = mask and (1 shl 7).inv()
                }
                8 -> {
                    highlight = highlightAdapter.fromJson(reader)
                    mask = mask and (1 shl 8).inv()
                }
                9 -> {
                    regular = regularAdapter.fromJson(reader)
                    mask = mask and (1 shl 9).inv()
                }
            }
        }
        reader.endObject()
        // -1024 is -1 with its low 10 bits cleared, so all ten keys were present. For example,
        // {"imageUrl":"a"} clears only bit 0, leaving the mask at -2, and the constructor path
        // below runs.
        if (mask == -1024) {
            return Sponsor.Config(
                imageUrl = imageUrl,
                width = width,
                height = height,
                linkUrl = linkUrl,
                label = label,
                sectionName = sectionName,
                background = background,
                bold = bold,
                highlight = highlight,
                regular = regular
            )
        }
        // Found by its full parameter list: a String, two boxed Integers and seven Strings, then a
        // primitive int for the mask and the marker type.
        val localConstructor = constructorRef ?: Sponsor.Config::class.java.getDeclaredConstructor(
            String::class.java,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // For each bit still set in mask, the constructor uses the default for that position; the
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(
            imageUrl,
            width,
            height,
            linkUrl,
            label,
            sectionName,
            background,
            bold,
            highlight,
            regular,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Sponsor.Config?) {
        // A null value is refused here; the nullSafe() wrapper writes a JSON null in its place.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All ten keys are written even when null; whether a null value appears depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("imageUrl")
        imageUrlAdapter.toJson(writer, value_.imageUrl)
        writer.name("width")
        widthAdapter.toJson(writer, value_.width)
        writer.name("height")
        heightAdapter.toJson(writer, value_.height)
        writer.name("linkUrl")
        linkUrlAdapter.toJson(writer, value_.linkUrl)
        writer.name("label")
        labelAdapter.toJson(writer, value_.label)
        writer.name("sectionName")
        sectionNameAdapter.toJson(writer, value_.sectionName)
        writer.name("background")
        backgroundAdapter.toJson(writer, value_.background)
        writer.name("bold")
        boldAdapter.toJson(writer, value_.bold)
        writer.name("highlight")
        highlightAdapter.toJson(writer, value_.highlight)
        writer.name("regular")
        regularAdapter.toJson(writer, value_.regular)
        writer.endObject()
    }
}
