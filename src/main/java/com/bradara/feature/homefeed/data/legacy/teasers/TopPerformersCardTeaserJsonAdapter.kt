/*
 * Reads and writes TopPerformersCardTeaser as a JSON object with three keys. phase is passed to
 * the constructor, while competitionId and id, properties from BaseTeaser, are set on the instance
 * afterwards. Unknown keys are skipped.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel

class TopPerformersCardTeaserJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TopPerformersCardTeaser>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "phase",
            "competitionId",
            "id",
        )

    private val phaseAdapter: JsonAdapter<CompetitionPhaseModel?> =
        moshi.adapter(
            CompetitionPhaseModel::class.java,
            emptySet(),
            "phase",
        )

    private val competitionIdAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "competitionId",
        )

    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    override fun fromJson(reader: JsonReader): TopPerformersCardTeaser {
        reader.beginObject()
        var phase: CompetitionPhaseModel? = null
        var competitionId: String? = null
        var id: String? = null

        // Only competitionId needs a presence flag, so a JSON null replaces its default while an
        // absent key keeps it.
        var isSet1 = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // phase has no flag: an absent key and an explicit null both hand null to the
                    // constructor, which accepts CompetitionPhaseModel?.
                    phase = phaseAdapter.fromJson(reader)
                }

                1 -> {
                    competitionId = competitionIdAdapter.fromJson(reader)
                    isSet1 = true
                }

                2 -> {
                    // A JSON null id throws with the key and path; a missing id keeps whatever the
                    // constructed teaser already holds.
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
            }
        }
        reader.endObject()
        // A null phase is not rejected here; only isValid checks it.
        return TopPerformersCardTeaser(phase).also { teaser ->
            if (isSet1) {
                teaser.competitionId = competitionId
            }
            teaser.id = id ?: teaser.id
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: TopPerformersCardTeaser?,
    ) {
        // Null input throws rather than writing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("phase")
        phaseAdapter.toJson(writer, value.phase)
        writer.name("competitionId")
        competitionIdAdapter.toJson(writer, value.competitionId)
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    /**
     * The capacity 45 is the exact length of the returned text.
     */
    override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(TopPerformersCardTeaser)") }
}
