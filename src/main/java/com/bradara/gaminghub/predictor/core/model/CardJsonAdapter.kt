/*
 * Reads and writes Card as a JSON object of eighteen keys. fromJson walks the object once, storing
 * each key's value in a nullable local and skipping unknown keys. After the object closes, every
 * required counter and flag is checked for presence, and all values go to Card's mask-taking
 * constructor, which is found once by reflection and cached. The nullable percentage and the
 * CardMatch and CardData objects may be absent or null. toJson writes all eighteen keys in the
 * order of options.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Converts Card to and from JSON with snake_case keys; an absent "id" keeps Card's default.
 */
class CardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Card>() {
    /**
     * The position of each name is the index selectName returns and the when branch below handles,
     * from 0 for id through 17 for matchday_next. Inserting a key in the middle shifts every later
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "match_count",
        "match_predicted_count",
        "live_matches",
        "matchday_total_points",
        "matchday_live_points",
        "skipped_predictions_in_matches_count",
        "end_of_season",
        "coming_soon",
        "missing_booster",
        "correct_primary_predictions",
        "primary_prediction_correct_outcome_count",
        "md_leaderboard_top_percentage",
        "match",
        "match_first",
        "match_last",
        "matchday_current",
        "matchday_next",
    )

    /**
     * One primitive Int adapter reads id and all the non-null counters, and each use rejects a
     * null result with unexpectedNull.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "liveMatches")
    /**
     * Int::class.javaObjectType asks for the boxed Integer adapter, which passes JSON null
     * through, so md_leaderboard_top_percentage may be null. The same boxed type appears in the
     * constructor signature below.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "mdLeaderboardTopPercentage")
    private val nullableCardMatchAdapter: JsonAdapter<CardMatch?> =
        moshi.adapter(CardMatch::class.java, emptySet(), "match")
    /**
     * One adapter is shared by match_first, match_last, matchday_current and matchday_next; the
     * "matchFirst" label only names the field in lookup errors.
     */
    private val nullableCardDataAdapter: JsonAdapter<CardData?> =
        moshi.adapter(CardData::class.java, emptySet(), "matchFirst")

    @Volatile
    private var constructorRef: Constructor<Card>? = null

