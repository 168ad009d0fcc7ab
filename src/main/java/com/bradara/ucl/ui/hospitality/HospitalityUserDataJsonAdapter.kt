/*
 * Converts HospitalityUserData to and from a JSON object with seven named fields, using Moshi. The
 * adapter is built once from a Moshi instance and holds child adapters for the String, Date and
 * sponsor values. fromJson reads the fields in any order and records which ones were present in a
 * bit mask. When all seven were present it calls the primary constructor directly. Otherwise it
 * calls, by reflection, the constructor that takes the mask and a marker argument, caching that
 * lookup. toJson writes the same seven names in a fixed order.
 */
package com.bradara.ucl.ui.hospitality

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.ucl.data.hospitality.model.HospitalitySponsorDataModel
import java.lang.reflect.Constructor
import java.util.Date

@StabilityInferred(parameters = 0)
class HospitalityUserDataJsonAdapter(moshi: Moshi) : JsonAdapter<HospitalityUserData>() {

    /**
     * The position of each name here is the index selectName returns, so the cases 0 to 6 in
     * fromJson depend on this order and on the mask bit each one clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "passId",
        "matchId",
        "hometeamId",
        "matchKickOffDate",
        "stadiumId",
        "sponsor"
    )

    /**
     * One String adapter serves code, passId, matchId, hometeamId and stadiumId. The last argument
     * only gives Moshi a property name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "matchKickOffDate")

    private val nullableHospitalitySponsorDataModelAdapter: JsonAdapter<HospitalitySponsorDataModel?>
            = moshi.adapter(
            HospitalitySponsorDataModel::class.java, emptySet(), "sponsor")

    @Volatile
    private var constructorRef: Constructor<HospitalityUserData>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(HospitalityUserData)"

    override fun fromJson(reader: JsonReader): HospitalityUserData {
        // Every local starts as null, so an absent field is passed as null to whichever
        // constructor is used.
        var code: String? = null
        var passId: String? = null
        var matchId: String? = null
        var hometeamId: String? = null
        var matchKickOffDate: Date? = null
        var stadiumId: String? = null
        var sponsor: HospitalitySponsorDataModel? = null


        // Each bit is cleared once its property has been read; unset bits use constructor defaults
        var `$mask` = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when {
                else -> when (reader.selectName(this.options)) {
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                    0 -> {
                        code = this.nullableStringAdapter.fromJson(reader)
                        // Clearing bit 0 marks code as read. A repeated key overwrites the earlier
                        // value and clears an already cleared bit.
                        `$mask` = `$mask` and 0xfffffffe.toInt()
                    }
                    1 -> {
                        passId = this.nullableStringAdapter.fromJson(reader)
                        `$mask` = `$mask` and 0xfffffffd.toInt()
                    }
                    2 -> {
                        matchId = this.nullableStringAdapter.fromJson(reader)
                        `$mask` = `$mask` and 0xfffffffb.toInt()
                    }
                    3 -> {
                        hometeamId = this.nullableStringAdapter.fromJson(reader)
                        `$mask` = `$mask` and 0xfffffff7.toInt()
                    }
                    4 -> {
                        matchKickOffDate = this.nullableDateAdapter.fromJson(reader)
                        `$mask` = `$mask` and 0xffffffef.toInt()
                    }
                    5 -> {
                        stadiumId = this.nullableStringAdapter.fromJson(reader)
                        `$mask` = `$mask` and 0xffffffdf.toInt()
                    }

                    6 -> {
                        sponsor = this.nullableHospitalitySponsorDataModelAdapter.fromJson(reader)
                        `$mask` = `$mask` and 0xffffffbf.toInt()
                    }
                }
            }
        }
        reader.endObject()
        // Reading all seven fields clears bits 0 to 6 of -1, leaving 0xffffff80. For example, JSON
        // with only code and sponsor leaves 0xffffffbe, which does not match, so the reflective
        // path runs.
        if (`$mask` == 0xffffff80.toInt()) {
            return HospitalityUserData(
                code = code,
                passId = passId,
                matchId = matchId,
                hometeamId = hometeamId,
                matchKickOffDate = matchKickOffDate,
                stadiumId = stadiumId,
                sponsor = sponsor
            )
        }
        val localConstructor: Constructor<HospitalityUserData>? = this.constructorRef
        // The lookup is for the signature of the seven property types plus an int and Moshi's
        // default constructor marker class. Missing fields are filled according to the mask's set
        // bits.
        val constructorResult = localConstructor ?: HospitalityUserData::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Date::class.java,
            String::class.java,
            HospitalitySponsorDataModel::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        )
            .also { this.constructorRef = it }
        // The mask goes in the int slot and null fills the marker slot.
        val instance = constructorResult.newInstance(
            code,
            passId,
            matchId,
            hometeamId,
            matchKickOffDate,
            stadiumId,
            sponsor,
            `$mask`,
            null
        )
        return instance
    }

    override fun toJson(writer: JsonWriter, value_: HospitalityUserData?) {
        // A null value is refused instead of written as JSON null, so callers needing nulls must
        // wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        this.nullableStringAdapter.toJson(writer, value_.code)
        writer.name("passId")
        this.nullableStringAdapter.toJson(writer, value_.passId)
        writer.name("matchId")
        this.nullableStringAdapter.toJson(writer, value_.matchId)
        writer.name("hometeamId")
        this.nullableStringAdapter.toJson(writer, value_.hometeamId)
        writer.name("matchKickOffDate")
        this.nullableDateAdapter.toJson(writer, value_.matchKickOffDate)
        writer.name("stadiumId")
        this.nullableStringAdapter.toJson(writer, value_.stadiumId)
        writer.name("sponsor")
        this.nullableHospitalitySponsorDataModelAdapter.toJson(writer, value_.sponsor)
        writer.endObject()
    }
}
