/*
 * Converts EventCompanionCityDefinition to and from JSON objects through Moshi. The delegate
 * adapters are fetched from the Moshi passed in when this adapter is created, and fields of the
 * same type share one delegate. fromJson reads the object's keys once and keeps each value in a
 * local variable. After endObject it either calls the constructor directly or, when any of the
 * three defaultable fields was absent, calls a reflective constructor that is looked up on first
 * need and cached in constructorRef. toJson writes all twelve keys in a fixed order.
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
 * Missing or null required fields end in a throw. allowedPhases, allowedRounds and guidesId may be
 * absent, and then the constructor receives mask0 so the class supplies their values.
 */
class EventCompanionCityDefinitionJsonAdapter(moshi: Moshi) : JsonAdapter<EventCompanionCityDefinition>() {
    /**
     * selectName returns a key's position in this list, so these indices are the branch numbers in
     * fromJson and also bits 9 to 11 in mask0; reordering or inserting a name means changing all
     * three.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "lightImage", "darkImage", "liveblogTagName", "spectatorTagName", "cityNameENG", "letterCode", "stadiumTrackingNameMapping", "allowedPhases", "allowedRounds", "guidesId")

    /**
     * Shared by id, liveblogTagName, spectatorTagName, cityNameENG and letterCode; its type is
     * non-null, so fromJson follows each read with its own null check.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Map keys are turned into Language values by the Language adapter that Moshi supplies.
     */
    private val mapOfLanguageStringAdapter: JsonAdapter<Map<Language, String>> = moshi.adapter(Types.newParameterizedType(Map::class.java, Language::class.java, String::class.java), emptySet(), "name")

    /**
     * Shared by lightImage, darkImage and guidesId, which all accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "lightImage")

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "stadiumTrackingNameMapping")

    /**
     * Shared by allowedPhases and allowedRounds; MutableList and List are the same java.util.List
     * at runtime, so the lookup type matches the declared List<String>?.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "allowedPhases")

    @Volatile
    private var constructorRef: Constructor<EventCompanionCityDefinition>? = null

    /**
     * The builder capacity is the exact length of the result: 20 + 1 + 28 + 1 = 50 characters.
     */
    override fun toString(): String {
        return StringBuilder(50).apply {
        append("GeneratedJsonAdapter").append("(").append("EventCompanionCityDefinition").append(")")
    }.toString()
    }

