/*
 * Reads and writes LeaderboardItem JSON, using one Moshi adapter per field type obtained once at
 * construction. fromJson scans the object into nullable locals and tracks in a bit mask which of
 * the four properties with Kotlin defaults (position, points, position_difference, has_played)
 * actually appeared. When all four appeared it calls the primary constructor. Otherwise it calls
 * the default-argument constructor through reflection, passing the mask so Kotlin fills in the
 * missing defaults, and caches that Constructor for later calls. toJson writes all ten keys back
 * out.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LeaderboardItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LeaderboardItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "position", "status", "points",
        "position_difference", "has_played", "group_owner", "current_user", "user", "gh_user_data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "position")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "status")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(),
        "hasPlayed")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
        "groupOwner")

    private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java, emptySet(), "user")

    private val nullableUserDataAdapter: JsonAdapter<UserData?> = moshi.adapter(UserData::class.java, emptySet(),
        "ghUserData")


    /**
     * Holds the default-argument constructor, looked up on the first fromJson call that needs it.
     * Volatile makes a stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<LeaderboardItem>? = null


    @Suppress("RestrictedApi")
    override fun fromJson(reader: JsonReader): LeaderboardItem {
        var id: Int? = null
        var position: Int? = null
        var status: String? = null
        var points: Int? = null
        // These starting values are placeholders. When the key is absent, its mask bit stays set
        // and the constructor substitutes the class default, so a missing has_played still ends as
        // true, not false.
        var positionDifference: Int? = 0
        var hasPlayed: Boolean? = false
        var groupOwner: Boolean? = null
        var currentUser: Boolean? = null
        var user: User? = null
        var ghUserData: UserData? = null
        // Starts with all bits set. Bit n stands for constructor parameter n, and clearing it
        // marks that parameter as supplied from JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    position = nullableIntAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, because an explicit
                    // null counts as present and overrides the default.
                    mask = mask and 2.inv()
                }
                2 -> status = nullableStringAdapter.fromJson(reader)
                3 -> {
                    points = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    // Unlike position and points, this property is a non-null Int, so a JSON null
                    // is an error instead of a value.
                    positionDifference = intAdapter.fromJson(reader)
                    if (positionDifference == null) {
                        throw Util.unexpectedNull("positionDifference", "position_difference", reader)
                    }
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    hasPlayed = booleanAdapter.fromJson(reader)
                    if (hasPlayed == null) {
                        throw Util.unexpectedNull("hasPlayed", "has_played", reader)
                    }
                    mask = mask and 0x20.inv()
                }
                // group_owner, current_user and status have no class default, so when absent they
                // simply stay null and no mask bit changes.
                6 -> groupOwner = nullableBooleanAdapter.fromJson(reader)
                7 -> {
                    currentUser = nullableBooleanAdapter.fromJson(reader)
                }
                8 -> user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
                    reader)
                9 -> ghUserData = nullableUserDataAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // All defaulted properties were present, so the primary constructor can be used directly
        if (mask == -59) {
            return LeaderboardItem(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                position = position,
                status = status,
                points = points,
                positionDifference = positionDifference!!,
                hasPlayed = hasPlayed!!,
                groupOwner = groupOwner,
                currentUser = currentUser,
                user = user ?: throw Util.missingProperty("user", "user", reader),
                ghUserData = ghUserData
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The parameter list is the ten properties in declaration order, then one Int for
                // the mask, then the marker type that separates the default-argument constructor
                // from the primary one.
                localConstructor = LeaderboardItem::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaObjectType,

                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    User::class.java,
                    UserData::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                // Two threads arriving here together may each do the lookup. Both obtain an
                // equivalent constructor, so the later write only replaces one usable value with
                // another.
                this.constructorRef = localConstructor
            }
            // id and user are still required on this path. The mask tells the constructor which
            // defaults to apply, and the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                position,
                status,
                points,
                positionDifference,
                hasPlayed,
                groupOwner,
                currentUser,
                user ?: throw Util.missingProperty("user", "user", reader),
                ghUserData,
                mask,
                null
            )
        }
    }


    /**
     * Every key is written on each call, in the same order as the options list. leagueId is not
     * among them.
     */
    override fun toJson(writer: JsonWriter, value_: LeaderboardItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("position")
        nullableIntAdapter.toJson(writer, value_.position)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("points")
        nullableIntAdapter.toJson(writer, value_.points)
        writer.name("position_difference")
        intAdapter.toJson(writer, value_.positionDifference)
        writer.name("has_played")
        booleanAdapter.toJson(writer, value_.hasPlayed)
        writer.name("group_owner")
        nullableBooleanAdapter.toJson(writer, value_.groupOwner)
        writer.name("current_user")
        nullableBooleanAdapter.toJson(writer, value_.currentUser)
        writer.name("user")
        userAdapter.toJson(writer, value_.user)
        writer.name("gh_user_data")
        nullableUserDataAdapter.toJson(writer, value_.ghUserData)
        writer.endObject()
    }


    override fun toString(): String = "GeneratedJsonAdapter(LeaderboardItem)"
}
