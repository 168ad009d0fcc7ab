/*
 * Maps User to and from a JSON object with the keys id, ref_id, fav_team_id and country_code. id
 * and ref_id are required and may not be null. fav_team_id and country_code use nullable adapters,
 * so an absent key and a JSON null both leave them null. Unknown keys are skipped, and toJson
 * hands all four fields to their adapters in a fixed order.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<User>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "ref_id", "fav_team_id", "country_code")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "refId")
    /**
     * fav_team_id is read as a nullable String and country_code as a boxed Int, so that both can
     * hold null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "favTeamId")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "countryCode")

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter").append('(').append("User").append(')')
    }

    override fun fromJson(reader: JsonReader): User {
        reader.beginObject()
        var id: Int? = null
        var refId: String? = null
        var favTeamId: String? = null
        var countryCode: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> refId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refId", "ref_id", reader)
                // There is no null check here, unlike the required fields, so a JSON null simply
                // stores null.
                2 -> favTeamId = nullableStringAdapter.fromJson(reader)
                3 -> countryCode = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {"id":3,"ref_id":"a"} gives a User whose favTeamId and countryCode are null,
        // while leaving out "ref_id" throws missingProperty.
        return User(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            refId = refId ?: throw Util.missingProperty("refId", "ref_id", reader),
            favTeamId = favTeamId,
            countryCode = countryCode
        )
    }

    override fun toJson(writer: JsonWriter, value_: User?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("ref_id")
        stringAdapter.toJson(writer, value_.refId)
        writer.name("fav_team_id")
        nullableStringAdapter.toJson(writer, value_.favTeamId)
        writer.name("country_code")
        nullableIntAdapter.toJson(writer, value_.countryCode)
        writer.endObject()
    }
}
