/*
 * Reads and writes a goal's minute, second and body part, all optional with constructor defaults.
 * Each key read clears its bit in a mask, and only when all three appear is the constructor called
 * directly. Otherwise the object is built through the synthetic defaults constructor, cached after
 * its first lookup. toJson always writes all three names.
 */
package com.bradara.feature.pollgames.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Poll_Nominee_Asset_GoalAsset_GoalJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Poll.Nominee.Asset.GoalAsset.Goal>() {
    private val options: JsonReader.Options = JsonReader.Options.of("minute", "second", "bodyPart")

    /**
     * The boxed Int type lets JSON null read as null; this one adapter serves both minute and
     * second.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "minute")

    private val nullableBodyPartAdapter: JsonAdapter<Poll.Nominee.Asset.GoalAsset.Goal.BodyPart?> =
        moshi.adapter(Poll.Nominee.Asset.GoalAsset.Goal.BodyPart::class.java, emptySet(), "bodyPart")

    @Volatile
    private var constructorRef: Constructor<Poll.Nominee.Asset.GoalAsset.Goal>? = null

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("Poll.Nominee.Asset.GoalAsset.Goal").append(')')
    }

    override fun fromJson(reader: JsonReader): Poll.Nominee.Asset.GoalAsset.Goal {
        var minute: Int? = null
        var second: Int? = null
        var bodyPart: Poll.Nominee.Asset.GoalAsset.Goal.BodyPart? = null
        // Bits 0 to 2 are minute, second and bodyPart, all with defaults; each is cleared once
        // read, a JSON null included.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here still clears the bit, so minute becomes null instead of
                    // taking its default.
                    minute = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    second = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // Unknown enum names are handled by the BodyPart adapter from Moshi, not here.
                    bodyPart = nullableBodyPartAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with bits 0 to 2 cleared, meaning all three keys came. Example:
        // {"minute":90} leaves the mask at 0xfffffffe, so second and bodyPart take their defaults
        // through the synthetic constructor.
        return if (mask0 == 0xfffffff8.toInt()) {
            Poll.Nominee.Asset.GoalAsset.Goal(
                minute = minute,
                second = second,
                bodyPart = bodyPart
            )
        } else {
            // The parameters mirror the constructor's boxed Int?, Int? and BodyPart?, followed by
            // the int mask and the marker; the lookup throws at runtime if these do not match.
            val localConstructor: Constructor<Poll.Nominee.Asset.GoalAsset.Goal> = this.constructorRef
                ?: Poll.Nominee.Asset.GoalAsset.Goal::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    Int::class.javaObjectType, Poll.Nominee.Asset.GoalAsset.Goal.BodyPart::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The marker argument is null; the mask alone tells which parameters take defaults.
            localConstructor.newInstance(
                minute,
                second,
                bodyPart,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Poll.Nominee.Asset.GoalAsset.Goal?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minute")
        nullableIntAdapter.toJson(writer, value_.minute)
        writer.name("second")
        nullableIntAdapter.toJson(writer, value_.second)
        writer.name("bodyPart")
        nullableBodyPartAdapter.toJson(writer, value_.bodyPart)
        writer.endObject()
    }
}
