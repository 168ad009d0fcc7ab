/*
 * Converts a Round to and from a JSON object with twelve named fields, giving each field's value
 * to a type-specific adapter fetched once from the Moshi instance at construction. Reading matches
 * names in any order against the options table and holds each value in a nullable local until the
 * object closes. It then builds the Round, failing when a required field is absent. A required
 * field that is present but null fails as soon as it is read. Writing emits the fields in one
 * fixed order, passing nested values such as translations and metaData to their own adapters.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.util.Date

class RoundJsonAdapter(moshi: Moshi) : JsonAdapter<Round>() {
    /**
     * selectName returns a name's position in this list, so the when branches in fromJson must
     * follow the same order: "status" is 7 and "competitionId" is 11, and inserting or reordering
     * a name would shift every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "active", "mode",
            "modeDetail", "orderInCompetition", "phase", "translations", "status", "fromDate",
            "toDate", "metaData", "competitionId")

    /**
     * Shared by id (index 0) and competitionId (index 11), both required strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "active")

    private val modeAdapter: JsonAdapter<Round.Mode> = moshi.adapter(Round.Mode::class.java,
            emptySet(), "mode")

    private val modeDetailAdapter: JsonAdapter<Round.ModeDetail?> =
            moshi.adapter(Round.ModeDetail::class.java, emptySet(), "modeDetail")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "orderInCompetition")

    private val phaseAdapter: JsonAdapter<Round.Phase?> = moshi.adapter(Round.Phase::class.java,
            emptySet(), "phase")

    private val translationsAdapter: JsonAdapter<Round.Translations> =
            moshi.adapter(Round.Translations::class.java, emptySet(), "translations")

    private val statusAdapter: JsonAdapter<Round.Status> = moshi.adapter(Round.Status::class.java,
            emptySet(), "status")

    /**
     * Shared by fromDate and toDate, which are both optional and are decoded the same way.
     */
    private val dateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "fromDate")

    private val metaDataAdapter: JsonAdapter<Round.MetaData?> =
            moshi.adapter(Round.MetaData::class.java, emptySet(), "metaData")

    override fun toString(): String = "GeneratedJsonAdapter(Round)"
    /**
     * Expects the reader to be at the start of an object. Each local stays null until its name is
     * seen; a name that appears twice keeps the later value.
     */
    override fun fromJson(reader: JsonReader): Round {
        reader.beginObject()
        var id: String? = null
        var active: Boolean? = null
        var mode: Round.Mode? = null
        var modeDetail: Round.ModeDetail? = null
        var orderInCompetition: Int? = null
        var phase: Round.Phase? = null
        var translations: Round.Translations? = null
        var status: Round.Status? = null
        var fromDate: Date? = null
        var toDate: Date? = null
        var metaData: Round.MetaData? = null
        var competitionId: String? = null
        while (reader.hasNext()) {
            // Unrecognised names give -1 and are skipped, so extra server fields such as "extra":
            // {…} do not break parsing.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A required field that is present with a null value fails here, at the
                    // value's position. An absent field is reported only after the object ends,
                    // through missingProperty.
                    if (id == null) throw unexpectedNull("id", "id", reader)
                }
                1 -> {
                    active = booleanAdapter.fromJson(reader)
                    if (active == null) throw unexpectedNull("active", "active", reader)
                }
                2 -> {
                    mode = modeAdapter.fromJson(reader)
                    if (mode == null) throw unexpectedNull("mode", "mode", reader)
                }
                // modeDetail, phase, fromDate, toDate and metaData accept null or absence and
                // reach the Round unchanged as null.
                3 -> modeDetail = modeDetailAdapter.fromJson(reader)
                4 -> {
                    orderInCompetition = intAdapter.fromJson(reader)
                    if (orderInCompetition == null) throw unexpectedNull("orderInCompetition",
                        "orderInCompetition", reader)
                }
                5 -> phase = phaseAdapter.fromJson(reader)
                6 -> {
                    translations = translationsAdapter.fromJson(reader)
                    if (translations == null) throw unexpectedNull("translations", "translations",
                        reader)
                }
                7 -> {
                    status = statusAdapter.fromJson(reader)
                    if (status == null) {
                        throw unexpectedNull("status", "status", reader)
                    }
                }
                8 -> fromDate = dateAdapter.fromJson(reader)
                9 -> toDate = dateAdapter.fromJson(reader)
                10 -> metaData = metaDataAdapter.fromJson(reader)
                11 -> {
                    competitionId = stringAdapter.fromJson(reader)
                    if (competitionId == null) throw unexpectedNull("competitionId", "competitionId",
                        reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a whole nested object or array, so the loop resumes at
                    // the next name.
                    reader.skipValue()
                }
            }
        }
        // Closing the object before building the Round means missing-field errors are raised only
        // after the whole object has been consumed.
        reader.endObject()
        // Seven fields are required: id, active, mode, orderInCompetition, translations, status
        // and competitionId. For example, an object lacking "status" throws missingProperty for
        // status even if every other field is valid.
        return Round(
                id = id ?: throw missingProperty("id", "id", reader),
                active = active ?: throw missingProperty("active", "active", reader),
                mode = mode ?: throw missingProperty("mode", "mode", reader),
                modeDetail = modeDetail,
                orderInCompetition = orderInCompetition ?: throw missingProperty(
                    "orderInCompetition", "orderInCompetition", reader),
                phase = phase,
                translations = translations ?: throw missingProperty("translations", "translations",
                    reader),
                status = status ?: throw missingProperty("status", "status", reader),
                fromDate = fromDate,
                toDate = toDate,
                metaData = metaData,
                competitionId = competitionId ?: throw missingProperty("competitionId",
                    "competitionId", reader)
        )
    }

    /**
     * Rejects a null Round outright; callers that need to write null must use a null-safe wrapper
     * of this adapter.
     */
    override fun toJson(writer: JsonWriter, value: Round?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        // Names are written in the same order as the options table, each followed by its value
        // from the matching field adapter.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("active")
        booleanAdapter.toJson(writer, value.active)
        writer.name("mode")
        modeAdapter.toJson(writer, value.mode)
        writer.name("modeDetail")
        modeDetailAdapter.toJson(writer, value.modeDetail)
        writer.name("orderInCompetition")
        intAdapter.toJson(writer, value.orderInCompetition)
        writer.name("phase")
        phaseAdapter.toJson(writer, value.phase)
        writer.name("translations")
        translationsAdapter.toJson(writer, value.translations)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("fromDate")
        dateAdapter.toJson(writer, value.fromDate)
        writer.name("toDate")
        dateAdapter.toJson(writer, value.toDate)
        writer.name("metaData")
        metaDataAdapter.toJson(writer, value.metaData)
        writer.name("competitionId")
        stringAdapter.toJson(writer, value.competitionId)
        writer.endObject()
    }
}
