/*
 * Reads and writes CompetitionSettings as a JSON object through Moshi, handing each of the five
 * properties to its own adapter obtained from the Moshi instance. fromJson matches names against a
 * fixed option list, collects values into locals and tracks in a bit mask which optional
 * properties appeared. It then builds the object through the primary constructor, or, when an
 * optional property was absent, through the Kotlin defaults constructor found by reflection and
 * cached. configuration, menu and features are required and non-null, while advertisement and
 * linkMapping may be absent or null.
 */
package com.bradara.android.core.api.settings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CompetitionSettingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompetitionSettings>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("configuration", "menu",
            "features", "advertisement", "linkMapping")

    private val configurationAdapter: JsonAdapter<Configuration> =
            moshi.adapter(Configuration::class.java, emptySet(), "configuration")

    private val menuAdapter: JsonAdapter<Menu> = moshi.adapter(Menu::class.java, emptySet(), "menu")

    private val listOfContentAdapter: JsonAdapter<List<Content>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Content::class.java), emptySet(),
                "features")

    private val nullableAdvertisementAdapter: JsonAdapter<Advertisement?> =
            moshi.adapter(Advertisement::class.java, emptySet(), "advertisement")

    private val nullableListOfLinkMappingItemAdapter: JsonAdapter<List<LinkMappingItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, LinkMappingItem::class.java),
                emptySet(), "linkMapping")

    /**
     * Caches the reflective lookup of the defaults constructor; it is volatile so other threads
     * see the stored reference, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CompetitionSettings>? = null

    override fun fromJson(reader: JsonReader): CompetitionSettings {
        var configuration: Configuration? = null
        var menu: Menu? = null
        var features: List<Content>? = null
        var advertisement: Advertisement? = null
        var linkMapping: List<LinkMappingItem>? = null
        // A set bit marks an optional parameter that was not read and takes its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required property fails at once with unexpectedNull,
                // which differs from the missingProperty error raised later when the name is
                // absent.
                0 -> configuration = configurationAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("configuration", "configuration", reader)
                1 -> menu = menuAdapter.fromJson(reader) ?: throw Util.unexpectedNull("menu", "menu",
                    reader)
                2 -> features = listOfContentAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("features", "features", reader)
                3 -> {
                    advertisement = nullableAdvertisementAdapter.fromJson(reader)
                    // Clearing bit 3 records that advertisement was present, even when its value
                    // was null, so its default is not applied.
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    linkMapping = nullableListOfLinkMappingItemAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // mask0 starts as -1; reading both optional names clears bits 3 and 4, giving the inverse
        // of 24, which is -25.
        if (mask0 == ((1 shl 3) or (1 shl 4)).inv()) {
            // All optional parameters were read, so no default values are needed.
            return CompetitionSettings(
                    configuration = configuration ?: throw Util.missingProperty("configuration",
                        "configuration", reader),
                    menu = menu ?: throw Util.missingProperty("menu", "menu", reader), features =
                    features ?: throw Util.missingProperty("features", "features", reader),
                    advertisement = advertisement,
                    linkMapping = linkMapping
            )
        }
        // Example: if only advertisement was read, mask0 is the inverse of 8, which is -9; bit 4
        // stays set, so the defaults constructor, whose extra parameters are the int mask and a
        // marker, substitutes the default for linkMapping.
        val localConstructor: Constructor<CompetitionSettings> = this.constructorRef
            ?: CompetitionSettings::class.java.getDeclaredConstructor(Configuration::class.java,
                Menu::class.java, List::class.java, Advertisement::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
        return localConstructor.newInstance(
                configuration ?: throw Util.missingProperty("configuration", "configuration", reader),
                menu ?: throw Util.missingProperty("menu", "menu", reader),
                features ?: throw Util.missingProperty("features", "features", reader),
                advertisement,
                linkMapping,
                mask0,
                /* DefaultConstructorMarker */ null
        )
    }

    /**
     * Each of the five names is written in the order of the options list, whatever the optional
     * values hold.
     */
    override fun toJson(writer: JsonWriter, value_: CompetitionSettings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("configuration")
        configurationAdapter.toJson(writer, value_.configuration)
        writer.name("menu")
        menuAdapter.toJson(writer, value_.menu)
        writer.name("features")
        listOfContentAdapter.toJson(writer, value_.features)
        writer.name("advertisement")
        nullableAdvertisementAdapter.toJson(writer, value_.advertisement)
        writer.name("linkMapping")
        nullableListOfLinkMappingItemAdapter.toJson(writer, value_.linkMapping)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("CompetitionSettings").append(')')
    }
}
