/*
 * Reads and writes Team as a JSON object of fourteen keys, using one adapter per property taken
 * from Moshi at construction. fromJson reads each key into a local and checks non-null values as
 * it goes. It also records, in a bit mask, which of the seven properties with default values were
 * present. When all seven were present it calls the plain constructor; otherwise it calls Kotlin's
 * default-arguments constructor, found by reflection once and cached, so that absent keys take
 * Team's declared defaults. toJson writes all fourteen keys in a fixed order, and roundId is
 * neither read nor written here.
 */
package com.bradara.feature.common.api.competition.models

import android.os.Parcelable
import com.bradara.feature.common.datamodels.general.Confederation
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.common.datamodels.general.getLocalized
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlinx.parcelize.Parcelize

/**
 * The JSON form of Team, in the shape of the generated adapters. A property with a
 * default value takes it when its key is absent.
 */
class TeamJsonAdapter(moshi: Moshi) : JsonAdapter<Team>() {
    /**
     * A key's index here is also its bit in mask for the defaulted keys, from isPlaceholder at 7
     * to lastSeasonWon at 13; reordering the keys shifts both the when branches and those bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "internationalName", "countryCode", "translations", "bigLogoUrl", "mediumLogoUrl", "logoUrl", "isPlaceholder", "typeIsNational", "confederation", "teamTypeDetail", "competitionId", "eliminated", "lastSeasonWon")

    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val internationalNameAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "internationalName")

    private val countryCodeAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "countryCode")

    private val translationsAdapter: JsonAdapter<TeamTranslations?> =
        moshi.adapter(TeamTranslations::class.java, emptySet(), "translations")

    private val bigLogoUrlAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "bigLogoUrl")

    private val mediumLogoUrlAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "mediumLogoUrl")

    private val logoUrlAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "logoUrl")

    /**
     * The boxed Boolean type makes a JSON null come back as null, so it reaches the unexpectedNull
     * check in fromJson instead of failing inside the adapter.
     */
    private val isPlaceholderAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPlaceholder")

