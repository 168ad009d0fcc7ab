/*
 * Converts MenuEntry to and from JSON with Moshi, handing each field to a child adapter built once
 * in the constructor. fromJson matches keys against a fixed options table and clears one bit in an
 * int mask for each optional field it meets. It then picks a constructor: the primary one when all
 * six optional fields were present, otherwise a defaults-aware constructor found by reflection and
 * cached, which fills in defaults for the bits still set. toJson writes the eight properties in a
 * fixed order and rejects a null value.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MenuEntryJsonAdapter(moshi: Moshi) : JsonAdapter<MenuEntry>() {
    /**
     * Option indices 0 to 7 follow the constructor parameter order, and both the when branches and
     * the mask bit positions rely on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "type", "group",
        "title", "analytics", "competitionId", "activePhase", "pollType")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "enabled")

    private val typeAdapter: JsonAdapter<CoreContent.Type> = moshi.adapter(CoreContent.Type::class.java,
        emptySet(), "type")

    /**
     * Reused for group, competitionId, activePhase and pollType.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "group")

    private val nullableMapOfLanguageStringAdapter: JsonAdapter<Map<Language, String>?> =
        moshi.adapter(Types.newParameterizedType(MutableMap::class.java, Language::class.java, String::class.java),
            emptySet(), "title")

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java),
            emptySet(), "analytics")

    /**
     * Looked up on first use and kept afterwards; two threads racing here would both find the same
     * constructor, so either write stores the same value.
     */
    @Volatile
    private var constructorRef: Constructor<MenuEntry>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("MenuEntry").append(')')
    }

    override fun fromJson(reader: JsonReader): MenuEntry {
        var enabled: Boolean? = null
        var type: CoreContent.Type? = null
        var group: String? = null
        var title: Map<Language, String>? = null
        var analytics: Map<String, String>? = null
        var competitionId: String? = null
        var activePhase: String? = null
        var pollType: String? = null
        // All bits start set; bit n stands for constructor parameter n, and a bit left set means
        // that parameter takes its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra JSON fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for a required field fails here with unexpectedNull, while
                    // an absent field fails later with missingProperty.
                    enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                }
                1 -> {
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                2 -> {
                    group = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null is
                    // passed through as read.
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    title = nullableMapOfLanguageStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    analytics = nullableMapOfStringStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    competitionId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    activePhase = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    pollType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff03 has bits 2 to 7 clear, meaning all six optional fields were seen; bits 0 and
        // 1 stay set because enabled and type have no defaults. Example: JSON without pollType
        // leaves bit 7 set, giving 0xffffff83, so it takes the reflective path below.
        if (mask == 0xffffff03.toInt()) {
            return MenuEntry(
                enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                group = group,
                title = title,
                analytics = analytics,
                competitionId = competitionId,
                activePhase = activePhase,
                pollType = pollType
            )
        }
        // The trailing int and marker parameters receive the mask and a null placeholder.
        val localConstructor = constructorRef
                ?: MenuEntry::class.java.getDeclaredConstructor(
                        Boolean::class.javaPrimitiveType,
                        CoreContent.Type::class.java,
                        String::class.java,
                        MutableMap::class.java,
                        MutableMap::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                        ).also { constructorRef = it }
        // Set mask bits make this constructor use the declared defaults for those parameters.
        return localConstructor.newInstance(
            enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
            type ?: throw Util.missingProperty("type", "type", reader),
            group,
            title,
            analytics,
            competitionId,
            activePhase,
            pollType,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: MenuEntry?) {
        if (value == null) {
            // Callers holding a nullable MenuEntry must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every name is written, even for null values; whether a null pair reaches the output
        // depends on the writer's serializeNulls setting.
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("group")
        nullableStringAdapter.toJson(writer, value.group)
        writer.name("title")
        nullableMapOfLanguageStringAdapter.toJson(writer, value.title)
        writer.name("analytics")
        nullableMapOfStringStringAdapter.toJson(writer, value.analytics)
        writer.name("competitionId")
        nullableStringAdapter.toJson(writer, value.competitionId)
        writer.name("activePhase")
        nullableStringAdapter.toJson(writer, value.activePhase)
        writer.name("pollType")
        nullableStringAdapter.toJson(writer, value.pollType)
        writer.endObject()
    }
}
