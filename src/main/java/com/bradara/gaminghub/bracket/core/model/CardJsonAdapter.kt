/*
 * Converts a Card to and from a JSON object by hand, mapping each snake_case key to its property
 * through Moshi adapters fetched once in the constructor. Reading fills one nullable local per key
 * in a single pass over the object. A required key that comes back null is rejected as soon as it
 * is read. Absent required keys are checked only after the object is closed, so no Card is built
 * from a partial object. phases_enabled is the only key allowed to be missing or null.
 */
package com.bradara.gaminghub.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardJsonAdapter(moshi: Moshi) : JsonAdapter<Card>() {
    /**
     * The key order here fixes the index selectName returns: total_picks is 0 and phases_enabled
     * is 9, while unknown keys give -1. Inserting or reordering a key shifts every branch in
     * fromJson.
     */
    private val options = JsonReader.Options.of(
        "total_picks", "stage", "start_at", "bracket_edit_enabled", "predict_after_start_enabled",
        "predict_by_phases_enabled", "bonus_points_enabled", "coming_soon", "has_prediction",
        "phases_enabled",
    )
    /**
     * Each adapter is shared by all properties of its Kotlin type; for example, both stage and
     * start_at use stringAdapter. The last argument labels lookup errors.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "totalPicks")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "stage")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "bracketEditEnabled")
    private val nullablePhasesEnabledAdapter = moshi.adapter<PhasesEnabled>(PhasesEnabled::class.java, emptySet(), "phasesEnabled")
    override fun toString(): String {
        return buildString(26) { append("GeneratedJsonAdapter(Card)") }
    }

    /**
     * Keys may arrive in any order, and a repeated key overwrites the earlier value because each
     * branch only reassigns its local. For example, an object with the nine required keys and no
     * phases_enabled yields a Card whose phasesEnabled is null.
     */
    override fun fromJson(reader: JsonReader): Card {
        reader.beginObject()
        // A null local means the key has not been seen yet, which the checks after endObject
        // depend on.
        var totalPicks: Int? = null
        var stage: String? = null
        var startAt: String? = null
        var bracketEditEnabled: Boolean? = null
        var predictAfterStartEnabled: Boolean? = null
        var predictByPhasesEnabled: Boolean? = null
        var bonusPointsEnabled: Boolean? = null
        var comingSoon: Boolean? = null
        var hasPrediction: Boolean? = null
        var phasesEnabled: PhasesEnabled? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The name and the value are skipped together so the reader stays on the next
                    // key; dropping either call would desynchronize the loop.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    totalPicks = intAdapter.fromJson(reader)
                    if (totalPicks == null) {
                        throw Util.unexpectedNull("totalPicks", "total_picks", reader)
                    }
                }

                1 -> {
                    stage = stringAdapter.fromJson(reader)
                    // If the adapter yields null for stage, parsing fails at once with
                    // unexpectedNull, which names both the Kotlin property and the JSON key; the
                    // same guard follows every required key.
                    if (stage == null) {
                        throw Util.unexpectedNull("stage", "stage", reader)
                    }
                }

                2 -> {
                    startAt = stringAdapter.fromJson(reader)
                    if (startAt == null) {
                        throw Util.unexpectedNull("startAt", "start_at", reader)
                    }
                }

                3 -> {
                    bracketEditEnabled = booleanAdapter.fromJson(reader)
                    if (bracketEditEnabled == null) {
                        throw Util.unexpectedNull("bracketEditEnabled", "bracket_edit_enabled", reader)
                    }
                }

                4 -> {
                    predictAfterStartEnabled = booleanAdapter.fromJson(reader)
                    if (predictAfterStartEnabled == null) {
                        throw Util.unexpectedNull("predictAfterStartEnabled", "predict_after_start_enabled", reader)
                    }
                }

                5 -> {
                    predictByPhasesEnabled = booleanAdapter.fromJson(reader)
                    if (predictByPhasesEnabled == null) {
                        throw Util.unexpectedNull("predictByPhasesEnabled", "predict_by_phases_enabled", reader)
                    }
                }

                6 -> {
                    bonusPointsEnabled = booleanAdapter.fromJson(reader)
                    if (bonusPointsEnabled == null) {
                        throw Util.unexpectedNull("bonusPointsEnabled", "bonus_points_enabled", reader)
                    }
                }

                7 -> {
                    comingSoon = booleanAdapter.fromJson(reader)
                    if (comingSoon == null) {
                        throw Util.unexpectedNull("comingSoon", "coming_soon", reader)
                    }
                }

                8 -> {
                    hasPrediction = booleanAdapter.fromJson(reader)
                    if (hasPrediction == null) {
                        throw Util.unexpectedNull("hasPrediction", "has_prediction", reader)
                    }
                }

                9 -> {
                    // There is no null check here, so a null or absent phases_enabled leaves
                    // phasesEnabled null and Card receives it as is.
                    phasesEnabled = nullablePhasesEnabledAdapter.fromJson(reader)
                }
            }
        }
        // The missingProperty checks run only after the whole object is consumed, so they report
        // absent keys, as distinct from explicit nulls.
        reader.endObject()
        if (totalPicks == null) {
            throw Util.missingProperty("totalPicks", "total_picks", reader)
        }
        if (stage == null) {
            throw Util.missingProperty("stage", "stage", reader)
        }
        if (startAt == null) {
            throw Util.missingProperty("startAt", "start_at", reader)
        }
        if (bracketEditEnabled == null) {
            throw Util.missingProperty("bracketEditEnabled", "bracket_edit_enabled", reader)
        }
        if (predictAfterStartEnabled == null) {
            throw Util.missingProperty("predictAfterStartEnabled", "predict_after_start_enabled", reader)
        }
        if (predictByPhasesEnabled == null) {
            throw Util.missingProperty("predictByPhasesEnabled", "predict_by_phases_enabled", reader)
        }
        if (bonusPointsEnabled == null) {
            throw Util.missingProperty("bonusPointsEnabled", "bonus_points_enabled", reader)
        }
        if (comingSoon == null) {
            throw Util.missingProperty("comingSoon", "coming_soon", reader)
        }
        if (hasPrediction == null) {
            throw Util.missingProperty("hasPrediction", "has_prediction", reader)
        }
        // After the checks every required local is non-null, so Kotlin smart-casts them to the
        // non-null types Card takes.
        return Card(
            totalPicks, stage, startAt, bracketEditEnabled, predictAfterStartEnabled,
            predictByPhasesEnabled, bonusPointsEnabled, comingSoon, hasPrediction, phasesEnabled,
        )
    }

    /**
     * Writes the properties in the same order as options. A null Card throws, so callers with
     * nullable values need the nullSafe wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, value: Card?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total_picks")
        intAdapter.toJson(writer, value.totalPicks)
        writer.name("stage")
        stringAdapter.toJson(writer, value.stage)
        writer.name("start_at")
        stringAdapter.toJson(writer, value.startAt)
        writer.name("bracket_edit_enabled")
        booleanAdapter.toJson(writer, value.bracketEditEnabled)
        writer.name("predict_after_start_enabled")
        booleanAdapter.toJson(writer, value.predictAfterStartEnabled)
        writer.name("predict_by_phases_enabled")
        booleanAdapter.toJson(writer, value.predictByPhasesEnabled)
        writer.name("bonus_points_enabled")
        booleanAdapter.toJson(writer, value.bonusPointsEnabled)
        writer.name("coming_soon")
        booleanAdapter.toJson(writer, value.comingSoon)
        writer.name("has_prediction")
        booleanAdapter.toJson(writer, value.hasPrediction)
        writer.name("phases_enabled")
        nullablePhasesEnabledAdapter.toJson(writer, value.phasesEnabled)
        writer.endObject()
    }
}
