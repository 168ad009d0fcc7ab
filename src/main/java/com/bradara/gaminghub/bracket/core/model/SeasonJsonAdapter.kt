/*
 * Reads a JSON object into Season by matching each name against a ten-entry option list and writes
 * one back under the same names. Each field is kept in a nullable local while the object is read,
 * then Season is built in one constructor call. Banners are handled apart from the constructor:
 * they are set on the built object, and only when the key was present. The id is the one property
 * with a fallback when missing; every other non-null property fails the read if missing or null.
 */
package com.bradara.gaminghub.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [Season] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class SeasonJsonAdapter(moshi: Moshi) : JsonAdapter<Season>() {
    /**
     * selectName returns the position in this list, 0 for id up to 9 for banners; the when
     * branches below depend on this exact order, so a name must only be added at the end or with
     * its branch renumbered.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "total_picks", "stage", "start_at", "bracket_edit_enabled", "predict_after_start_enabled", "predict_by_phases_enabled", "bonus_points_enabled", "phases_enabled", "banners")

    /**
     * Built from the primitive int type, so a JSON null is returned as null and then rejected by
     * the branches below.
     */
    private val adapterInt: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val adapterString: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "stage")

    private val adapterBoolean: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "bracketEditEnabled")

    private val adapterPhasesEnabled: JsonAdapter<PhasesEnabled> =
        moshi.adapter(PhasesEnabled::class.java, emptySet(), "phasesEnabled")

    /**
     * Declared as nullable, so "banners": null reads as null instead of failing.
     */
    private val nullableBannersAdapter: JsonAdapter<Banners?> =
        moshi.adapter(Banners::class.java, emptySet(), "banners")

    override fun toString(): String = "GeneratedJsonAdapter(Season)"

    override fun fromJson(reader: JsonReader): Season {
        var id: Int? = null
        var idSet = false
        var totalPicks: Int? = null
        var stage: String? = null
        var startAt: String? = null
        var bracketEditEnabled: Boolean? = null
        var predictAfterStartEnabled: Boolean? = null
        var predictByPhasesEnabled: Boolean? = null
        var bonusPointsEnabled: Boolean? = null
        var phasesEnabled: PhasesEnabled? = null
        var banners: Banners? = null
        var bannersSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit "id": null fails here, even though a missing id does not fail
                    // (see the build below).
                    id = adapterInt.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    idSet = true
                }
                1 -> totalPicks = adapterInt.fromJson(reader) ?: throw Util.unexpectedNull("totalPicks", "total_picks", reader)
                2 -> stage = adapterString.fromJson(reader) ?: throw Util.unexpectedNull("stage", "stage", reader)
                3 -> startAt = adapterString.fromJson(reader) ?: throw Util.unexpectedNull("startAt", "start_at", reader)
                4 -> bracketEditEnabled = adapterBoolean.fromJson(reader) ?: throw Util.unexpectedNull("bracketEditEnabled", "bracket_edit_enabled", reader)
                5 -> predictAfterStartEnabled = adapterBoolean.fromJson(reader) ?: throw Util.unexpectedNull("predictAfterStartEnabled", "predict_after_start_enabled", reader)
                6 -> predictByPhasesEnabled = adapterBoolean.fromJson(reader) ?: throw Util.unexpectedNull("predictByPhasesEnabled", "predict_by_phases_enabled", reader)
                7 -> bonusPointsEnabled = adapterBoolean.fromJson(reader) ?: throw Util.unexpectedNull("bonusPointsEnabled", "bonus_points_enabled", reader)
                8 -> phasesEnabled = adapterPhasesEnabled.fromJson(reader) ?: throw Util.unexpectedNull("phasesEnabled", "phases_enabled", reader)
                // bannersSet tells an absent key apart from an explicit null; both leave banners
                // null, but only the second is copied onto the result.
                9 -> {
                    banners = nullableBannersAdapter.fromJson(reader)
                    bannersSet = true
                }
                -1 -> {
                    // Unknown names and their values are skipped whole, so extra server fields do
                    // not break the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing id falls back to 1; for example an object with every other field but no "id"
        // yields a Season with id 1, while the same object with "stage" missing fails as a missing
        // property.
        val result = Season(
            id = id ?: 1,
            totalPicks = totalPicks ?: throw Util.missingProperty("totalPicks", "total_picks", reader),
            stage = stage ?: throw Util.missingProperty("stage", "stage", reader),
            startAt = startAt ?: throw Util.missingProperty("startAt", "start_at", reader),
            bracketEditEnabled = bracketEditEnabled ?: throw Util.missingProperty("bracketEditEnabled", "bracket_edit_enabled", reader),
            predictAfterStartEnabled = predictAfterStartEnabled ?: throw Util.missingProperty("predictAfterStartEnabled", "predict_after_start_enabled", reader),
            predictByPhasesEnabled = predictByPhasesEnabled ?: throw Util.missingProperty("predictByPhasesEnabled", "predict_by_phases_enabled", reader),
            bonusPointsEnabled = bonusPointsEnabled ?: throw Util.missingProperty("bonusPointsEnabled", "bonus_points_enabled", reader),
            phasesEnabled = phasesEnabled ?: throw Util.missingProperty("phasesEnabled", "phases_enabled", reader),
        )
        // Assigning after construction means an absent "banners" leaves whatever value Season
        // gives it itself, while "banners": null overwrites it with null.
        if (bannersSet) result.banners = banners
        return result
    }

    /**
     * All ten names are written in the order of the options; whether a null banners value appears
     * in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Season?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        adapterInt.toJson(writer, value_.id)
        writer.name("total_picks")
        adapterInt.toJson(writer, value_.totalPicks)
        writer.name("stage")
        adapterString.toJson(writer, value_.stage)
        writer.name("start_at")
        adapterString.toJson(writer, value_.startAt)
        writer.name("bracket_edit_enabled")
        adapterBoolean.toJson(writer, value_.bracketEditEnabled)
        writer.name("predict_after_start_enabled")
        adapterBoolean.toJson(writer, value_.predictAfterStartEnabled)
        writer.name("predict_by_phases_enabled")
        adapterBoolean.toJson(writer, value_.predictByPhasesEnabled)
        writer.name("bonus_points_enabled")
        adapterBoolean.toJson(writer, value_.bonusPointsEnabled)
        writer.name("phases_enabled")
        adapterPhasesEnabled.toJson(writer, value_.phasesEnabled)
        writer.name("banners")
        nullableBannersAdapter.toJson(writer, value_.banners)
        writer.endObject()
    }
}