    /**
     * Capacity 26 is the exact length of the returned text: a 20-character prefix, two parentheses
     * and the 4 letters of Card.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter").append('(').append("Card").append(')')
    }

    override fun fromJson(reader: JsonReader): Card {
        reader.beginObject()
        // 1 is only a placeholder: unless "id" is read, mask bit 0 stays set and the constructor
        // uses Card's own default for id.
        var id: Int? = 1
        var matchCount: Int? = null
        var matchPredictedCount: Int? = null
        var liveMatches: Boolean? = null
        var matchDayTotalPoints: Int? = null
        var matchDayLivePoints: Int? = null
        var skippedPredictionsInMatchesCount: Int? = null
        var endOfSeason: Boolean? = null
        var comingSoon: Boolean? = null
        var missingBooster: Boolean? = null
        var correctPrimaryPredictions: Int? = null
        var primaryPredictionCorrectOutcomeCount: Int? = null
        var mdLeaderboardTopPercentage: Int? = null
        var match: CardMatch? = null
        var matchFirst: CardData? = null
        var matchLast: CardData? = null
        var matchDayCurrent: CardData? = null
        var matchDayNext: CardData? = null
        // Bit 0 stands for id, the one parameter with a default, and is cleared when "id" is read.
        var mask: Int = -1
        // A key that appears twice keeps its last value. A required key sent as null fails at once
        // with unexpectedNull, while one that never appears fails after the loop with
        // missingProperty.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and (0b1.inv())
                }
                1 -> matchCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("matchCount", "match_count", reader)
                2 -> matchPredictedCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("matchPredictedCount", "match_predicted_count", reader)
                3 -> liveMatches = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("liveMatches", "live_matches", reader)
                4 -> matchDayTotalPoints = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("matchDayTotalPoints", "matchday_total_points", reader)
                5 -> matchDayLivePoints = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("matchDayLivePoints", "matchday_live_points", reader)
                6 -> skippedPredictionsInMatchesCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("skippedPredictionsInMatchesCount", "skipped_predictions_in_matches_count", reader)
                7 -> endOfSeason = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("endOfSeason", "end_of_season", reader)
                8 -> comingSoon = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("comingSoon", "coming_soon", reader)
                9 -> missingBooster = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("missingBooster", "missing_booster", reader)
                10 -> correctPrimaryPredictions = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("correctPrimaryPredictions", "correct_primary_predictions", reader)
                11 -> primaryPredictionCorrectOutcomeCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("primaryPredictionCorrectOutcomeCount", "primary_prediction_correct_outcome_count", reader)
                // Keys 12 to 17 use null-tolerant adapters, so a null or absent value reaches the
                // constructor as null without an error.
                12 -> mdLeaderboardTopPercentage = nullableIntAdapter.fromJson(reader)
                13 -> match = nullableCardMatchAdapter.fromJson(reader)
                14 -> matchFirst = nullableCardDataAdapter.fromJson(reader)
                15 -> matchLast = nullableCardDataAdapter.fromJson(reader)
                16 -> matchDayCurrent = nullableCardDataAdapter.fromJson(reader)
                17 -> matchDayNext = nullableCardDataAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The twenty types are the eighteen values in newInstance order, then the Int mask and
        // DefaultConstructorMarker. This order, and the boxed Integer for the percentage, must
        // match the constructor exactly, or getDeclaredConstructor throws NoSuchMethodException on
        // the first parse.
        val localConstructor = constructorRef ?: Card::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaObjectType,
            CardMatch::class.java,
            CardData::class.java,
            CardData::class.java,
            CardData::class.java,
            CardData::class.java,
            Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java
        ).also { constructorRef = it }
        // The arguments follow the same order as the type list. Example: an object without id
        // clears no bit, so mask stays -1 and Card's default id is used; with id 7, mask becomes
        // -2 and 7 is kept. The trailing null fills the marker.
        return localConstructor.newInstance(
            id,
            matchCount ?: throw Util.missingProperty("matchCount", "match_count", reader),
            matchPredictedCount ?: throw Util.missingProperty("matchPredictedCount", "match_predicted_count", reader),
            liveMatches ?: throw Util.missingProperty("liveMatches", "live_matches", reader),
            matchDayTotalPoints ?: throw Util.missingProperty("matchDayTotalPoints", "matchday_total_points", reader),
            matchDayLivePoints ?: throw Util.missingProperty("matchDayLivePoints", "matchday_live_points", reader),
            skippedPredictionsInMatchesCount ?: throw Util.missingProperty("skippedPredictionsInMatchesCount", "skipped_predictions_in_matches_count", reader),
            endOfSeason ?: throw Util.missingProperty("endOfSeason", "end_of_season", reader),
            comingSoon ?: throw Util.missingProperty("comingSoon", "coming_soon", reader),
            missingBooster ?: throw Util.missingProperty("missingBooster", "missing_booster", reader),
            correctPrimaryPredictions ?: throw Util.missingProperty("correctPrimaryPredictions", "correct_primary_predictions", reader),
            primaryPredictionCorrectOutcomeCount ?: throw Util.missingProperty("primaryPredictionCorrectOutcomeCount", "primary_prediction_correct_outcome_count", reader),
            mdLeaderboardTopPercentage,
            match,
            matchFirst,
            matchLast,
            matchDayCurrent,
            matchDayNext,
            mask,
            null
        )
    }

    /**
     * Writes every key, id included, in options order. Nullable fields go through their nullable
     * adapters, and the writer's serializeNulls setting decides whether a null one appears in the
     * output.
     */
    override fun toJson(writer: JsonWriter, value_: Card?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("match_count")
        intAdapter.toJson(writer, value_.matchCount)
        writer.name("match_predicted_count")
        intAdapter.toJson(writer, value_.matchPredictedCount)
        writer.name("live_matches")
        booleanAdapter.toJson(writer, value_.liveMatches)
        writer.name("matchday_total_points")
        intAdapter.toJson(writer, value_.matchDayTotalPoints)
        writer.name("matchday_live_points")
        intAdapter.toJson(writer, value_.matchDayLivePoints)
        writer.name("skipped_predictions_in_matches_count")
        intAdapter.toJson(writer, value_.skippedPredictionsInMatchesCount)
        writer.name("end_of_season")
        booleanAdapter.toJson(writer, value_.endOfSeason)
        writer.name("coming_soon")
        booleanAdapter.toJson(writer, value_.comingSoon)
        writer.name("missing_booster")
        booleanAdapter.toJson(writer, value_.missingBooster)
        writer.name("correct_primary_predictions")
        intAdapter.toJson(writer, value_.correctPrimaryPredictions)
        writer.name("primary_prediction_correct_outcome_count")
        intAdapter.toJson(writer, value_.primaryPredictionCorrectOutcomeCount)
        writer.name("md_leaderboard_top_percentage")
        nullableIntAdapter.toJson(writer, value_.mdLeaderboardTopPercentage)
        writer.name("match")
        nullableCardMatchAdapter.toJson(writer, value_.match)
        writer.name("match_first")
        nullableCardDataAdapter.toJson(writer, value_.matchFirst)
        writer.name("match_last")
        nullableCardDataAdapter.toJson(writer, value_.matchLast)
        writer.name("matchday_current")
        nullableCardDataAdapter.toJson(writer, value_.matchDayCurrent)
        writer.name("matchday_next")
        nullableCardDataAdapter.toJson(writer, value_.matchDayNext)
        writer.endObject()
    }
}
