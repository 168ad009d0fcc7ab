/*
 * Reads and writes Sponsor as a JSON object with Moshi, using one adapter per property. fromJson
 * keeps each property in a nullable local and tracks in a bit mask which keys were present. It
 * builds the Sponsor directly when every key came, or else through Kotlin's default-arguments
 * constructor so that absent keys take their defaults. That constructor is looked up by reflection
 * once and cached in constructorRef. toJson writes all fourteen keys in declaration order.
 */
package com.bradara.feature.core.ads.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The JSON form of Sponsor, in the shape of the generated adapters. A property with a
 * default value takes it when its key is absent.
 */
class SponsorJsonAdapter(moshi: Moshi) : JsonAdapter<Sponsor>() {
    /**
     * selectName returns a key's index in this list, and that index is both the when branch and
     * the mask bit the key clears, so reordering it means moving the branches and shifts with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "trackingName", "competitionCode", "competitionPhase", "type", "tags", "logoUrl", "linkUrl", "image", "titleColor", "backgroundColour", "introText", "config")

    /**
     * The third argument names the property, so Moshi's errors from this adapter point at it.
     */
    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val trackingNameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "trackingName")

    private val competitionCodeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "competitionCode")

    private val competitionPhaseAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "competitionPhase")

    private val typeAdapter: JsonAdapter<Sponsor.Type?> =
        moshi.adapter(Sponsor.Type::class.java, emptySet(), "type")

    /**
     * Tags are read as a List of Sponsor.Tag, so each element goes through the adapter Moshi has
     * for that enum.
     */
    private val tagsAdapter: JsonAdapter<List<Sponsor.Tag>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Sponsor.Tag::class.java), emptySet(), "tags")

    private val logoUrlAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "logoUrl")

    private val linkUrlAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "linkUrl")

    private val imageAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "image")

    private val titleColorAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "titleColor")

    private val backgroundColourAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "backgroundColour")

    private val introTextAdapter: JsonAdapter<Sponsor.IntroText?> =
        moshi.adapter(Sponsor.IntroText::class.java, emptySet(), "introText")

    private val configAdapter: JsonAdapter<Sponsor.Config?> =
        moshi.adapter(Sponsor.Config::class.java, emptySet(), "config")

    @Volatile
    private var constructorRef: Constructor<Sponsor>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Sponsor)"

    override fun fromJson(reader: JsonReader): Sponsor {
        var id: String? = null
        var name: String? = null
        var trackingName: String? = null
        var competitionCode: String? = null
        var competitionPhase: String? = null
        var type: Sponsor.Type? = null
        var tags: List<Sponsor.Tag>? = null
        var logoUrl: String? = null
        var linkUrl: String? = null
        var image: String? = null
        var titleColor: String? = null
        var backgroundColour: String? = null
        var introText: Sponsor.IntroText? = null
        var config: Sponsor.Config? = null
        // -1 has every bit set; each key read clears its own bit, so a bit still set after the
        // loop means that property was absent and must take its default.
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
                    // A JSON null for a non-null property throws at once; only an absent key falls
                    // back to the default.
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    trackingName = trackingNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trackingName", "trackingName", reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    competitionCode = competitionCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("competitionCode", "competitionCode", reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    // For the nullable properties a JSON null is kept and still clears the bit,
                    // which gives null, the same as their defaults.
                    competitionPhase = competitionPhaseAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    type = typeAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    // tags is non-null, so an explicit null throws just like the four strings
                    // above.
                    tags = tagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags", reader)
                    mask = mask and (1 shl 6).inv()
                }
                7 -> {
                    logoUrl = logoUrlAdapter.fromJson(reader)
                    mask = mask and (1 shl 7).inv()
                }
                8 -> {
                    linkUrl = linkUrlAdapter.fromJson(reader)
                    mask = mask and (1 shl 8).inv()
                }
                9 -> {
                    image = imageAdapter.fromJson(reader)
                    mask = mask and (1 shl 9).inv()
                }
                10 -> {
                    titleColor = titleColorAdapter.fromJson(reader)
                    mask = mask and (1 shl 10).inv()
                }
                11 -> {
                    backgroundColour = backgroundColourAdapter.fromJson(reader)
                    mask = mask and (1 shl 11).inv()
                }
                12 -> {
                    introText = introTextAdapter.fromJson(reader)
                    mask = mask and (1 shl 12).inv()
                }
                13 -> {
                    config = configAdapter.fromJson(reader)
                    mask = mask and (1 shl 13).inv()
                }
            }
        }
        reader.endObject()
        // -16384 is -1 with its low 14 bits cleared, so every one of the 14 keys was present. For
        // example, an object missing only image leaves bit 9 set, the mask is -15872, and the
        // constructor path below runs instead.
        if (mask == -16384) {
            // The !! cannot fail here, since each of these keys was read and a null for any of
            // them would already have thrown.
            return Sponsor(
                id = id!!,
                name = name!!,
                trackingName = trackingName!!,
                competitionCode = competitionCode!!,
                competitionPhase = competitionPhase,
                type = type,
                tags = tags!!,
                logoUrl = logoUrl,
                linkUrl = linkUrl,
                image = image,
                titleColor = titleColor,
                backgroundColour = backgroundColour,
                introText = introText,
                config = config
            )
        }
        // Found by its full parameter list: the 14 property types, then a primitive int for the
        // mask, then the marker type, the shape Kotlin gives the constructor that fills in default
        // arguments.
        val localConstructor = constructorRef ?: Sponsor::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Sponsor.Type::class.java,
            List::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Sponsor.IntroText::class.java,
            Sponsor.Config::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // For each bit still set in mask, the constructor ignores the null local passed in that
        // position and uses the default instead; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            id,
            name,
            trackingName,
            competitionCode,
            competitionPhase,
            type,
            tags,
            logoUrl,
            linkUrl,
            image,
            titleColor,
            backgroundColour,
            introText,
            config,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Sponsor?) {
        // A null value is refused here; the nullSafe() wrapper writes a JSON null in its place.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, the nullable ones through adapters that accept null; whether a
        // null value appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("trackingName")
        trackingNameAdapter.toJson(writer, value_.trackingName)
        writer.name("competitionCode")
        competitionCodeAdapter.toJson(writer, value_.competitionCode)
        writer.name("competitionPhase")
        competitionPhaseAdapter.toJson(writer, value_.competitionPhase)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("tags")
        tagsAdapter.toJson(writer, value_.tags)
        writer.name("logoUrl")
        logoUrlAdapter.toJson(writer, value_.logoUrl)
        writer.name("linkUrl")
        linkUrlAdapter.toJson(writer, value_.linkUrl)
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name("titleColor")
        titleColorAdapter.toJson(writer, value_.titleColor)
        writer.name("backgroundColour")
        backgroundColourAdapter.toJson(writer, value_.backgroundColour)
        writer.name("introText")
        introTextAdapter.toJson(writer, value_.introText)
        writer.name("config")
        configAdapter.toJson(writer, value_.config)
        writer.endObject()
    }
}