    private val typeIsNationalAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "typeIsNational")

    private val confederationAdapter: JsonAdapter<Confederation?> =
        moshi.adapter(Confederation::class.java, emptySet(), "confederation")

    private val teamTypeDetailAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "teamTypeDetail")

    private val competitionIdAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "competitionId")

    private val eliminatedAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "eliminated")

    private val lastSeasonWonAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "lastSeasonWon")

    /**
     * Holds the default-arguments constructor, looked up on the first read that lacks a defaulted
     * key and reused afterwards. It is volatile so other threads see the stored value; two first
     * reads at the same moment may each look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Team>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Team)"

    override fun fromJson(reader: JsonReader): Team {
        var id: String? = null
        var internationalName: String? = null
        var countryCode: String? = null
        var translations: TeamTranslations? = null
        var bigLogoUrl: String? = null
        var mediumLogoUrl: String? = null
        var logoUrl: String? = null
        var isPlaceholder: Boolean? = null
        var typeIsNational: Boolean? = null
        var confederation: Confederation? = null
        var teamTypeDetail: String? = null
        var competitionId: String? = null
        var eliminated: Boolean? = null
        var lastSeasonWon: String? = null
        // All bits start set, and each defaulted key that is present clears its own bit, so a set
        // bit from 7 to 13 means that key was absent. Bits 0 to 6 are never cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // id, bigLogoUrl, mediumLogoUrl and logoUrl are non-null, so an explicit null
                // throws at once with the reader's path. internationalName, countryCode and
                // translations accept null and have no default, so an absent key also leaves them
                // null.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> internationalName = internationalNameAdapter.fromJson(reader)
                2 -> countryCode = countryCodeAdapter.fromJson(reader)
                3 -> translations = translationsAdapter.fromJson(reader)
                4 -> bigLogoUrl = bigLogoUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bigLogoUrl", "bigLogoUrl", reader)
                5 -> mediumLogoUrl = mediumLogoUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediumLogoUrl", "mediumLogoUrl", reader)
                6 -> logoUrl = logoUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logoUrl", "logoUrl", reader)
                // A present key clears its bit whatever its value, so an explicit null for a
                // nullable defaulted property reaches the constructor as sent; for the three
                // Boolean properties, a null throws before the bit is touched.
                7 -> {
                    isPlaceholder = isPlaceholderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPlaceholder", "isPlaceholder", reader)
                    mask = mask and (1 shl 7).inv()
                }
                8 -> {
                    typeIsNational = typeIsNationalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeIsNational", "typeIsNational", reader)
                    mask = mask and (1 shl 8).inv()
                }
                9 -> {
                    confederation = confederationAdapter.fromJson(reader)
                    mask = mask and (1 shl 9).inv()
                }
                10 -> {
                    teamTypeDetail = teamTypeDetailAdapter.fromJson(reader)
                    mask = mask and (1 shl 10).inv()
                }
                11 -> {
                    competitionId = competitionIdAdapter.fromJson(reader)
                    mask = mask and (1 shl 11).inv()
                }
                12 -> {
                    eliminated = eliminatedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eliminated", "eliminated", reader)
                    mask = mask and (1 shl 12).inv()
                }
                13 -> {
                    lastSeasonWon = lastSeasonWonAdapter.fromJson(reader)
                    mask = mask and (1 shl 13).inv()
                }
            }
        }
        reader.endObject()
        // -16257 is -1 with bits 7 to 13 cleared (0x3F80 = 16256), which happens only when all
        // seven defaulted keys were present. In that case every value came from the JSON and the
        // plain constructor is enough; the !! cannot fail, because each Boolean was set non-null
        // when its bit was cleared.
        if (mask == -16257) {
            return Team(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                internationalName = internationalName,
                countryCode = countryCode,
                translations = translations,
                bigLogoUrl = bigLogoUrl ?: throw Util.missingProperty("bigLogoUrl", "bigLogoUrl", reader),
                mediumLogoUrl = mediumLogoUrl ?: throw Util.missingProperty("mediumLogoUrl", "mediumLogoUrl", reader),
                logoUrl = logoUrl ?: throw Util.missingProperty("logoUrl", "logoUrl", reader),
                isPlaceholder = isPlaceholder!!,
                typeIsNational = typeIsNational!!,
                confederation = confederation,
                teamTypeDetail = teamTypeDetail,
                competitionId = competitionId,
                eliminated = eliminated!!,
                lastSeasonWon = lastSeasonWon
            )
        }
        // This is the parameter list of the default-arguments constructor: the fourteen
        // properties, with the Booleans as primitives, then the Int mask and the marker type Moshi
        // supplies. Any change to Team's constructor must be mirrored here, or the lookup fails at
        // runtime.
        val localConstructor = constructorRef ?: Team::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            TeamTranslations::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Confederation::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // The constructor uses the declared default for each parameter whose mask bit is set, and
        // the passed value otherwise. For example, JSON that lacks only eliminated leaves bit 12
        // set, so mask = -16257 + 4096 = -12161 and eliminated gets Team's default of false. A
        // missing required key still throws here, id first, and the final null fills the marker
        // slot.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            internationalName,
            countryCode,
            translations,
            bigLogoUrl ?: throw Util.missingProperty("bigLogoUrl", "bigLogoUrl", reader),
            mediumLogoUrl ?: throw Util.missingProperty("mediumLogoUrl", "mediumLogoUrl", reader),
            logoUrl ?: throw Util.missingProperty("logoUrl", "logoUrl", reader),
            isPlaceholder ?: false,
            typeIsNational ?: false,
            confederation,
            teamTypeDetail,
            competitionId,
            eliminated ?: false,
            lastSeasonWon,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Team?) {
        // Writing a null Team directly is refused; nullSafe() covers that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All fourteen keys are written in declaration order, defaults included. With nulls
        // serialized, the output therefore holds every defaulted key, and reading it back takes
        // the plain-constructor path.
        writer.beginObject()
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
        writer.name("isPlaceholder")
        isPlaceholderAdapter.toJson(writer, value_.isPlaceholder)
        writer.name("typeIsNational")
        typeIsNationalAdapter.toJson(writer, value_.typeIsNational)
        writer.name("confederation")
        confederationAdapter.toJson(writer, value_.confederation)
        writer.name("teamTypeDetail")
        teamTypeDetailAdapter.toJson(writer, value_.teamTypeDetail)
        writer.name("competitionId")
        competitionIdAdapter.toJson(writer, value_.competitionId)
        writer.name("eliminated")
        eliminatedAdapter.toJson(writer, value_.eliminated)
        writer.name("lastSeasonWon")
        lastSeasonWonAdapter.toJson(writer, value_.lastSeasonWon)
        writer.endObject()
    }
}
