/*
 * Converts SeasonLeaderboard to and from JSON. fromJson gathers each key into a nullable local,
 * throwing when id, position_difference or has_played is null or missing. It also records in a bit
 * mask whether current_user appeared. If it did, the primary constructor is called. Otherwise the
 * Kotlin defaults constructor is looked up by reflection once, cached in constructorRef, and given
 * the mask so currentUser takes its declared default. toJson writes all six keys in a fixed order.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class SeasonLeaderboardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SeasonLeaderboard>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "position",
        "points",
        "position_difference",
        "has_played",
        "current_user"
    )

    /**
     * The non-null adapters serve id, positionDifference and hasPlayed. The javaObjectType
     * adapters use boxed types so position, points and currentUser can hold null.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "position")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "hasPlayed")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "currentUser")

    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(SeasonLeaderboard)") }

    override fun fromJson(reader: JsonReader): SeasonLeaderboard {
        var id: Int? = null
        var position: Int? = null
        var points: Int? = null
        var positionDifference: Int? = null
        var hasPlayed: Boolean? = null
        var currentUser: Boolean? = null
        reader.beginObject()
        // Cleared bits mark defaulted parameters that were present in the JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // An explicit null for a non-null field throws at once rather than waiting for
                    // the missing-property check.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    // position and points have no default, so an absent key simply leaves them
                    // null and needs no mask bit.
                    position = nullableIntAdapter.fromJson(reader)
                }
                2 -> {
                    points = nullableIntAdapter.fromJson(reader)
                }
                3 -> {
                    positionDifference = intAdapter.fromJson(reader)
                    if (positionDifference == null) {
                        throw Util.unexpectedNull(
                            "positionDifference",
                            "position_difference",
                            reader
                        )
                    }
                }
                4 -> {
                    hasPlayed = booleanAdapter.fromJson(reader)
                    if (hasPlayed == null) {
                        throw Util.unexpectedNull("hasPlayed", "has_played", reader)
                    }
                }
                5 -> {
                    currentUser = nullableBooleanAdapter.fromJson(reader)
                    // Clearing bit 5 turns the mask from -1 into -33, even if the value read was
                    // null.
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // -33 means current_user was present, so no default is needed; an explicit null therefore
        // stays null here instead of becoming false.
        if (mask == -33) {
            return SeasonLeaderboard(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                position = position,
                points = points,
                positionDifference = positionDifference ?: throw Util.missingProperty(
                    "positionDifference",
                    "position_difference",
                    reader
                ),
                hasPlayed = hasPlayed ?: throw Util.missingProperty("hasPlayed", "has_played", reader),
                currentUser = currentUser
            )
        }
        // Missing optional values go through the synthetic defaults constructor
        val localConstructor: Constructor<SeasonLeaderboard> = this.constructorRef ?:
            SeasonLeaderboard::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The six values come first, then the mask with bit 5 still set, then null for the marker.
        // For example, JSON lacking current_user keeps the mask at -1, so currentUser becomes
        // false.
        val result = localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            position,
            points,
            positionDifference ?: throw Util.missingProperty(
                "positionDifference",
                "position_difference",
                reader
            ),
            hasPlayed ?: throw Util.missingProperty("hasPlayed", "has_played", reader),
            currentUser,
            mask,
            null
        )
        return result
    }

    /**
     * Volatile makes a constructor cached by one thread visible to others. Threads that race on
     * the first lookup each store the same constructor. The parameter type list used for the
     * lookup must follow SeasonLeaderboard's parameters in order, plus the trailing mask Int and
     * marker.
     */
    @Volatile
    private var constructorRef: Constructor<SeasonLeaderboard>? = null

    override fun toJson(writer: JsonWriter, value_: SeasonLeaderboard?) {
        // A null object is rejected; nullSafe() is needed to write one.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("position")
        // position and points are handed to the nullable adapter, so a null field reaches the
        // writer as null.
        nullableIntAdapter.toJson(writer, value_.position)
        writer.name("points")
        nullableIntAdapter.toJson(writer, value_.points)
        writer.name("position_difference")
        intAdapter.toJson(writer, value_.positionDifference)
        writer.name("has_played")
        booleanAdapter.toJson(writer, value_.hasPlayed)
        writer.name("current_user")
        nullableBooleanAdapter.toJson(writer, value_.currentUser)
        writer.endObject()
    }
}
