/*
 * Converts Achievement objects to and from JSON objects with 21 snake_case keys using Moshi.
 * Thirteen properties are required and rejected when null. categoryId, progressRank,
 * maxProgressRank, earnedDate, earnedDateTimestamp, sharePageHash and sharePage simply stay null
 * when absent. collected is the only property tracked in the mask. fromJson calls the primary
 * constructor when the collected key was present, even with a null value. When collected is
 * absent, it calls a cached reflective default-argument constructor so collected gets its declared
 * default. toJson writes every key in the same order the options list uses.
 */
package com.bradara.gaminghub.core.library.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AchievementJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Achievement>() {

    /**
     * Indices 0 to 20 here are the branch numbers in fromJson's when. Reordering or inserting a
     * key requires renumbering the branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "competition_id",
        "game_id",
        "game_api_name",
        "game_front_name",
        "title",
        "description",
        "xp",
        "image_url",
        "category_id",
        "category_position",
        "progress_rank",
        "max_progress_rank",
        "rarity",
        "rarity_label",
        "earned_count",
        "earned_date",
        "earned_date_timestamp",
        "collected",
        "share_page_hash",
        "share_page",
    )

    /**
     * Shared by the non-null Int properties: id, competitionId, gameId, xp, categoryPosition,
     * rarity and earnedCount. The name argument only labels the lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    /**
     * Shared by the non-null String properties: gameApiName, gameFrontName, title, description,
     * imageUrl and rarityLabel.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "gameApiName")

    /**
     * Built from the boxed Integer type, so a JSON null comes back as null. It is used for
     * categoryId, progressRank, maxProgressRank and earnedDateTimestamp.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "categoryId")

    /**
     * Used for earnedDate, sharePageHash and sharePage, so each of them may be null or absent.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "earnedDate")

    /**
     * Used only for collected. Reading through a boxed Boolean lets an explicit JSON null pass
     * through as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "collected")

    /**
     * Cached reflective constructor, looked up on first need. Volatile makes a reference stored by
     * one thread visible to others. A race on first use only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Achievement>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Achievement)"

    /**
     * Keys may arrive in any order, unknown keys are skipped, and a repeated key keeps the last
     * value. An explicit null for a required property fails immediately; an absent required key
     * fails after endObject.
     */
    override fun fromJson(reader: JsonReader): Achievement {
        var someId: Int? = null
        var someCompetitionId: Int? = null
        var someGameId: Int? = null
        var someGameApiName: String? = null
        var someGameFrontName: String? = null
        var someTitle: String? = null
        var someDescription: String? = null
        var someXp: Int? = null
        var someImageUrl: String? = null
        var someCategoryId: Int? = null
        var someCategoryPosition: Int? = null
        var someProgressRank: Int? = null
        var someMaxProgressRank: Int? = null
        var someRarity: Int? = null
        var someRarityLabel: String? = null
        var someEarnedCount: Int? = null
        var someEarnedDate: String? = null
        var someEarnedDateTimestamp: Int? = null
        var someCollected: Boolean? = null
        var someSharePageHash: String? = null
        var someSharePage: String? = null
        // Starts with all bits set. Only bit 18 is ever cleared, matching collected's position as
        // the nineteenth constructor parameter. Nullable properties need no bit, because an absent
        // one is simply passed as null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown key, skip
                    reader.skipName()
                    // Consuming both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
                0 -> {
                    someId = intAdapter.fromJson(reader)
                    if (someId == null) {
                        // Explicit null for a non-null property fails here, with both the Kotlin
                        // name and the JSON key in the error.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    someCompetitionId = intAdapter.fromJson(reader)
                    if (someCompetitionId == null) {
                        throw Util.unexpectedNull("competitionId", "competition_id", reader)
                    }
                }
                2 -> {
                    someGameId = intAdapter.fromJson(reader)
                    if (someGameId == null) {
                        throw Util.unexpectedNull("gameId", "game_id", reader)
                    }
                }
                3 -> {
                    someGameApiName = stringAdapter.fromJson(reader)
                    if (someGameApiName == null) {
                        throw Util.unexpectedNull("gameApiName", "game_api_name", reader)
                    }
                }
                4 -> {
                    someGameFrontName = stringAdapter.fromJson(reader)
                    if (someGameFrontName == null) {
                        throw Util.unexpectedNull("gameFrontName", "game_front_name", reader)
                    }
                }
                5 -> {
                    someTitle = stringAdapter.fromJson(reader)
                    if (someTitle == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                6 -> {
                    someDescription = stringAdapter.fromJson(reader)
                    if (someDescription == null) {
                        throw Util.unexpectedNull("description", "description", reader)
                    }
                }
                7 -> {
                    someXp = intAdapter.fromJson(reader)
                    if (someXp == null) {
                        throw Util.unexpectedNull("xp", "xp", reader)
                    }
                }
                8 -> {
                    someImageUrl = stringAdapter.fromJson(reader)
                    if (someImageUrl == null) {
                        throw Util.unexpectedNull("imageUrl", "image_url", reader)
                    }
                }
                // No null check and no mask bit: absent and explicit null both leave categoryId
                // null.
                9 -> someCategoryId = nullableIntAdapter.fromJson(reader)
                10 -> {
                    someCategoryPosition = intAdapter.fromJson(reader)
                    if (someCategoryPosition == null) {
                        throw Util.unexpectedNull("categoryPosition", "category_position", reader)
                    }
                }
                // progressRank and maxProgressRank, like categoryId, accept null and leave the
                // mask alone.
                11 -> someProgressRank = nullableIntAdapter.fromJson(reader)
                12 -> someMaxProgressRank = nullableIntAdapter.fromJson(reader)
                13 -> {
                    someRarity = intAdapter.fromJson(reader)
                    if (someRarity == null) {
                        throw Util.unexpectedNull("rarity", "rarity", reader)
                    }
                }
                14 -> {
                    someRarityLabel = stringAdapter.fromJson(reader)
                    if (someRarityLabel == null) {
                        throw Util.unexpectedNull("rarityLabel", "rarity_label", reader)
                    }
                }
                15 -> {
                    someEarnedCount = intAdapter.fromJson(reader)
                    if (someEarnedCount == null) {
                        throw Util.unexpectedNull("earnedCount", "earned_count", reader)
                    }
                }
                // earnedDate stays null when absent or null. It is stored as the raw string, with
                // no parsing.
                16 -> someEarnedDate = nullableStringAdapter.fromJson(reader)
                // Read as an Int, so a number that does not fit in 32 bits cannot be stored here.
                17 -> someEarnedDateTimestamp = nullableIntAdapter.fromJson(reader)
                18 -> {
                    someCollected = nullableBooleanAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null. An explicit null is
                    // therefore kept as null, while an absent key gets the constructor's default.
                    // For example, -1 and 0x40000.inv() gives 0xfffbffff.
                    mask = mask and 0x40000.inv()
                }
                // sharePageHash and sharePage are nullable and untracked, so an absent key leaves
                // them null.
                19 -> someSharePageHash = nullableStringAdapter.fromJson(reader)
                20 -> someSharePage = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // 0xfffbffff is -1 with only bit 18 cleared. It matches exactly when the collected key
        // appeared, with a null or non-null value.
        if (mask == 0xfffbffff.toInt()) {
            // Checks run in declaration order, so the first absent property is reported. A payload
            // missing both title and xp reports title.
            if (someId == null) throw Util.missingProperty("id", "id", reader)
            if (someCompetitionId == null) throw Util.missingProperty("competitionId", "competition_id", reader)
            if (someGameId == null) throw Util.missingProperty("gameId", "game_id", reader)
            if (someGameApiName == null) throw Util.missingProperty("gameApiName", "game_api_name", reader)
            if (someGameFrontName == null) throw Util.missingProperty("gameFrontName", "game_front_name", reader)
            if (someTitle == null) throw Util.missingProperty("title", "title", reader)
            if (someDescription == null) throw Util.missingProperty("description", "description", reader)
            if (someXp == null) throw Util.missingProperty("xp", "xp", reader)
            if (someImageUrl == null) throw Util.missingProperty("imageUrl", "image_url", reader)
            if (someCategoryPosition == null) throw Util.missingProperty("categoryPosition", "category_position", reader)
            if (someRarity == null) throw Util.missingProperty("rarity", "rarity", reader)
            if (someRarityLabel == null) throw Util.missingProperty("rarityLabel", "rarity_label", reader)
            if (someEarnedCount == null) throw Util.missingProperty("earnedCount", "earned_count", reader)
            // Named arguments mean this call does not depend on parameter order, unlike the
            // positional reflective call below.
            return Achievement(
                id = someId,
                competitionId = someCompetitionId,
                gameId = someGameId,
                gameApiName = someGameApiName,
                gameFrontName = someGameFrontName,
                title = someTitle,
                description = someDescription,
                xp = someXp,
                imageUrl = someImageUrl,
                categoryId = someCategoryId,
                categoryPosition = someCategoryPosition,
                progressRank = someProgressRank,
                maxProgressRank = someMaxProgressRank,
                rarity = someRarity,
                rarityLabel = someRarityLabel,
                earnedCount = someEarnedCount,
                earnedDate = someEarnedDate,
                earnedDateTimestamp = someEarnedDateTimestamp,
                collected = someCollected,
                sharePageHash = someSharePageHash,
                sharePage = someSharePage,
            )
        } else {
            // Reached only when collected was absent. Bit 18 is still set in the mask, which asks
            // the constructor for collected's default, and someCollected is passed as null for it
            // to replace.
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // Lists all 21 parameter types in constructor order. Non-null Ints are primitive
                // int, while nullable Int and Boolean use the boxed types. The trailing int mask
                // and marker follow. Any change to Achievement's parameters must be mirrored here,
                // or getDeclaredConstructor fails.
                constructorRef = Achievement::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            }
            // Arguments are positional and must follow the type list above. Required values are
            // checked with elvis in the same order as the fast path, so error messages name the
            // same property.
            return constructorRef.newInstance(
                someId ?: throw Util.missingProperty("id", "id", reader),
                someCompetitionId ?: throw Util.missingProperty("competitionId", "competition_id", reader),
                someGameId ?: throw Util.missingProperty("gameId", "game_id", reader),
                someGameApiName ?: throw Util.missingProperty("gameApiName", "game_api_name", reader),
                someGameFrontName ?: throw Util.missingProperty("gameFrontName", "game_front_name", reader),
                someTitle ?: throw Util.missingProperty("title", "title", reader),
                someDescription ?: throw Util.missingProperty("description", "description", reader),
                someXp ?: throw Util.missingProperty("xp", "xp", reader),
                someImageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader),
                someCategoryId,
                someCategoryPosition ?: throw Util.missingProperty("categoryPosition", "category_position", reader),
                someProgressRank,
                someMaxProgressRank,
                someRarity ?: throw Util.missingProperty("rarity", "rarity", reader),
                someRarityLabel ?: throw Util.missingProperty("rarityLabel", "rarity_label", reader),
                someEarnedCount ?: throw Util.missingProperty("earnedCount", "earned_count", reader),
                someEarnedDate,
                someEarnedDateTimestamp,
                someCollected,
                someSharePageHash,
                someSharePage,
                mask,
                null,
            )
        }
    }

    /**
     * Accepts only a non-null value. Callers writing nullable values must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Achievement?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all 21 keys in options order, including collected, so reading the output back
        // takes the primary-constructor path.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("competition_id")
        intAdapter.toJson(writer, value_.competitionId)
        writer.name("game_id")
        intAdapter.toJson(writer, value_.gameId)
        writer.name("game_api_name")
        stringAdapter.toJson(writer, value_.gameApiName)
        writer.name("game_front_name")
        stringAdapter.toJson(writer, value_.gameFrontName)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("xp")
        intAdapter.toJson(writer, value_.xp)
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("category_id")
        // Null values go through the nullable adapters. Whether the key then appears with a JSON
        // null depends on the writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value_.categoryId)
        writer.name("category_position")
        intAdapter.toJson(writer, value_.categoryPosition)
        writer.name("progress_rank")
        nullableIntAdapter.toJson(writer, value_.progressRank)
        writer.name("max_progress_rank")
        nullableIntAdapter.toJson(writer, value_.maxProgressRank)
        writer.name("rarity")
        intAdapter.toJson(writer, value_.rarity)
        writer.name("rarity_label")
        stringAdapter.toJson(writer, value_.rarityLabel)
        writer.name("earned_count")
        intAdapter.toJson(writer, value_.earnedCount)
        writer.name("earned_date")
        nullableStringAdapter.toJson(writer, value_.earnedDate)
        writer.name("earned_date_timestamp")
        nullableIntAdapter.toJson(writer, value_.earnedDateTimestamp)
        writer.name("collected")
        nullableBooleanAdapter.toJson(writer, value_.collected)
        writer.name("share_page_hash")
        nullableStringAdapter.toJson(writer, value_.sharePageHash)
        writer.name("share_page")
        nullableStringAdapter.toJson(writer, value_.sharePage)
        writer.endObject()
    }
}
