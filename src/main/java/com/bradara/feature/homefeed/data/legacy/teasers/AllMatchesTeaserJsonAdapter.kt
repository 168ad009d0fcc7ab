/*
 * Reads and writes AllMatchesTeaser JSON with Moshi, matching each key by its position in options
 * and decoding it with its own delegate adapter. fromJson collects the fields into locals and
 * skips unknown keys. It then builds the teaser from the four constructor fields and afterwards
 * sets competitionId and id, which are assigned outside the constructor. toJson writes all six
 * keys in a fixed order.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import com.bradara.android.core.rest.model.RoundTeaser
import com.bradara.android.core.rest.model.match.MatchdayTeaser
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AllMatchesTeaserJsonAdapter(moshi: Moshi) : JsonAdapter<AllMatchesTeaser>() {
    /**
     * The index that selectName returns is the key's position in this list, so the when branches
     * in fromJson must stay in step with it: matchdays 0, type 1, leg 2, round 3, competitionId 4,
     * id 5.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("matchdays", "type", "leg", "round", "competitionId", "id")

    val matchdaysAdapter: JsonAdapter<List<MatchdayTeaser>> =
        moshi.adapter<List<MatchdayTeaser>>(
            Types.newParameterizedType(List::class.java, MatchdayTeaser::class.java),
            emptySet(),
            "matchdays",
        )

    /**
     * Also serves competitionId in both directions, since both values are nullable strings.
     */
    val typeAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "type",
        )

    val legAdapter: JsonAdapter<AllMatchesTeaser.LegContext?> =
        moshi.adapter<AllMatchesTeaser.LegContext?>(
            AllMatchesTeaser.LegContext::class.java,
            emptySet(),
            "leg",
        )

    val roundAdapter: JsonAdapter<RoundTeaser> =
        moshi.adapter<RoundTeaser>(
            RoundTeaser::class.java,
            emptySet(),
            "round",
        )

    val idAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "id",
        )

    override fun fromJson(reader: JsonReader): AllMatchesTeaser? {
        var matchdays: List<MatchdayTeaser>? = null
        var type: String? = null
        var leg: AllMatchesTeaser.LegContext? = null
        var round: RoundTeaser? = null
        var competitionId: String? = null
        // Records whether competitionId appeared at all. A present JSON null overwrites the
        // teaser's value, while an absent key leaves the value as constructed.
        var idSet = false
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Both the name and its value must be consumed, or the reader would be left
                    // partway through the pair at the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null here throws at once, naming the key and the reader's path; an
                    // absent key is caught only after the loop.
                    matchdays =
                        this.matchdaysAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "matchdays",
                            "matchdays",
                            reader,
                        )
                }

                1 -> {
                    type = this.typeAdapter.fromJson(reader)
                }

                2 -> {
                    leg = this.legAdapter.fromJson(reader)
                }

                3 -> {
                    round =
                        this.roundAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "round",
                            "round",
                            reader,
                        )
                }

                4 -> {
                    competitionId = this.typeAdapter.fromJson(reader)
                    idSet = true
                }

                5 -> {
                    // Unlike competitionId, an explicit null id is refused; when the key is
                    // absent, the teaser keeps the id it was built with.
                    id = this.idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader,
                    )
                }
            }
        }
        reader.endObject()
        // Missing required keys fail only after the whole object is read, and matchdays is checked
        // before round, so its error is the one reported when both are absent.
        if (matchdays == null) {
            throw Util.missingProperty("matchdays", "matchdays", reader)
        }
        if (round == null) {
            throw Util.missingProperty("round", "round", reader)
        }
        val roundGeneratedKotlinJsonAdapter =
            AllMatchesTeaser(matchdays, type, leg, round)
        if (idSet) roundGeneratedKotlinJsonAdapter.competitionId = competitionId
        if (id == null) id = roundGeneratedKotlinJsonAdapter.id
        roundGeneratedKotlinJsonAdapter.id = id
        return roundGeneratedKotlinJsonAdapter
    }

    override fun toJson(writer: JsonWriter, value_: AllMatchesTeaser?) {
        if (value_ == null) {
            // Null values are refused; the message points callers to nullSafe(), which writes JSON
            // null instead.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("matchdays")
        this.matchdaysAdapter.toJson(writer, value_.matchdays)
        writer.name("type")
        this.typeAdapter.toJson(writer, value_.type)
        writer.name("leg")
        this.legAdapter.toJson(writer, value_.leg)
        writer.name("round")
        this.roundAdapter.toJson(writer, value_.round)
        writer.name("competitionId")
        this.typeAdapter.toJson(writer, value_.competitionId)
        writer.name("id")
        this.idAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 38 equals the length of the fixed name, so the builder never grows.
        return buildString(38) { append("GeneratedJsonAdapter(AllMatchesTeaser)") }
    }
}
