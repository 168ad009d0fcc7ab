/*
 * Converts MatchScoresSummary to and from a JSON object with the keys match_id, joker, points,
 * points_with_joker and is_final. fromJson first collects values into local holders. If match_id
 * was seen, it then calls the constructor directly. Otherwise it calls a reflective defaults
 * constructor so that matchId takes its declared default. The other four keys are required: an
 * explicit JSON null throws unexpectedNull and an absent key throws missingProperty. toJson always
 * writes all five keys in a fixed order.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MatchScoresSummaryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MatchScoresSummary>() {
    /**
     * The key order sets the indices that selectName returns, so 0 is match_id and 4 is is_final;
     * reordering these keys breaks the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("match_id",
            "joker", "points", "points_with_joker", "is_final")

    /**
     * One Int adapter serves match_id, points and points_with_joker, and one Boolean adapter below
     * serves joker and is_final.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "matchId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "joker")

    @Volatile
    private var constructorRef: Constructor<MatchScoresSummary>? = null

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("MatchScoresSummary").append(')') }

    override fun fromJson(reader: JsonReader): MatchScoresSummary {
        // This starts at 0 rather than null so the later cast to Int cannot fail; when match_id is
        // absent, this 0 is passed but ignored because bit 0 of mask0 stays set.
        var matchId: Int? = 0
        var joker: Boolean? = null
        var points: Int? = null
        var pointsWithJoker: Int? = null
        var isFinal: Boolean? = null
        // Bit 0 is cleared once match_id has been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    matchId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("matchId",
                            "match_id", reader)
                    // Example: -1 and 1.inv() gives -2, which is the only value the check after
                    // the loop treats as match_id being present; a repeated key just clears the
                    // same bit again.
                    mask0 = mask0 and 1.inv()
                }
                1 -> joker = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("joker",
                        "joker", reader)
                2 -> points = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points",
                        "points", reader)
                3 -> pointsWithJoker = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pointsWithJoker", "points_with_joker", reader)
                4 -> isFinal = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFinal",
                        "is_final", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When the mask is -2, every value came from the JSON, so no reflection is needed.
        if (mask0 == -2) {
            return MatchScoresSummary(
                matchId = matchId as Int,
                joker = joker ?: throw Util.missingProperty("joker", "joker", reader),
                points = points ?: throw Util.missingProperty("points", "points", reader),
                pointsWithJoker = pointsWithJoker ?: throw Util.missingProperty("pointsWithJoker",
                        "points_with_joker", reader),
                isFinal = isFinal ?: throw Util.missingProperty("isFinal", "is_final", reader)
            )
        }
        // match_id was absent: go through the synthetic defaults constructor so its default applies.
        val localConstructor: Constructor<MatchScoresSummary> = this.constructorRef
                ?: MatchScoresSummary::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // mask0 is still -1 here, so bit 0 makes the constructor apply matchId's default; the
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(
            matchId,
            joker ?: throw Util.missingProperty("joker", "joker", reader),
            points ?: throw Util.missingProperty("points", "points", reader),
            pointsWithJoker ?: throw Util.missingProperty("pointsWithJoker", "points_with_joker", reader),
            isFinal ?: throw Util.missingProperty("isFinal", "is_final", reader),
            mask0,
            null
        )
    }

    /**
     * A null value throws here instead of being written as JSON null; callers must wrap this
     * adapter with nullSafe() to allow null.
     */
    override fun toJson(writer: JsonWriter, value: MatchScoresSummary?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("match_id")
        intAdapter.toJson(writer, value.matchId)
        writer.name("joker")
        booleanAdapter.toJson(writer, value.joker)
        writer.name("points")
        intAdapter.toJson(writer, value.points)
        writer.name("points_with_joker")
        intAdapter.toJson(writer, value.pointsWithJoker)
        writer.name("is_final")
        booleanAdapter.toJson(writer, value.isFinal)
        writer.endObject()
    }
}
