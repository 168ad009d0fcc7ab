/*
 * Converts AchievementGame objects to and from JSON objects with snake_case keys using Moshi.
 * fromJson matches each key by its position in options and stores the value in a nullable local,
 * rejecting explicit nulls. It calls the primary constructor when both achievement lists were
 * present. When either list is missing, it calls a default-argument constructor found by
 * reflection, and a bit mask tells that constructor which list needs its default. The reflective
 * constructor is looked up once and cached in constructorRef. toJson writes all nine properties
 * under the same keys, so its output reads back cleanly.
 */
package com.bradara.gaminghub.core.library.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AchievementGameJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AchievementGame>() {

    /**
     * selectName returns each key's position here, and the when branches in fromJson depend on
     * those positions. Reordering or inserting a key shifts every branch number, so both places
     * must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "api_name",
        "name",
        "weight",
        "color",
        "image_menu_url",
        "image_not_collected_url",
        "latest_achievements",
        "rarest_achievements",
    )

    /**
     * Shared by id and weight. The name argument only labels the lookup; it does not limit which
     * properties use the adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    /**
     * One adapter serves every String property: apiName, name, color and both image URLs.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "apiName")

    /**
     * Built from a parameterized type so the element type is known. The same instance reads and
     * writes both latestAchievements and rarestAchievements.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(),
        "latestAchievements",
    )

    /**
     * Cached reflective constructor. Volatile makes a reference stored by one thread visible to
     * the others. Two threads racing on first use may each look it up and store an equivalent one.
     */
    @Volatile
    private var constructorRef: Constructor<AchievementGame>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AchievementGame)"

    /**
     * Keys may arrive in any order, and a repeated key overwrites the earlier value. An explicit
     * null fails at once, while a required key that never appears fails only after the whole
     * object is read.
     */
    override fun fromJson(reader: JsonReader): AchievementGame {
        var someId: Int? = null
        var someApiName: String? = null
        var someName: String? = null
        var someWeight: Int? = null
        var someColor: String? = null
        var someImageMenuUrl: String? = null
        var someImageNotCollectedUrl: String? = null
        var someLatestAchievements: List<Int>? = null
        var someRarestAchievements: List<Int>? = null
        // Starts with all 32 bits set. Bit 7 is cleared when latest_achievements is read and bit 8
        // when rarest_achievements is read. These match the positions of the two list parameters
        // in the constructor.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown key, skip
                    reader.skipName()
                    // Both the name and the value must be consumed so the reader lands on the next
                    // key.
                    reader.skipValue()
                }
                0 -> {
                    someId = intAdapter.fromJson(reader)
                    if (someId == null) {
                        // Reports both the Kotlin property name and the JSON key, so the error
                        // points at the exact field.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    someApiName = stringAdapter.fromJson(reader)
                    if (someApiName == null) {
                        throw Util.unexpectedNull("apiName", "api_name", reader)
                    }
                }
                2 -> {
                    someName = stringAdapter.fromJson(reader)
                    if (someName == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                3 -> {
                    someWeight = intAdapter.fromJson(reader)
                    if (someWeight == null) {
                        throw Util.unexpectedNull("weight", "weight", reader)
                    }
                }
                4 -> {
                    someColor = stringAdapter.fromJson(reader)
                    if (someColor == null) {
                        throw Util.unexpectedNull("color", "color", reader)
                    }
                }
                5 -> {
                    someImageMenuUrl = stringAdapter.fromJson(reader)
                    if (someImageMenuUrl == null) {
                        throw Util.unexpectedNull("imageMenuUrl", "image_menu_url", reader)
                    }
                }
                6 -> {
                    someImageNotCollectedUrl = stringAdapter.fromJson(reader)
                    if (someImageNotCollectedUrl == null) {
                        throw Util.unexpectedNull("imageNotCollectedUrl", "image_not_collected_url", reader)
                    }
                }
                7 -> {
                    someLatestAchievements = listOfIntAdapter.fromJson(reader)
                    if (someLatestAchievements == null) {
                        throw Util.unexpectedNull("latestAchievements", "latest_achievements", reader)
                    }
                    // Records that this list came from JSON, so the constructor will not
                    // substitute its default: -1 and 0x80.inv() gives 0xffffff7f.
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    someRarestAchievements = listOfIntAdapter.fromJson(reader)
                    if (someRarestAchievements == null) {
                        throw Util.unexpectedNull("rarestAchievements", "rarest_achievements", reader)
                    }
                    mask = mask and 0x100.inv()
                }
            }
        }
        reader.endObject()

        // 0xfffffe7f is -1 with bits 7 and 8 cleared, so this holds only when both lists were
        // read. For example, if only latest_achievements was sent, the mask is 0xffffff7f and the
        // else branch runs.
        if (mask == 0xfffffe7f.toInt()) {
            // Checks follow declaration order, so when several keys are absent the first one is
            // named. Missing both name and color reports name.
            if (someId == null) {
                throw Util.missingProperty("id", "id", reader)
            } else if (someApiName == null) {
                throw Util.missingProperty("apiName", "api_name", reader)
            } else if (someName == null) {
                throw Util.missingProperty("name", "name", reader)
            } else if (someWeight == null) {
                throw Util.missingProperty("weight", "weight", reader)
            } else if (someColor == null) {
                throw Util.missingProperty("color", "color", reader)
            } else if (someImageMenuUrl == null) {
                throw Util.missingProperty("imageMenuUrl", "image_menu_url", reader)
            } else if (someImageNotCollectedUrl == null) {
                throw Util.missingProperty("imageNotCollectedUrl", "image_not_collected_url", reader)
            } else {
                // Both lists were read and null-checked when the mask matches
                return AchievementGame(
                    someId,
                    someApiName,
                    someName,
                    someWeight,
                    someColor,
                    someImageMenuUrl,
                    someImageNotCollectedUrl,
                    someLatestAchievements as List<Int>,
                    someRarestAchievements as List<Int>,
                )
            }
        } else {
            // Taken when at least one list key was absent. That list is still null and its mask
            // bit is still set, which asks the constructor to use the default for that parameter.
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The parameter types must match the constructor exactly: primitive int for Int,
                // raw List for both lists, then the int mask and the marker. A change to
                // AchievementGame's parameters must be mirrored here, or getDeclaredConstructor
                // fails.
                constructorRef = AchievementGame::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            }
            // Required values are still checked with elvis before the call, in declaration order.
            // The absent list goes in as null for the constructor to replace.
            return constructorRef.newInstance(
                someId ?: throw Util.missingProperty("id", "id", reader),
                someApiName ?: throw Util.missingProperty("apiName", "api_name", reader),
                someName ?: throw Util.missingProperty("name", "name", reader),
                someWeight ?: throw Util.missingProperty("weight", "weight", reader),
                someColor ?: throw Util.missingProperty("color", "color", reader),
                someImageMenuUrl ?: throw Util.missingProperty("imageMenuUrl", "image_menu_url", reader),
                someImageNotCollectedUrl ?: throw Util.missingProperty("imageNotCollectedUrl", "image_not_collected_url", reader),
                someLatestAchievements,
                someRarestAchievements,
                mask,
                null,
            )
        }
    }

    /**
     * Accepts only a non-null value. Callers that need to write null must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: AchievementGame?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes both lists every time, so reading this output back clears bits 7 and 8 and takes
        // the primary-constructor path.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("api_name")
        stringAdapter.toJson(writer, value_.apiName)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("weight")
        intAdapter.toJson(writer, value_.weight)
        writer.name("color")
        stringAdapter.toJson(writer, value_.color)
        writer.name("image_menu_url")
        stringAdapter.toJson(writer, value_.imageMenuUrl)
        writer.name("image_not_collected_url")
        stringAdapter.toJson(writer, value_.imageNotCollectedUrl)
        writer.name("latest_achievements")
        listOfIntAdapter.toJson(writer, value_.latestAchievements)
        writer.name("rarest_achievements")
        listOfIntAdapter.toJson(writer, value_.rarestAchievements)
        writer.endObject()
    }
}
