/*
 * Converts User objects to and from JSON objects with snake_case keys, using Moshi. fromJson reads
 * the keys in any order, matches each one by its position in options, and keeps each value in a
 * local. mask0 records which of the four parameters that have constructor defaults were present.
 * After the object ends, the User is built through its plain constructor when all four were seen;
 * otherwise a reflectively found constructor, cached in constructorRef, fills in the defaults.
 * toJson writes all twenty-one properties in a fixed order, using the same delegate adapters that
 * Moshi supplies once at construction.
 */
package com.bradara.gaminghub.core.library.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Uses the Moshi instance only to look up the delegate adapters below. Apart from the cached
 * constructor, the adapter keeps no state between calls, so one instance can be reused for every
 * User.
 */
class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {

    @Volatile
    private var constructorRef: Constructor<User>? = null

    /**
     * selectName returns a key's index in this list, so the when branches in fromJson depend on
     * this exact order. For example, user_played is index 13, which matches both its branch and
     * bit 13 of mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "ref_id", "username",
        "anonymous", "level", "level_name",
        "level_color", "avatar", "xp",
        "starting_xp", "current_level_xp", "next_level",
        "next_level_xp", "user_played", "ref_country_code",
        "ref_fav_club_name", "xp_average", "is_first_season",
        "next_rank_level", "next_rank_name", "not_collected_achievements_count"
    )

    /**
     * One adapter serves every non-null Int field, both when reading and when writing.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "refId")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "anonymous")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "level")
    private val avatarAdapter: JsonAdapter<Avatar> =
        moshi.adapter(Avatar::class.java, emptySet(), "avatar")
    /**
     * Uses the boxed Int type so that next_rank_level can hold null in either direction.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "nextRankLevel")

    /**
     * 26 is exactly the length of the resulting text, so the builder never has to grow.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("User").append(')')
    }

    /**
     * For a key in options whose Kotlin type is non-null, a JSON null throws unexpectedNull. A
     * required key that never appears throws missingProperty once the object has ended. Unknown
     * keys are skipped. If a key repeats, its last value wins. Nullable fields end up null whether
     * the key is absent or its value is JSON null.
     */
    override fun fromJson(reader: JsonReader): User {
        var id: Int? = null
        var refId: String? = null
        var username: String? = null
        var anonymous: Boolean? = null
        var level: String? = null
        var levelName: String? = null
        var levelColor: String? = null
        var avatar: Avatar? = null
        var xp: Int? = null
        var startingXp: Int? = null
        var currentLevelXp: Int? = null
        var nextLevel: Int? = null
        var nextLevelXp: Int? = null
        var played: Boolean? = false
        var refCountryCode: String? = null
        var refFavClubName: String? = null
        var xpAverage: Int? = 0
        var isFirstSeason: Int? = 0
        var nextRankLevel: Int? = null
        var nextRankName: String? = null
        var notCollectedAchievementsCount: Int? = 0
        // Each cleared bit marks a parameter with a default value that was present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Yields the key's index in options, or -1 for a name that is not listed there, which
            // goes to the skipping branch.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader)?.let { it } ?: throw Util.unexpectedNull(
                    "id", "id", reader
                )
                // No null check is made, because refId is nullable in User.
                1 -> refId = nullableStringAdapter.fromJson(reader)
                2 -> username = nullableStringAdapter.fromJson(reader)
                3 -> anonymous = booleanAdapter.fromJson(reader)?.let { it } ?: throw Util.unexpectedNull(
                    "anonymous", "anonymous", reader
                )
                4 -> level = stringAdapter.fromJson(reader)?.let { it } ?: throw Util.unexpectedNull(
                    "level", "level", reader
                )
                5 -> levelName = stringAdapter.fromJson(reader)?.let { it } ?: throw Util.unexpectedNull(
                    "levelName", "level_name", reader
                )
                6 -> levelColor = stringAdapter.fromJson(reader)?.let { it } ?: throw Util.unexpectedNull(
                    "levelColor", "level_color", reader
                )
                7 -> avatar = avatarAdapter.fromJson(reader)?.let { it } ?: throw Util.unexpectedNull(
                    "avatar", "avatar", reader
                )
                8 -> xp = intAdapter.fromJson(reader)?.let { it } ?: throw Util.unexpectedNull(
                    "xp", "xp", reader
                )
                9 -> startingXp = intAdapter.fromJson(reader)?.let { it } ?: throw Util.unexpectedNull(
                    "startingXp", "starting_xp", reader
                )
                10 -> currentLevelXp = intAdapter.fromJson(reader)?.let { it }
                    ?: throw Util.unexpectedNull("currentLevelXp", "current_level_xp", reader)
                11 -> nextLevel = intAdapter.fromJson(reader)?.let { it } ?: throw Util.unexpectedNull(
                    "nextLevel", "next_level", reader
                )
                12 -> nextLevelXp = intAdapter.fromJson(reader)?.let { it }
                    ?: throw Util.unexpectedNull("nextLevelXp", "next_level_xp", reader)
                13 -> {
                    played = booleanAdapter.fromJson(reader)?.let { it } ?: throw Util.unexpectedNull(
                        "played", "user_played", reader
                    )
                    // Clearing bit 13 records that user_played was read, so the constructor must
                    // keep this value rather than use its default.
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> refCountryCode = nullableStringAdapter.fromJson(reader)
                15 -> refFavClubName = nullableStringAdapter.fromJson(reader)
                16 -> {
                    xpAverage = intAdapter.fromJson(reader)?.let { it }
                        ?: throw Util.unexpectedNull("xpAverage", "xp_average", reader)
                    // Bit 16 is the position of xp_average in options, the same index this branch
                    // handles.
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    isFirstSeason = intAdapter.fromJson(reader)?.let { it }
                        ?: throw Util.unexpectedNull("isFirstSeason", "is_first_season", reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                // A JSON null is accepted here and leaves nextRankLevel null.
                18 -> nextRankLevel = nullableIntAdapter.fromJson(reader)
                19 -> nextRankName = nullableStringAdapter.fromJson(reader)
                20 -> {
                    notCollectedAchievementsCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "notCollectedAchievementsCount",
                            "not_collected_achievements_count",
                            reader
                        )
                    mask0 = mask0 and (1 shl 20).inv()
                }
                -1 -> {
                    // Drops an unknown key together with its whole value, nested arrays and
                    // objects included, so the next hasNext starts at the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the reader is positioned after this object for any caller
        // that reads on.
        reader.endObject()
        // This is -1 with bits 13, 16, 17 and 20 cleared: 0xffffffff minus 0x2000, 0x10000,
        // 0x20000 and 0x100000 (0x132000 in total) gives 0xffecdfff. Equality therefore means all
        // four defaulted keys were present. If even one is missing, for example only xp_average,
        // bit 16 stays set and the reflective path below is taken.
        if (mask0 == 0xffecdfff.toInt()) {
            // All parameters with defaults are set, so the primary constructor can be called directly
            return User(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                refId = refId,
                username = username,
                anonymous = anonymous ?: throw Util.missingProperty("anonymous", "anonymous", reader),
                level = level ?: throw Util.missingProperty("level", "level", reader),
                levelName = levelName ?: throw Util.missingProperty("levelName", "level_name", reader),
                levelColor = levelColor ?: throw Util.missingProperty("levelColor", "level_color", reader),
                avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
                xp = xp ?: throw Util.missingProperty("xp", "xp", reader),
                startingXp = startingXp ?: throw Util.missingProperty("startingXp", "starting_xp", reader),
                currentLevelXp = currentLevelXp ?: throw Util.missingProperty(
                    "currentLevelXp",
                    "current_level_xp",
                    reader
                ),
                nextLevel = nextLevel ?: throw Util.missingProperty("nextLevel", "next_level", reader),
                nextLevelXp = nextLevelXp ?: throw Util.missingProperty("nextLevelXp", "next_level_xp", reader),
                played = played as Boolean,
                refCountryCode = refCountryCode,
                refFavClubName = refFavClubName,
                xpAverage = xpAverage as Int,
                isFirstSeason = isFirstSeason as Int,
                nextRankLevel = nextRankLevel,
                nextRankName = nextRankName,
                notCollectedAchievementsCount = notCollectedAchievementsCount as Int
            )
        }
        // Some defaults are missing: invoke the synthetic defaults constructor reflectively
        val localConstructor: Constructor<User> = this.constructorRef
            ?: User::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Avatar::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The arguments follow the parameter list that was looked up: the twenty-one values, then
        // mask0, then null in the DEFAULT_CONSTRUCTOR_MARKER slot. In that mask, any of bits 13,
        // 16, 17 and 20 still set makes the constructor use that parameter's default value.
        // Required keys are checked here as well, so a missing id throws before any User is
        // created.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            refId,
            username,
            anonymous ?: throw Util.missingProperty("anonymous", "anonymous", reader),
            level ?: throw Util.missingProperty("level", "level", reader),
            levelName ?: throw Util.missingProperty("levelName", "level_name", reader),
            levelColor ?: throw Util.missingProperty("levelColor", "level_color", reader),
            avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
            xp ?: throw Util.missingProperty("xp", "xp", reader),
            startingXp ?: throw Util.missingProperty("startingXp", "starting_xp", reader),
            currentLevelXp ?: throw Util.missingProperty("currentLevelXp", "current_level_xp", reader),
            nextLevel ?: throw Util.missingProperty("nextLevel", "next_level", reader),
            nextLevelXp ?: throw Util.missingProperty("nextLevelXp", "next_level_xp", reader),
            played,
            refCountryCode,
            refFavClubName,
            xpAverage,
            isFirstSeason,
            nextRankLevel,
            nextRankName,
            notCollectedAchievementsCount,
            mask0,
            null
        )
    }

    /**
     * Each property is written through the same adapter fromJson reads it with, and nullable
     * properties go through the null-accepting adapters.
     */
    override fun toJson(writer: JsonWriter, value_: User?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, although the reading side does not depend
        // on that order.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("ref_id")
        nullableStringAdapter.toJson(writer, value_.refId)
        writer.name("username")
        nullableStringAdapter.toJson(writer, value_.username)
        writer.name("anonymous")
        booleanAdapter.toJson(writer, value_.anonymous)
        writer.name("level")
        stringAdapter.toJson(writer, value_.level)
        writer.name("level_name")
        stringAdapter.toJson(writer, value_.levelName)
        writer.name("level_color")
        stringAdapter.toJson(writer, value_.levelColor)
        writer.name("avatar")
        avatarAdapter.toJson(writer, value_.avatar)
        writer.name("xp")
        intAdapter.toJson(writer, value_.xp)
        writer.name("starting_xp")
        intAdapter.toJson(writer, value_.startingXp)
        writer.name("current_level_xp")
        intAdapter.toJson(writer, value_.currentLevelXp)
        writer.name("next_level")
        intAdapter.toJson(writer, value_.nextLevel)
        writer.name("next_level_xp")
        intAdapter.toJson(writer, value_.nextLevelXp)
        // The JSON key user_played corresponds to the Kotlin property played, matching the name
        // used in fromJson's unexpectedNull call.
        writer.name("user_played")
        booleanAdapter.toJson(writer, value_.played)
        writer.name("ref_country_code")
        nullableStringAdapter.toJson(writer, value_.refCountryCode)
        writer.name("ref_fav_club_name")
        nullableStringAdapter.toJson(writer, value_.refFavClubName)
        writer.name("xp_average")
        intAdapter.toJson(writer, value_.xpAverage)
        writer.name("is_first_season")
        intAdapter.toJson(writer, value_.isFirstSeason)
        writer.name("next_rank_level")
        // A null nextRankLevel is passed to the boxed adapter, not to intAdapter.
        nullableIntAdapter.toJson(writer, value_.nextRankLevel)
        writer.name("next_rank_name")
        nullableStringAdapter.toJson(writer, value_.nextRankName)
        writer.name("not_collected_achievements_count")
        // Written last, after which endObject closes the object opened by beginObject.
        intAdapter.toJson(writer, value_.notCollectedAchievementsCount)
        writer.endObject()
    }
}
