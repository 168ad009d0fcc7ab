/*
 * Reads and writes a Team as a JSON object with thirteen known keys. Eight are required and
 * non-null: id, the three logo URLs, isPlaceHolder, typeIsNational, typeTeam and teamTypeDetail;
 * the other five may be absent or null. fromJson scans keys into locals and builds Team after the
 * closing brace. It throws on the first explicit null of a required key, or, after the scan, on
 * the first required key never seen. toJson writes every key, in options order, through the same
 * delegates.
 */
package com.bradara.feature.stats.player.api.models

import android.os.Parcelable
import com.bradara.feature.common.datamodels.general.Confederation
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.Validator
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * The JSON form of Team, in the shape of the generated adapters.
 */
class TeamJsonAdapter(moshi: Moshi) : JsonAdapter<Team>() {
    /**
     * Position in this list must match the branch numbers in fromJson; adding a key means
     * extending both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "internationalName", "countryCode", "translations", "bigLogoUrl", "mediumLogoUrl", "logoUrl", "isPlaceHolder", "typeIsNational", "confederationType", "typeTeam", "teamTypeDetail", "competitionId")

    /**
     * All delegates are resolved once at construction, so a type the given Moshi can't adapt fails
     * when this adapter is built.
     */
    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val internationalNameAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "internationalName")

    private val countryCodeAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "countryCode")

    /**
     * A team's translations are optional, unlike a player's, so this delegate's null result is
     * kept rather than rejected.
     */
    private val translationsAdapter: JsonAdapter<TeamTranslations?> =
        moshi.adapter(TeamTranslations::class.java, emptySet(), "translations")

    private val bigLogoUrlAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "bigLogoUrl")

    private val mediumLogoUrlAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "mediumLogoUrl")

    private val logoUrlAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "logoUrl")

    /**
     * The boxed Boolean lets a JSON null come back as null, so it reaches the named unexpectedNull
     * check instead of failing as a primitive read.
     */
    private val isPlaceHolderAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPlaceHolder")

    private val typeIsNationalAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "typeIsNational")

    /**
     * confederationType may be null; its delegate comes from Moshi like the others.
     */
    private val confederationTypeAdapter: JsonAdapter<Confederation?> =
        moshi.adapter(Confederation::class.java, emptySet(), "confederationType")

    private val typeTeamAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "typeTeam")

    private val teamTypeDetailAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "teamTypeDetail")

    private val competitionIdAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "competitionId")

    override fun toString(): String = "GeneratedJsonAdapter(Team)"

    override fun fromJson(reader: JsonReader): Team {
        // Locals start null; for optional fields that is the final value when the key is absent.
        var id: String? = null
        var internationalName: String? = null
        var countryCode: String? = null
        var translations: TeamTranslations? = null
        var bigLogoUrl: String? = null
        var mediumLogoUrl: String? = null
        var logoUrl: String? = null
        var isPlaceHolder: Boolean? = null
        var typeIsNational: Boolean? = null
        var confederationType: Confederation? = null
        var typeTeam: String? = null
        var teamTypeDetail: String? = null
        var competitionId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A duplicate key is read again, and its last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Any key not in options is skipped with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                // A required key with an explicit null throws immediately, naming that key.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> internationalName = internationalNameAdapter.fromJson(reader)
                2 -> countryCode = countryCodeAdapter.fromJson(reader)
                3 -> translations = translationsAdapter.fromJson(reader)
                4 -> bigLogoUrl = bigLogoUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bigLogoUrl", "bigLogoUrl", reader)
                5 -> mediumLogoUrl = mediumLogoUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediumLogoUrl", "mediumLogoUrl", reader)
                6 -> logoUrl = logoUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logoUrl", "logoUrl", reader)
                // For isPlaceHolder and typeIsNational, false is a valid value; only null or a
                // missing key fails.
                7 -> isPlaceHolder = isPlaceHolderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPlaceHolder", "isPlaceHolder", reader)
                8 -> typeIsNational = typeIsNationalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeIsNational", "typeIsNational", reader)
                // confederationType and competitionId, like internationalName, countryCode and
                // translations, keep a JSON null.
                9 -> confederationType = confederationTypeAdapter.fromJson(reader)
                10 -> typeTeam = typeTeamAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeTeam", "typeTeam", reader)
                11 -> teamTypeDetail = teamTypeDetailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamTypeDetail", "teamTypeDetail", reader)
                12 -> competitionId = competitionIdAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Arguments are checked in order, so with several required keys missing, the first of id,
        // bigLogoUrl, mediumLogoUrl, logoUrl, isPlaceHolder, typeIsNational, typeTeam and
        // teamTypeDetail is the one reported; an object lacking only typeTeam fails on typeTeam.
        return Team(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            internationalName = internationalName,
            countryCode = countryCode,
            translations = translations,
            bigLogoUrl = bigLogoUrl ?: throw Util.missingProperty("bigLogoUrl", "bigLogoUrl", reader),
            mediumLogoUrl = mediumLogoUrl ?: throw Util.missingProperty("mediumLogoUrl", "mediumLogoUrl", reader),
            logoUrl = logoUrl ?: throw Util.missingProperty("logoUrl", "logoUrl", reader),
            isPlaceHolder = isPlaceHolder ?: throw Util.missingProperty("isPlaceHolder", "isPlaceHolder", reader),
            typeIsNational = typeIsNational ?: throw Util.missingProperty("typeIsNational", "typeIsNational", reader),
            confederationType = confederationType,
            typeTeam = typeTeam ?: throw Util.missingProperty("typeTeam", "typeTeam", reader),
            teamTypeDetail = teamTypeDetail ?: throw Util.missingProperty("teamTypeDetail", "teamTypeDetail", reader),
            competitionId = competitionId
        )
    }

    override fun toJson(writer: JsonWriter, value_: Team?) {
        if (value_ == null) {
            // Null is refused; writing a nullable Team needs the adapter wrapped by the caller.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written, including nullable ones; whether null values appear depends on the
        // writer's serializeNulls setting.
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("internationalName")
        internationalNameAdapter.toJson(writer, value_.internationalName)
        writer.name("countryCode")
        countryCodeAdapter.toJson(writer, value_.countryCode)
        writer.name("translations")
        translationsAdapter.toJson(writer, value_.translations)
        writer.name("bigLogoUrl")
        bigLogoUrlAdapter.toJson(writer, value_.bigLogoUrl)
        writer.name("mediumLogoUrl")
        mediumLogoUrlAdapter.toJson(writer, value_.mediumLogoUrl)
        writer.name("logoUrl")
        logoUrlAdapter.toJson(writer, value_.logoUrl)
        writer.name("isPlaceHolder")
        isPlaceHolderAdapter.toJson(writer, value_.isPlaceHolder)
        writer.name("typeIsNational")
        typeIsNationalAdapter.toJson(writer, value_.typeIsNational)
        writer.name("confederationType")
        confederationTypeAdapter.toJson(writer, value_.confederationType)
        writer.name("typeTeam")
        typeTeamAdapter.toJson(writer, value_.typeTeam)
        writer.name("teamTypeDetail")
        teamTypeDetailAdapter.toJson(writer, value_.teamTypeDetail)
        writer.name("competitionId")
        competitionIdAdapter.toJson(writer, value_.competitionId)
        writer.endObject()
    }
}