    /**
     * A required field that is present but null throws at once through unexpectedNull; a required
     * field that never appears is reported only after the loop, through missingProperty.
     */
    override fun fromJson(reader: JsonReader): EventCompanionCityDefinition {
        // Bits of the parameters with default values that were read are cleared
        var mask0 = -1

        reader.beginObject()

        // Every local starts null; for a required field, null after the loop can only mean the key
        // never appeared, because a JSON null for it already threw inside its branch.
        var id: String? = null

        var name: Map<Language, String>? = null

        var lightImage: String? = null

        var darkImage: String? = null

        var liveblogTagName: String? = null

        var spectatorTagName: String? = null

        var cityNameENG: String? = null

        var letterCode: String? = null

        var stadiumTrackingNameMapping: Map<String, String>? = null

        var allowedPhases: List<String>? = null

        var allowedRounds: List<String>? = null

        var guidesId: String? = null

        // If a key appears twice, the later value overwrites the earlier one, and for the optional
        // fields the same mask bit is cleared again.
        while ((reader.hasNext())) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value of an unknown key must be consumed, or the next
                    // hasNext and selectName would meet the leftover value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A present key with JSON null throws here, before the rest of the object is
                    // read.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    name = mapOfLanguageStringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                2 -> {
                    // lightImage and darkImage clear no mask bit: absent and JSON null both leave
                    // null, which is passed as is to whichever constructor runs.
                    lightImage = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    darkImage = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    liveblogTagName = stringAdapter.fromJson(reader)
                    if (liveblogTagName == null) {
                        throw Util.unexpectedNull("liveblogTagName", "liveblogTagName", reader)
                    }
                }
                5 -> {
                    spectatorTagName = stringAdapter.fromJson(reader)
                    if (spectatorTagName == null) {
                        throw Util.unexpectedNull("spectatorTagName", "spectatorTagName", reader)
                    }
                }
                6 -> {
                    cityNameENG = stringAdapter.fromJson(reader)
                    if (cityNameENG == null) {
                        throw Util.unexpectedNull("cityNameENG", "cityNameENG", reader)
                    }
                }
                7 -> {
                    letterCode = stringAdapter.fromJson(reader)
                    if (letterCode == null) {
                        throw Util.unexpectedNull("letterCode", "letterCode", reader)
                    }
                }
                8 -> {
                    stadiumTrackingNameMapping = mapOfStringStringAdapter.fromJson(reader)
                    if (stadiumTrackingNameMapping == null) {
                        throw Util.unexpectedNull("stadiumTrackingNameMapping", "stadiumTrackingNameMapping", reader)
                    }
                }
                9 -> {
                    // A JSON null here still clears bit 9, so an explicit null is passed on
                    // instead of the class default; -1 and (1 shl 9).inv(), which is -513, gives
                    // -513.
                    allowedPhases = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    allowedRounds = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    guidesId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
            }
        }

        // mask0 == -3585 means bits 9, 10 and 11 are all clear: -1 - 512 - 1024 - 2048 = -3585. No
        // other bit is ever cleared, so only these three fields decide which path is taken.
        reader.endObject()
        // allowedPhases, allowedRounds and guidesId were all read, so no default value is needed
        if (mask0 == -3585) {
            // This is a direct call without reflection, taken only when none of them needs a
            // default.
            return EventCompanionCityDefinition(id = id ?: throw Util.missingProperty("id", "id", reader), name = name ?: throw Util.missingProperty("name", "name", reader), lightImage = lightImage, darkImage = darkImage, liveblogTagName = liveblogTagName ?: throw Util.missingProperty("liveblogTagName", "liveblogTagName", reader), spectatorTagName = spectatorTagName ?: throw Util.missingProperty("spectatorTagName", "spectatorTagName", reader), cityNameENG = cityNameENG ?: throw Util.missingProperty("cityNameENG", "cityNameENG", reader), letterCode = letterCode ?: throw Util.missingProperty("letterCode", "letterCode", reader), stadiumTrackingNameMapping = stadiumTrackingNameMapping ?: throw Util.missingProperty("stadiumTrackingNameMapping", "stadiumTrackingNameMapping", reader), allowedPhases = allowedPhases, allowedRounds = allowedRounds, guidesId = guidesId)
        }

        // The synthetic constructor fills in the default values of the missing parameters
        val localConstructor: Constructor<EventCompanionCityDefinition> = this.constructorRef
            ?: EventCompanionCityDefinition::class.java.getDeclaredConstructor(String::class.java, Map::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Map::class.java, List::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // A set bit 9, 10 or 11 in mask0 marks allowedPhases, allowedRounds or guidesId as absent,
        // e.g. only allowedRounds and guidesId read gives -3073.
        return localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader), name ?: throw Util.missingProperty("name", "name", reader), lightImage, darkImage, liveblogTagName ?: throw Util.missingProperty("liveblogTagName", "liveblogTagName", reader), spectatorTagName ?: throw Util.missingProperty("spectatorTagName", "spectatorTagName", reader), cityNameENG ?: throw Util.missingProperty("cityNameENG", "cityNameENG", reader), letterCode ?: throw Util.missingProperty("letterCode", "letterCode", reader), stadiumTrackingNameMapping ?: throw Util.missingProperty("stadiumTrackingNameMapping", "stadiumTrackingNameMapping", reader), allowedPhases, allowedRounds, guidesId, mask0, null)

    }

    /**
     * Only non-null values are accepted; nullable properties go to their nullable delegates, which
     * pass null on to the writer.
     */
    override fun toJson(writer: JsonWriter, value_: EventCompanionCityDefinition?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, but fromJson does not depend on key
        // order.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        mapOfLanguageStringAdapter.toJson(writer, value_.name)
        writer.name("lightImage")
        nullableStringAdapter.toJson(writer, value_.lightImage)
        writer.name("darkImage")
        nullableStringAdapter.toJson(writer, value_.darkImage)
        writer.name("liveblogTagName")
        stringAdapter.toJson(writer, value_.liveblogTagName)
        writer.name("spectatorTagName")
        stringAdapter.toJson(writer, value_.spectatorTagName)
        writer.name("cityNameENG")
        stringAdapter.toJson(writer, value_.cityNameENG)
        writer.name("letterCode")
        stringAdapter.toJson(writer, value_.letterCode)
        writer.name("stadiumTrackingNameMapping")
        mapOfStringStringAdapter.toJson(writer, value_.stadiumTrackingNameMapping)
        writer.name("allowedPhases")
        nullableListOfStringAdapter.toJson(writer, value_.allowedPhases)
        writer.name("allowedRounds")
        nullableListOfStringAdapter.toJson(writer, value_.allowedRounds)
        writer.name("guidesId")
        nullableStringAdapter.toJson(writer, value_.guidesId)
        writer.endObject()
    }
}
