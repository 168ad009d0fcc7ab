/*
 * Converts MenuEntry objects to and from JSON objects with the keys enabled, type, title and
 * analytics, handing each value to an adapter fetched from the Moshi instance once at
 * construction. fromJson reads keys in any order, skips unknown ones, and records in a bitmask
 * which of the two optional map fields appeared. enabled and type are required and must not be
 * null. When both maps appeared, the public constructor is called directly; otherwise a reflected
 * constructor that takes the mask lets Kotlin fill the absent maps with their defaults.
 */
package com.bradara.android.core.api.settings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.android.core.api.helpmodels.Language
import java.lang.reflect.Constructor

@Suppress("unused")
class MenuEntryJsonAdapter(moshi: Moshi) : JsonAdapter<MenuEntry>() {

    /**
     * The index of each name is the case number in fromJson's when: 0 enabled, 1 type, 2 title, 3
     * analytics.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "enabled",
            "type",
            "title",
            "analytics")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "enabled")

    private val typeAdapter: JsonAdapter<CoreContent.Type> = moshi.adapter<CoreContent.Type>(CoreContent.Type::class.java, emptySet(), "type")

    private val nullableMapOfLanguageStringAdapter: JsonAdapter<Map<Language, String>?> = moshi.adapter<Map<Language, String>?>(Types.newParameterizedType(MutableMap::class.java, Language::class.java, String::class.java), emptySet(), "title")

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter<Map<String, String>?>(Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java), emptySet(), "analytics")

    /**
     * Holds the mask-taking constructor, looked up on first use and then reused. It is volatile so
     * other threads see the stored reference, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MenuEntry>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MenuEntry)"

    override fun fromJson(reader: JsonReader): MenuEntry {
        var enabled: Boolean? = null
        var type: CoreContent.Type? = null
        var title: Map<Language, String>? = null
        var analytics: Map<String, String>? = null
        // A cleared bit marks a defaulted parameter that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null for a required field fails here, before the missing-property checks
                // run.
                0 -> enabled = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                1 -> type = this.typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> {
                    title = this.nullableMapOfLanguageStringAdapter.fromJson(reader)
                    // Bit 2 (value 4) is cleared even for an explicit JSON null, so null reaches
                    // the constructor instead of the default.
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    analytics = this.nullableMapOfStringStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // selectName returned -1 for an unrecognized key, so the name and then its
                    // whole value, nested content included, are consumed to keep the loop on the
                    // next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -13 is -1 with bits 4 and 8 cleared, meaning both title and analytics were present. For
        // example, if only title is present the mask is -5, so the reflective path runs with bit 3
        // still set and analytics takes its default.
        if (mask0 == -13) {
            return MenuEntry(
                    enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
                    type = type ?: throw Util.missingProperty("type", "type", reader),
                    title = title,
                    analytics = analytics)
        }
        // Missing optional fields: use the synthetic constructor so Kotlin defaults apply
        val localConstructor: Constructor<MenuEntry> = this.constructorRef
                ?: MenuEntry::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                        CoreContent.Type::class.java, Map::class.java, Map::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The arguments follow the constructor's parameter order, and the trailing null fills the
        // marker parameter. Required fields are still checked before the call.
        return localConstructor.newInstance(
                enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                title,
                analytics,
                mask0,
                null)
    }

    override fun toJson(writer: JsonWriter, value_: MenuEntry?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // toJson writes all four keys in a fixed order, and the maps go through the same nullable
        // adapters used for reading.
        writer.name("enabled")
        this.booleanAdapter.toJson(writer, value_.enabled)
        writer.name("type")
        this.typeAdapter.toJson(writer, value_.type)
        writer.name("title")
        this.nullableMapOfLanguageStringAdapter.toJson(writer, value_.title)
        writer.name("analytics")
        this.nullableMapOfStringStringAdapter.toJson(writer, value_.analytics)
        writer.endObject()
    }
}
