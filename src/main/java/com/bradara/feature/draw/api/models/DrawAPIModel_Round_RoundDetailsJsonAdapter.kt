/*
 * Converts JSON objects to and from DrawAPIModel.Round.RoundDetails with Moshi, reading six
 * required keys and writing the same six back. The constructor asks the Moshi instance for one
 * delegate adapter per value type, and both fromJson and toJson route every value through those
 * delegates, with one Int adapter serving two keys. fromJson gathers values into local nullable
 * variables while scanning the object and builds the model only after endObject, so the key order
 * in the input does not matter. Any key that is absent, or present with a JSON null, makes parsing
 * fail with a JsonDataException from Moshi's Util helpers.
 */
package com.bradara.feature.draw.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DrawAPIModel_Round_RoundDetailsJsonAdapter(moshi: Moshi): JsonAdapter<DrawAPIModel.Round.RoundDetails>() {
    
    /**
     * The position of each name in this list is the number matched in fromJson's when branches,
     * "id" at 0 through "phase" at 5, so reordering the list without renumbering the branches
     * would put values into the wrong variables.
     */
    private val options = JsonReader.Options.of("id", "mode", "teamCount", "translations", "orderInCompetition", "phase")
    
    /**
     * The last argument is only the property name Moshi puts in its error message if it cannot
     * find an adapter for the type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    
    private val modeAdapter: JsonAdapter<DrawAPIModel.Round.RoundDetails.Mode> = moshi.adapter(DrawAPIModel.Round.RoundDetails.Mode::class.java, emptySet(), "mode")
    
    // Shared by "teamCount" and "orderInCompetition"
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "teamCount")
    
    private val translationsAdapter: JsonAdapter<DrawAPIModel.Round.RoundDetails.Translations> = moshi.adapter(DrawAPIModel.Round.RoundDetails.Translations::class.java, emptySet(), "translations")
    
    /**
     * Phase values use the Phase type nested under Round.Result.Group, not a type of RoundDetails'
     * own.
     */
    private val phaseAdapter: JsonAdapter<DrawAPIModel.Round.Result.Group.Phase> = moshi.adapter(DrawAPIModel.Round.Result.Group.Phase::class.java, emptySet(), "phase")
    
    override fun toString() = "GeneratedJsonAdapter(DrawAPIModel.Round.RoundDetails)"
    
    override fun fromJson(reader: JsonReader): DrawAPIModel.Round.RoundDetails {
        // A null here means the key has not been seen yet; a key that appears twice keeps its last
        // value because each branch simply overwrites its variable.
        var id: String? = null
        var mode: DrawAPIModel.Round.RoundDetails.Mode? = null
        var teamCount: Int? = null
        var translations: DrawAPIModel.Round.RoundDetails.Translations? = null
        var orderInCompetition: Int? = null
        var phase: DrawAPIModel.Round.Result.Group.Phase? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name outside options without consuming it, so skipName
            // and skipValue drop both the name and its value, letting unknown keys pass silently
            // instead of failing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    
                    // A key present with a JSON null fails right here, with the key and reader
                    // path in the message, rather than being treated as missing later.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    mode = modeAdapter.fromJson(reader)
                    
                    if (mode == null) {
                        throw Util.unexpectedNull("mode", "mode", reader)
                    }
                }
                2 -> {
                    teamCount = intAdapter.fromJson(reader)
                    
                    if (teamCount == null) {
                        throw Util.unexpectedNull("teamCount", "teamCount", reader)
                    }
                }
                3 -> {
                    translations = translationsAdapter.fromJson(reader)
                    
                    if (translations == null) {
                        throw Util.unexpectedNull("translations", "translations", reader)
                    }
                }
                4 -> {
                    orderInCompetition = intAdapter.fromJson(reader)
                    
                    if (orderInCompetition == null) {
                        throw Util.unexpectedNull("orderInCompetition", "orderInCompetition", reader)
                    }
                }
                5 -> {
                    phase = phaseAdapter.fromJson(reader)
                    
                    if (phase == null) {
                        throw Util.unexpectedNull("phase", "phase", reader)
                    }
                }
            }
        }
        reader.endObject()
        
        // Each "?: throw" reports a key that never appeared; note that the JSON key
        // orderInCompetition fills the model's order property. For example, an object carrying the
        // first five keys but no "phase" fills five variables and then fails on phase alone.
        return DrawAPIModel.Round.RoundDetails(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            mode = mode ?: throw Util.missingProperty("mode", "mode", reader),
            teamCount = teamCount ?: throw Util.missingProperty("teamCount", "teamCount", reader),
            translations = translations ?: throw Util.missingProperty("translations", "translations", reader),
            order = orderInCompetition ?: throw Util.missingProperty("orderInCompetition", "orderInCompetition", reader),
            phase = phase ?: throw Util.missingProperty("phase", "phase", reader)
        )
    }
    
    /**
     * The parameter is nullable only because of JsonAdapter's signature; a null value throws
     * instead of writing JSON null, so callers that need nulls must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: DrawAPIModel.Round.RoundDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same fixed order as the options list, and order goes back out
        // under "orderInCompetition", so the output reads back through fromJson unchanged.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        
        writer.name("mode")
        modeAdapter.toJson(writer, value_.mode)
        
        writer.name("teamCount")
        intAdapter.toJson(writer, value_.teamCount)
        
        writer.name("translations")
        translationsAdapter.toJson(writer, value_.translations)
        
        writer.name("orderInCompetition")
        intAdapter.toJson(writer, value_.order)
        
        writer.name("phase")
        phaseAdapter.toJson(writer, value_.phase)
        
        writer.endObject()
    }
}
