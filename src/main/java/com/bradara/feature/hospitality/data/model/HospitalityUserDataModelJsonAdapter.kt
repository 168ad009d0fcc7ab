/*
 * Converts between JSON objects and HospitalityUserDataModel with Moshi, including a nested
 * sponsor object and two sets of strings. As fromJson reads each of the ten known names, it clears
 * a matching bit of mask0. It calls the plain constructor only when all ten were present.
 * Otherwise it uses a cached constructor, found by reflection, that fills in the absent ones with
 * the class's defaults. toJson writes every property back under the names in options, so the
 * options order, the when branches, the mask bits and the constructor argument order must stay
 * matched.
 */
package com.bradara.feature.hospitality.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class HospitalityUserDataModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HospitalityUserDataModel>() {
    /**
     * Positions 0 to 9 here are the when branches in fromJson and bits 0 to 9 of mask0. The last
     * name is read into moreorlessGamePlayedMatchId and written from moreorlessGamePlayedMatchIds.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "code",
            "passType",
            "matchId",
            "competitionId",
            "hometeamId",
            "matchKickOffDate",
            "stadiumId",
            "sponsor",
            "predictedGamePlayedMatchIds",
            "moreorlessGamePlayedMatchIds",
        )

    /**
     * Shared by code, matchId, competitionId, hometeamId and stadiumId.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "code",
        )

    private val passTypeAdapter: JsonAdapter<HospitalityUserDataModel.HospitalityPassDataType> =
        moshi.adapter(
            HospitalityUserDataModel.HospitalityPassDataType::class.java,
            emptySet(),
            "passType",
        )

    /**
     * The JSON form of dates is whatever Date adapter the Moshi instance provides; this class adds
     * no format of its own.
     */
    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(
            Date::class.java,
            emptySet(),
            "matchKickOffDate",
        )

    /**
     * Hands the nested sponsor object to the adapter the Moshi instance supplies for
     * HospitalitySponsorDataModel.
     */
    private val sponsorAdapter: JsonAdapter<HospitalitySponsorDataModel> =
        moshi.adapter(
            HospitalitySponsorDataModel::class.java,
            emptySet(),
            "sponsor",
        )

    /**
     * Built with Types.newParameterizedType so the element type String is kept; used for both
     * match id sets.
     */
    private val stringSetAdapter: JsonAdapter<Set<String>> =
        moshi.adapter(
            Types.newParameterizedType(Set::class.java, String::class.java),
            emptySet(),
            "predictedGamePlayedMatchIds",
        )

    @Volatile
    private var constructorRef: Constructor<HospitalityUserDataModel>? = null

    override fun fromJson(reader: JsonReader): HospitalityUserDataModel {
        var code: String? = null
        var passType: HospitalityUserDataModel.HospitalityPassDataType? = null
        var matchId: String? = null
        var competitionId: String? = null
        var hometeamId: String? = null
        var matchKickOffDate: Date? = null
        var stadiumId: String? = null
        var sponsor: HospitalitySponsorDataModel? = null
        var predictedGamePlayedMatchIds: Set<String>? = null
        var moreorlessGamePlayedMatchId: Set<String>? = null
        // A cleared bit marks a parameter with a default value that was read from the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names are skipped together with their values. A repeated name overwrites the
            // earlier value and leaves its bit cleared.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is stored and still clears the bit, so it replaces the
                    // class default with null. The same holds for the next six properties.
                    code = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    passType = passTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    matchId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    competitionId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    hometeamId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    matchKickOffDate = dateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    stadiumId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    sponsor = sponsorAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    // Unlike the earlier properties, an explicit null is rejected here, so a set
                    // read from JSON is never null. This also holds for the set at position 9.
                    predictedGamePlayedMatchIds = stringSetAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "predictedGamePlayedMatchIds",
                            "predictedGamePlayedMatchIds",
                            reader,
                        )
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    moreorlessGamePlayedMatchId = stringSetAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "moreorlessGamePlayedMatchIds",
                            "moreorlessGamePlayedMatchIds",
                            reader,
                        )
                    mask0 = mask0 and 0x200.inv()
                }
            }
        }
        reader.endObject()

        // -1024 is -1 with the low ten bits (0x3FF) cleared, meaning every name was present. If
        // only sponsor is missing, bit 7 (0x80) stays set, mask0 is -896, and the defaults path is
        // used.
        return if (mask0 == -1024) {
            // Kotlin's Set and MutableSet both map to java.util.Set, so these casts only meet the
            // constructor's parameter types and copy nothing. Both sets are non-null here because
            // their bits are cleared only after a non-null read.
            HospitalityUserDataModel(
                code,
                passType,
                matchId,
                competitionId,
                hometeamId,
                matchKickOffDate,
                stadiumId,
                sponsor,
                predictedGamePlayedMatchIds as MutableSet<String>,
                moreorlessGamePlayedMatchId as MutableSet<String>,
            )
        } else {
            // The constructor looked up here takes the ten properties, then the int mask and a
            // marker argument; it is found once and reused through constructorRef.
            val localConstructorRef: Constructor<HospitalityUserDataModel> =
                constructorRef
                    ?: HospitalityUserDataModel::class.java
                        .getDeclaredConstructor(
                            String::class.java,
                            HospitalityUserDataModel.HospitalityPassDataType::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Date::class.java,
                            String::class.java,
                            HospitalitySponsorDataModel::class.java,
                            Set::class.java,
                            Set::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { constructorRef = it }
            // For each bit still set in mask0, the constructor uses that parameter's default and
            // ignores the null passed for it. The final null fills the marker slot.
            localConstructorRef.newInstance(
                code,
                passType,
                matchId,
                competitionId,
                hometeamId,
                matchKickOffDate,
                stadiumId,
                sponsor,
                predictedGamePlayedMatchIds,
                moreorlessGamePlayedMatchId,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        `value_`: HospitalityUserDataModel?,
    ) {
        // A null model is refused; callers that may hold null must wrap this adapter with
        // nullSafe().
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All ten properties are written in options order. Whether null values appear in the
        // output is decided by the delegate adapters and the writer.
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, `value_`.code)
        writer.name("passType")
        passTypeAdapter.toJson(writer, `value_`.passType)
        writer.name("matchId")
        stringAdapter.toJson(writer, `value_`.matchId)
        writer.name("competitionId")
        stringAdapter.toJson(writer, `value_`.competitionId)
        writer.name("hometeamId")
        stringAdapter.toJson(writer, `value_`.hometeamId)
        writer.name("matchKickOffDate")
        dateAdapter.toJson(writer, `value_`.matchKickOffDate)
        writer.name("stadiumId")
        stringAdapter.toJson(writer, `value_`.stadiumId)
        writer.name("sponsor")
        sponsorAdapter.toJson(writer, `value_`.sponsor)
        writer.name("predictedGamePlayedMatchIds")
        stringSetAdapter.toJson(writer, `value_`.predictedGamePlayedMatchIds)
        // Written under the same name that fromJson reads at position 9, so a written object reads
        // back into the same property.
        writer.name("moreorlessGamePlayedMatchIds")
        stringSetAdapter.toJson(writer, `value_`.moreorlessGamePlayedMatchIds)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HospitalityUserDataModel)"
}
