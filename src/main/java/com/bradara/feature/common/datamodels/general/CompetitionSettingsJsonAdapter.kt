/*
 * Reads and writes a CompetitionSettings as a JSON object. The configuration key is required, and
 * menu, features, advertisement and linkMapping are optional. fromJson hands each value to the
 * adapter for its type, so a configuration read here goes through the rules of
 * CompetitionConfiguration's adapter. Each optional key clears its bit in an int mask. With all
 * four optional keys present the primary constructor is used; otherwise the cached defaults
 * constructor applies the defaults. The content property is read and written under the JSON key
 * "features".
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The JSON form of CompetitionSettings, in the shape of the generated adapters. A property with a
 * default value takes it when its key is absent.
 */
class CompetitionSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<CompetitionSettings>() {
    /**
     * Index 2 is "features", which fills the content property. The when branches and mask bits
     * follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("configuration", "menu", "features", "advertisement", "linkMapping")

    private val configurationAdapter: JsonAdapter<CompetitionConfiguration> =
        moshi.adapter(CompetitionConfiguration::class.java, emptySet(), "configuration")

    private val menuAdapter: JsonAdapter<Menu?> =
        moshi.adapter(Menu::class.java, emptySet(), "menu")

    /**
     * The name argument is the property name "content"; the JSON key stays "features".
     */
    private val contentAdapter: JsonAdapter<List<Content>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Content::class.java), emptySet(), "content")

    private val advertisementAdapter: JsonAdapter<Advertisement?> =
        moshi.adapter(Advertisement::class.java, emptySet(), "advertisement")

    private val linkMappingAdapter: JsonAdapter<List<LinkMappingItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LinkMappingItem::class.java), emptySet(), "linkMapping")

    /**
     * The cached defaults constructor; a race can only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CompetitionSettings>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CompetitionSettings)"

    override fun fromJson(reader: JsonReader): CompetitionSettings {
        var configuration: CompetitionConfiguration? = null
        var menu: Menu? = null
        var content: List<Content>? = null
        var advertisement: Advertisement? = null
        var linkMapping: List<LinkMappingItem>? = null
        // Bits 1 to 4 belong to menu, features, advertisement and linkMapping. Bit 0 is never
        // cleared because configuration has no default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // configuration as JSON null throws unexpectedNull here. If the key is absent,
                // missingProperty throws after the loop.
                0 -> configuration = configurationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("configuration", "configuration", reader)
                1 -> {
                    menu = menuAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    // content is non-null, so "features": null throws, with the error naming both
                    // the property and the JSON key. A missing "features" key gives an empty list
                    // through the default.
                    content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "features", reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    advertisement = advertisementAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    linkMapping = linkMappingAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
            }
        }
        reader.endObject()
        // 30 is bits 1 to 4, and -31 is its complement, so all four optional keys appeared. The !!
        // on content holds because bit 2 is cleared only after content got a non-null list.
        if (mask == -31) {
            return CompetitionSettings(
                configuration = configuration ?: throw Util.missingProperty("configuration", "configuration", reader),
                menu = menu,
                content = content!!,
                advertisement = advertisement,
                linkMapping = linkMapping
            )
        }
        // The constructor takes the five property types, then the int mask and the
        // DefaultConstructorMarker.
        val localConstructor = constructorRef ?: CompetitionSettings::class.java.getDeclaredConstructor(
            CompetitionConfiguration::class.java,
            Menu::class.java,
            List::class.java,
            Advertisement::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // Absent optional keys pass null, and their set bits select the defaults: menu,
        // advertisement and linkMapping become null, and content becomes an empty list.
        return localConstructor.newInstance(
            configuration ?: throw Util.missingProperty("configuration", "configuration", reader),
            menu,
            content,
            advertisement,
            linkMapping,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CompetitionSettings?) {
        // A null settings object is rejected, not written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("configuration")
        configurationAdapter.toJson(writer, value_.configuration)
        writer.name("menu")
        menuAdapter.toJson(writer, value_.menu)
        // content is written back under "features", so reading the output again gives the same
        // list.
        writer.name("features")
        contentAdapter.toJson(writer, value_.content)
        writer.name("advertisement")
        advertisementAdapter.toJson(writer, value_.advertisement)
        writer.name("linkMapping")
        linkMappingAdapter.toJson(writer, value_.linkMapping)
        writer.endObject()
    }
}
