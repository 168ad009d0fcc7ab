/*
 * Reads and writes a CompetitionStructure as a JSON object with the keys competition and rounds.
 * fromJson records in a bit mask whether rounds was seen; when it was not, the object is built
 * through Kotlin's default-argument constructor so the class's own default for rounds applies.
 * Unknown keys are skipped, and a repeated key keeps its last value.
 */
package com.bradara.feature.common.api.competition.models

import com.bradara.feature.common.datamodels.general.Round
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The JSON form of CompetitionStructure, in the shape of the generated adapters. A property with a
 * default value takes it when its key is absent.
 */
class CompetitionStructureJsonAdapter(moshi: Moshi) : JsonAdapter<CompetitionStructure>() {
    /**
     * Key order sets the index selectName returns: 0 is competition, 1 is rounds, and -1 is any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("competition", "rounds")

    private val competitionAdapter: JsonAdapter<CompetitionStructure.CompetitionReference> =
        moshi.adapter(CompetitionStructure.CompetitionReference::class.java, emptySet(), "competition")

    private val roundsAdapter: JsonAdapter<List<Round>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Round::class.java), emptySet(), "rounds")

    /**
     * Looked up by reflection the first time rounds is absent, then reused.
     */
    @Volatile
    private var constructorRef: Constructor<CompetitionStructure>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CompetitionStructure)"

    override fun fromJson(reader: JsonReader): CompetitionStructure {
        var competition: CompetitionStructure.CompetitionReference? = null
        var rounds: List<Round>? = null
        // All bits set means every defaulted property still takes its default; reading rounds
        // clears bit 1, turning -1 into -3.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here as unexpected, while an absent key fails later
                // as missing.
                0 -> competition = competitionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("competition", "competition", reader)
                1 -> {
                    rounds = roundsAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
            }
        }
        reader.endObject()
        // -3 means rounds was present, even as null, so the plain constructor takes the value
        // read.
        if (mask == -3) {
            return CompetitionStructure(
                competition = competition ?: throw Util.missingProperty("competition", "competition", reader),
                rounds = rounds
            )
        }
        // The mask still has bit 1 set, which tells this constructor to use the default for
        // rounds.
        val localConstructor = constructorRef ?: CompetitionStructure::class.java.getDeclaredConstructor(
            CompetitionStructure.CompetitionReference::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        return localConstructor.newInstance(
            competition ?: throw Util.missingProperty("competition", "competition", reader),
            rounds,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CompetitionStructure?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("competition")
        competitionAdapter.toJson(writer, value_.competition)
        writer.name("rounds")
        roundsAdapter.toJson(writer, value_.rounds)
        writer.endObject()
    }
}
