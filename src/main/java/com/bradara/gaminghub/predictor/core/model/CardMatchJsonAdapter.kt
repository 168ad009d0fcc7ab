/*
 * Converts CardMatch to and from JSON with Moshi, mapping each snake_case key to its Kotlin
 * property. fromJson reads keys in any order into nullable locals and records in a bitmask which
 * defaulted booleans were present. It then builds the object through the primary constructor, or,
 * when a default is needed, through a reflectively found defaults constructor that is cached after
 * first use. The prediction key is applied afterwards to the mutable predictionFull property.
 * toJson writes every constructor property plus predictionFull, while the Room-only prediction
 * property is neither read nor written.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet
import kotlin.jvm.internal.DefaultConstructorMarker

class CardMatchJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CardMatch>() {
    /**
     * The position of each name is the index selectName returns, so it must match the branch
     * numbers in fromJson. Reordering or inserting a name without renumbering those branches
     * assigns values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "status",
        "has_penalties",
        "has_extra_time",
        "home_team_score",
        "away_team_score",
        "home_team_pen_score",
        "away_team_pen_score",
        "home_team",
        "away_team",
        "prediction",
    )

    /**
     * One adapter per type is shared by all properties of that type, so intAdapter serves id and
     * all four score fields. The last argument only names the first property that uses it.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "status"
    )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "hasPenalties")
    private val cardTeamAdapter: JsonAdapter<CardTeam> = moshi.adapter(
        CardTeam::class.java,
        emptySet(),
        "homeTeam"
    )

    /**
     * This is the only adapter whose null result is accepted, because predictionFull is nullable.
     * An explicit JSON null therefore yields null instead of an exception.
     */
    private val nullablePredictionAdapter: JsonAdapter<Prediction?> = moshi.adapter(
        Prediction::class.java,
        emptySet(),
        "predictionFull",
    )

    @Volatile
    private var constructorRef: Constructor<CardMatch>? = null

    override fun toString(): String =
        buildString(31) {
            append("GeneratedJsonAdapter").append('(').append("CardMatch").append(')')
        }

    /**
     * Unknown keys are skipped. A repeated key overwrites the earlier value, because each branch
     * simply reassigns its local.
     */
    override fun fromJson(reader: JsonReader): CardMatch {
        reader.beginObject()

        // A local left null means its key never appeared. That absence is reported by
        // missingProperty at construction, whereas a key present with a JSON null fails at once
        // through unexpectedNull.
        var id: Int? = null
        var status: String? = null
        // These start as false only so a value can be passed to the defaults constructor. When a
        // key is absent, its mask bit stays set and the constructor uses the declared default
        // instead.
        var hasPenalties: Boolean? = false
        var hasExtraTime: Boolean? = false
        var homeTeamScore: Int? = null
        var awayTeamScore: Int? = null
        var homeTeamPenScore: Int? = null
        var awayTeamPenScore: Int? = null
        var homeTeam: CardTeam? = null
        var awayTeam: CardTeam? = null
        var prediction: Prediction? = null
        var predictionSet = false
        // Starts with every bit set, meaning "use default". Bit 2 corresponds to hasPenalties and
        // bit 3 to hasExtraTime, matching their parameter positions, and each bit is cleared once
        // its key is read.
        var mask: Int = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1 without consuming the name, so the name and its value
                    // are both discarded to keep the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                }

                1 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status",
                        "status",
                        reader
                    )
                }

                2 -> {
                    hasPenalties = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hasPenalties", "has_penalties", reader)
                    // 0b0100.inv() is every bit except bit 2. For example, -1 and ~4 gives
                    // 0xfffffffb, which marks hasPenalties as supplied.
                    mask = mask and (0b0100.inv())
                }

                3 -> {
                    hasExtraTime = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "hasExtraTime",
                            "has_extra_time",
                            reader
                        )
                    mask = mask and (0b1000.inv())
                }

                4 -> {
                    homeTeamScore = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "homeTeamScore",
                            "home_team_score",
                            reader
                        )
                }

                5 -> {
                    awayTeamScore = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "awayTeamScore",
                            "away_team_score",
                            reader
                        )
                }

                6 -> {
                    homeTeamPenScore = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "homeTeamPenScore",
                            "home_team_pen_score",
                            reader
                        )
                }

                7 -> {
                    awayTeamPenScore = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "awayTeamPenScore",
                            "away_team_pen_score",
                            reader
                        )
                }

                8 -> {
                    homeTeam = cardTeamAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "homeTeam",
                        "home_team",
                        reader
                    )
                }

                9 -> {
                    awayTeam = cardTeamAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "awayTeam",
                        "away_team",
                        reader
                    )
                }

                10 -> {
                    // The value is held back rather than passed to the constructor, because
                    // predictionFull is not a constructor parameter. predictionSet separates an
                    // absent key from an explicit null.
                    prediction = nullablePredictionAdapter.fromJson(reader)
                    predictionSet = true
                }
            }
        }

        reader.endObject()

        // 0xfffffff3 is -1 with bits 2 and 3 cleared, so this branch runs only when both booleans
        // were present, and the !! below cannot fail. If only has_penalties appeared, the mask is
        // 0xfffffffb and the else branch runs.
        val instance = if (mask == 0xfffffff3.toInt()) {
            CardMatch(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                hasPenalties = hasPenalties!!,
                hasExtraTime = hasExtraTime!!,
                homeTeamScore = homeTeamScore
                    ?: throw Util.missingProperty(
                        "homeTeamScore",
                        "home_team_score",
                        reader
                    ),
                awayTeamScore = awayTeamScore ?: throw Util.missingProperty(
                    "awayTeamScore",
                    "away_team_score",
                    reader
                ),
                homeTeamPenScore = homeTeamPenScore ?: throw Util.missingProperty(
                    "homeTeamPenScore",
                    "home_team_pen_score",
                    reader
                ),
                awayTeamPenScore = awayTeamPenScore ?: throw Util.missingProperty(
                    "awayTeamPenScore",
                    "away_team_pen_score",
                    reader
                ),
                homeTeam = homeTeam ?: throw Util.missingProperty("homeTeam", "home_team", reader),
                awayTeam = awayTeam ?: throw Util.missingProperty("awayTeam", "away_team", reader),
            )
        } else {
            // The parameter list mirrors the ten constructor properties, followed by the Int mask
            // and a DefaultConstructorMarker. Adding, removing or reordering a CardMatch
            // constructor property requires the same change here and in newInstance.
            val localConstructor = constructorRef ?: run {
                constructorRef = CardMatch::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    CardTeam::class.java,
                    CardTeam::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                )
                constructorRef!!
            }

            // The mask is passed as is. Only bits for parameters that declare defaults are read,
            // so hasExtraTime still gets false when bit 3 is set, whatever its local holds. The
            // trailing null fills the marker slot.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                status ?: throw Util.missingProperty("status", "status", reader),
                hasPenalties,
                hasExtraTime,
                homeTeamScore ?: throw Util.missingProperty(
                    "homeTeamScore",
                    "home_team_score",
                    reader
                ),
                awayTeamScore ?: throw Util.missingProperty(
                    "awayTeamScore",
                    "away_team_score",
                    reader
                ),
                homeTeamPenScore ?: throw Util.missingProperty(
                    "homeTeamPenScore",
                    "home_team_pen_score",
                    reader
                ),
                awayTeamPenScore ?: throw Util.missingProperty(
                    "awayTeamPenScore",
                    "away_team_pen_score",
                    reader
                ),
                homeTeam ?: throw Util.missingProperty("homeTeam", "home_team", reader),
                awayTeam ?: throw Util.missingProperty("awayTeam", "away_team", reader),
                mask,
                null
            )
        }

        // Only overwrite when the "prediction" field was present.
        if (predictionSet) instance.predictionFull = prediction

        return instance
    }

    /**
     * A null value is rejected instead of being written as JSON null. Callers that need null
     * support must wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: CardMatch?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("has_penalties")
        booleanAdapter.toJson(writer, value_.hasPenalties)
        writer.name("has_extra_time")
        booleanAdapter.toJson(writer, value_.hasExtraTime)
        writer.name("home_team_score")
        intAdapter.toJson(writer, value_.homeTeamScore)
        writer.name("away_team_score")
        intAdapter.toJson(writer, value_.awayTeamScore)
        writer.name("home_team_pen_score")
        intAdapter.toJson(writer, value_.homeTeamPenScore)
        writer.name("away_team_pen_score")
        intAdapter.toJson(writer, value_.awayTeamPenScore)
        writer.name("home_team")
        cardTeamAdapter.toJson(writer, value_.homeTeam)
        writer.name("away_team")
        cardTeamAdapter.toJson(writer, value_.awayTeam)
        // predictionFull is written under the same key fromJson reads it from, so it round-trips.
        // Whether a null value appears in the output depends on the writer's serializeNulls
        // setting.
        writer.name("prediction")
        nullablePredictionAdapter.toJson(writer, value_.predictionFull)
        writer.endObject()
    }
}
