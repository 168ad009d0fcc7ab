/*
 * Converts Round to and from its JSON object of thirteen keys. Seven properties are required: a
 * JSON null for one throws at once, and a missing one throws after the object ends. The other six
 * have defaults, and only they clear bits in the mask. If all six were present the primary
 * constructor is called. Otherwise the default-arguments constructor is found once by reflection
 * and cached, and called with the mask so absent properties take Round's defaults. toJson writes
 * every property in declaration order through its per-property adapter.
 */
package com.bradara.feature.common.datamodels.general

import android.os.Parcelable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * The JSON form of Round, in the shape of the generated adapters. A property with a
 * default value takes it when its key is absent.
 */
class RoundJsonAdapter(moshi: Moshi) : JsonAdapter<Round>() {
    /**
     * The position of each name is its selectName index and must stay in step with the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "active", "mode", "modeDetail", "orderInCompetition", "phase", "translations", "status", "fromDate", "toDate", "seasonYear", "competitionId", "teamCount")

    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Asking for the boxed Boolean type makes a JSON null come back as null, so the branch below
     * can report it by property name with unexpectedNull.
     */
    private val activeAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "active")

    private val modeAdapter: JsonAdapter<Round.Mode> =
        moshi.adapter(Round.Mode::class.java, emptySet(), "mode")

    private val modeDetailAdapter: JsonAdapter<Round.ModeDetail?> =
        moshi.adapter(Round.ModeDetail::class.java, emptySet(), "modeDetail")

    private val orderInCompetitionAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "orderInCompetition")

    private val phaseAdapter: JsonAdapter<Round.Phase?> =
        moshi.adapter(Round.Phase::class.java, emptySet(), "phase")

    private val translationsAdapter: JsonAdapter<Round.Translations> =
        moshi.adapter(Round.Translations::class.java, emptySet(), "translations")

    private val statusAdapter: JsonAdapter<Round.Status> =
        moshi.adapter(Round.Status::class.java, emptySet(), "status")

    /**
     * Moshi has no built-in adapter for java.util.Date, so the Moshi instance given here must have
     * one registered, or creating this field fails.
     */
    private val fromDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "fromDate")

    private val toDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "toDate")

    private val seasonYearAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "seasonYear")

    private val competitionIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "competitionId")
    private val teamCountAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "teamCount")

    @Volatile
    private var constructorRef: Constructor<Round>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Round)"

    override fun fromJson(reader: JsonReader): Round {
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
        var seasonYear: String? = null
        var competitionId: String? = null
        // Starts at 0, the same value as Round's default for teamCount, so an absent key yields 0
        // on either path.
        var teamCount: Int? = 0
        // Only bits 3, 5, 8, 9, 10 and 12, which belong to the defaulted properties, are ever
        // cleared. The bits of required properties stay set.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null here throws unexpectedNull immediately. An absent required key is caught
                // later by missingProperty, and a repeated key keeps its last value.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> active = activeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active", "active", reader)
                2 -> mode = modeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mode", "mode", reader)
                3 -> {
                    modeDetail = modeDetailAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> orderInCompetition = orderInCompetitionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderInCompetition", "orderInCompetition", reader)
                5 -> {
                    phase = phaseAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> translations = translationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("translations", "translations", reader)
                7 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                8 -> {
                    fromDate = fromDateAdapter.fromJson(reader)
                    mask = mask and (1 shl 8).inv()
                }
                9 -> {
                    toDate = toDateAdapter.fromJson(reader)
                    mask = mask and (1 shl 9).inv()
                }
                10 -> {
                    seasonYear = seasonYearAdapter.fromJson(reader)
                    mask = mask and (1 shl 10).inv()
                }
                11 -> competitionId = competitionIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("competitionId", "competitionId", reader)
                12 -> {
                    teamCount = teamCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamCount", "teamCount", reader)
                    mask = mask and (1 shl 12).inv()
                }
            }
        }
        reader.endObject()
        // -5929 is the complement of 5928 = 8+32+256+512+1024+4096, the bits of the six defaulted
        // properties. If phase and teamCount are absent, only bits 3, 8, 9 and 10 are cleared, so
        // the mask is -1801. The reflective path then runs, and phase becomes null and teamCount
        // 0.
        if (mask == -5929) {
            // teamCount was read through its adapter on this path, so the cast sees a non-null
            // value. Required properties are still checked for absence one by one.
            return Round(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                active = active ?: throw Util.missingProperty("active", "active", reader),
                mode = mode ?: throw Util.missingProperty("mode", "mode", reader),
                modeDetail = modeDetail,
                orderInCompetition = orderInCompetition ?: throw Util.missingProperty("orderInCompetition", "orderInCompetition", reader),
                phase = phase,
                translations = translations ?: throw Util.missingProperty("translations", "translations", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                fromDate = fromDate,
                toDate = toDate,
                seasonYear = seasonYear,
                competitionId = competitionId ?: throw Util.missingProperty("competitionId", "competitionId", reader),
                teamCount = teamCount as Int
            )
        }
        // The thirteen property types are listed in declaration order, with primitive types for
        // active, orderInCompetition and teamCount, then the int mask and the marker. A mismatch
        // makes getDeclaredConstructor throw NoSuchMethodException.
        val localConstructor = constructorRef ?: Round::class.java.getDeclaredConstructor(
            String::class.java,
            Boolean::class.javaPrimitiveType,
            Round.Mode::class.java,
            Round.ModeDetail::class.java,
            Int::class.javaPrimitiveType,
            Round.Phase::class.java,
            Round.Translations::class.java,
            Round.Status::class.java,
            Date::class.java,
            Date::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // The same missingProperty checks as on the direct path, so absence is reported
        // identically whichever constructor runs.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            active ?: throw Util.missingProperty("active", "active", reader),
            mode ?: throw Util.missingProperty("mode", "mode", reader),
            modeDetail,
            orderInCompetition ?: throw Util.missingProperty("orderInCompetition", "orderInCompetition", reader),
            phase,
            translations ?: throw Util.missingProperty("translations", "translations", reader),
            status ?: throw Util.missingProperty("status", "status", reader),
            fromDate,
            toDate,
            seasonYear,
            competitionId ?: throw Util.missingProperty("competitionId", "competitionId", reader),
            teamCount,
            mask,
            null,
        )
    }

    /**
     * Null nullable values such as modeDetail or fromDate are dropped with their names by Moshi's
     * writer unless serializeNulls is enabled.
     */
    override fun toJson(writer: JsonWriter, value_: Round?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("active")
        activeAdapter.toJson(writer, value_.active)
        writer.name("mode")
        modeAdapter.toJson(writer, value_.mode)
        writer.name("modeDetail")
        modeDetailAdapter.toJson(writer, value_.modeDetail)
        writer.name("orderInCompetition")
        orderInCompetitionAdapter.toJson(writer, value_.orderInCompetition)
        writer.name("phase")
        phaseAdapter.toJson(writer, value_.phase)
        writer.name("translations")
        translationsAdapter.toJson(writer, value_.translations)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("fromDate")
        fromDateAdapter.toJson(writer, value_.fromDate)
        writer.name("toDate")
        toDateAdapter.toJson(writer, value_.toDate)
        writer.name("seasonYear")
        seasonYearAdapter.toJson(writer, value_.seasonYear)
        writer.name("competitionId")
        competitionIdAdapter.toJson(writer, value_.competitionId)
        writer.name("teamCount")
        teamCountAdapter.toJson(writer, value_.teamCount)
        writer.endObject()
    }
}
