/*
 * Reads and writes a CompetitionConfiguration as a JSON object. The keys competitionName,
 * competitionCode and competitionId are required, and the other eight have defaults. fromJson
 * stores each key's value. It tracks which defaulted keys appeared in an int mask: each defaulted
 * key clears its bit when read. It checks the required keys after the object ends. With all
 * defaulted keys present it uses the primary constructor; otherwise it uses Kotlin's cached
 * defaults constructor and passes the mask. toJson writes all eleven keys in a fixed order.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The JSON form of CompetitionConfiguration, in the shape of the generated adapters. A property with a
 * default value takes it when its key is absent.
 */
class CompetitionConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<CompetitionConfiguration>() {
    /**
     * The order of names is the index selectName returns, so it must match the when branches and
     * the mask bits in fromJson. Indices 3 to 10 are the keys with defaults.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("competitionName", "competitionCode", "competitionId", "invitee", "invitedIn", "relevancyCompetitionCodes", "shouldShowCompetitionBadge", "competitionNameByPhase", "competitionSlugsByPhase", "gender", "type")

    /**
     * The names by language code. The map type is non-null, so a JSON null under this key fails
     * the read.
     */
    private val competitionNameAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "competitionName")

    private val competitionCodeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "competitionCode")

    private val competitionIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "competitionId")

    private val inviteeAdapter: JsonAdapter<Invitee?> =
        moshi.adapter(Invitee::class.java, emptySet(), "invitee")

    private val invitedInAdapter: JsonAdapter<InvitedIn?> =
        moshi.adapter(InvitedIn::class.java, emptySet(), "invitedIn")

    private val relevancyCompetitionCodesAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "relevancyCompetitionCodes")

    /**
     * The boxed Boolean type lets a JSON null read as null rather than fail.
     */
    private val shouldShowCompetitionBadgeAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "shouldShowCompetitionBadge")

    /**
     * Nested maps: phase name, then language code, then name.
     */
    private val competitionNameByPhaseAdapter: JsonAdapter<Map<String, Map<String, String>>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)), emptySet(), "competitionNameByPhase")

    private val competitionSlugsByPhaseAdapter: JsonAdapter<Map<String, List<String>>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(List::class.java, String::class.java)), emptySet(), "competitionSlugsByPhase")

    /**
     * Gender constant names, read as plain strings. Turning them into Gender values is left to
     * other code.
     */
    private val genderAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "gender")

    private val typeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * The cached defaults constructor; a race can only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CompetitionConfiguration>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CompetitionConfiguration)"

    override fun fromJson(reader: JsonReader): CompetitionConfiguration {
        var competitionName: Map<String, String>? = null
        var competitionCode: String? = null
        var competitionId: String? = null
        var invitee: Invitee? = null
        var invitedIn: InvitedIn? = null
        var relevancyCompetitionCodes: List<String>? = null
        var shouldShowCompetitionBadge: Boolean? = null
        var competitionNameByPhase: Map<String, Map<String, String>>? = null
        var competitionSlugsByPhase: Map<String, List<String>>? = null
        var gender: List<String>? = null
        var type: String? = null
        // All bits start set. Only keys 3 to 10 clear a bit, because only those parameters have
        // defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A required key whose value is JSON null throws unexpectedNull at once. A
                // required key that is absent is caught after the loop by missingProperty. Neither
                // case touches the mask.
                0 -> competitionName = competitionNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("competitionName", "competitionName", reader)
                1 -> competitionCode = competitionCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("competitionCode", "competitionCode", reader)
                2 -> competitionId = competitionIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("competitionId", "competitionId", reader)
                // Nullable optional keys keep an explicit null, which also clears the bit, so the
                // null overrides the default.
                3 -> {
                    invitee = inviteeAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    invitedIn = invitedInAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    relevancyCompetitionCodes = relevancyCompetitionCodesAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    shouldShowCompetitionBadge = shouldShowCompetitionBadgeAdapter.fromJson(reader)
                    mask = mask and (1 shl 6).inv()
                }
                7 -> {
                    competitionNameByPhase = competitionNameByPhaseAdapter.fromJson(reader)
                    mask = mask and (1 shl 7).inv()
                }
                8 -> {
                    competitionSlugsByPhase = competitionSlugsByPhaseAdapter.fromJson(reader)
                    mask = mask and (1 shl 8).inv()
                }
                9 -> {
                    // gender has a default but is not nullable. Absent, it becomes a list holding
                    // only MALE's name; explicit null throws. type follows the same rule with the
                    // default "CLUB".
                    gender = genderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender", "gender", reader)
                    mask = mask and (1 shl 9).inv()
                }
                10 -> {
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and (1 shl 10).inv()
                }
            }
        }
        reader.endObject()
        // 2040 is bits 3 to 10 (8+16+…+1024), and -2041 is its complement. The constant therefore
        // means every defaulted key appeared, and bits 0 to 2 stay set.
        if (mask == -2041) {
            // Here bits 9 and 10 are clear, and those bits are cleared only right after gender and
            // type got non-null values, so the !! cannot fail. The required keys are still checked
            // for absence.
            return CompetitionConfiguration(
                competitionName = competitionName ?: throw Util.missingProperty("competitionName", "competitionName", reader),
                competitionCode = competitionCode ?: throw Util.missingProperty("competitionCode", "competitionCode", reader),
                competitionId = competitionId ?: throw Util.missingProperty("competitionId", "competitionId", reader),
                invitee = invitee,
                invitedIn = invitedIn,
                relevancyCompetitionCodes = relevancyCompetitionCodes,
                shouldShowCompetitionBadge = shouldShowCompetitionBadge,
                competitionNameByPhase = competitionNameByPhase,
                competitionSlugsByPhase = competitionSlugsByPhase,
                gender = gender!!,
                type = type!!
            )
        }
        // Eleven property types, then the int mask and the DefaultConstructorMarker, in
        // declaration order. Changing the class's properties means changing this list too.
        val localConstructor = constructorRef ?: CompetitionConfiguration::class.java.getDeclaredConstructor(
            Map::class.java,
            String::class.java,
            String::class.java,
            Invitee::class.java,
            InvitedIn::class.java,
            List::class.java,
            Boolean::class.javaObjectType,
            Map::class.java,
            Map::class.java,
            List::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // A missing required key throws here as well. For example, settings without competitionId
        // fail the whole read instead of building a configuration. gender and type stay null when
        // absent, and the set bits 9 and 10 make the constructor use their defaults.
        return localConstructor.newInstance(
            competitionName ?: throw Util.missingProperty("competitionName", "competitionName", reader),
            competitionCode ?: throw Util.missingProperty("competitionCode", "competitionCode", reader),
            competitionId ?: throw Util.missingProperty("competitionId", "competitionId", reader),
            invitee,
            invitedIn,
            relevancyCompetitionCodes,
            shouldShowCompetitionBadge,
            competitionNameByPhase,
            competitionSlugsByPhase,
            gender,
            type,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CompetitionConfiguration?) {
        // A null configuration is rejected, not written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including the internal competitionName map. gender and type always
        // carry a value.
        writer.beginObject()
        writer.name("competitionName")
        competitionNameAdapter.toJson(writer, value_.competitionName)
        writer.name("competitionCode")
        competitionCodeAdapter.toJson(writer, value_.competitionCode)
        writer.name("competitionId")
        competitionIdAdapter.toJson(writer, value_.competitionId)
        writer.name("invitee")
        inviteeAdapter.toJson(writer, value_.invitee)
        writer.name("invitedIn")
        invitedInAdapter.toJson(writer, value_.invitedIn)
        writer.name("relevancyCompetitionCodes")
        relevancyCompetitionCodesAdapter.toJson(writer, value_.relevancyCompetitionCodes)
        writer.name("shouldShowCompetitionBadge")
        shouldShowCompetitionBadgeAdapter.toJson(writer, value_.shouldShowCompetitionBadge)
        writer.name("competitionNameByPhase")
        competitionNameByPhaseAdapter.toJson(writer, value_.competitionNameByPhase)
        writer.name("competitionSlugsByPhase")
        competitionSlugsByPhaseAdapter.toJson(writer, value_.competitionSlugsByPhase)
        writer.name("gender")
        genderAdapter.toJson(writer, value_.gender)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
