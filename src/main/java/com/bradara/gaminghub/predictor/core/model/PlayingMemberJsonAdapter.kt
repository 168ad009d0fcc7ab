/*
 * Converts PlayingMember to and from a JSON object, using one Moshi adapter per field type that is
 * obtained once, when the adapter is constructed. fromJson accepts keys in any order and matches
 * them against options by index. It skips unknown keys and builds the object only after the
 * closing brace, once every required field has been checked. toJson writes all seven keys in one
 * fixed order.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlayingMemberJsonAdapter(moshi: Moshi) : JsonAdapter<PlayingMember>() {

    /**
     * selectName returns the index of a key in this list, from 0 to 6. The branches in fromJson
     * depend on that order, so the two must stay in step.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "ref_id", "user_id", "status", "current_user", "prediction", "gh_user_data")

    /**
     * Shared by the id and user_id fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")
    /**
     * The boxed Integer type lets a JSON null for ref_id come back as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "refId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "currentUser")
    private val nullablePredictionAdapter: JsonAdapter<Prediction?> = moshi.adapter(Prediction::class.java, emptySet(), "prediction")
    private val nullableUserDataAdapter: JsonAdapter<UserData?> = moshi.adapter(UserData::class.java, emptySet(), "ghUserData")

    override fun toString(): String = "GeneratedJsonAdapter(PlayingMember)"

    override fun fromJson(reader: JsonReader): PlayingMember {
        reader.beginObject()

        // Every field starts as null, so after the loop a null required field means its key never
        // appeared. A repeated key simply overwrites the earlier value.
        var id: Int? = null
        var refId: Int? = null
        var userId: Int? = null
        var status: String? = null
        var currentUser: Boolean? = null
        var prediction: Prediction? = null
        var ghUserData: UserData? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A required key that is present with a null value fails here with
                    // unexpectedNull. A key that is absent is caught later with missingProperty.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }

                // Optional fields accept null and need no later check. If their key is absent,
                // they stay null.
                1 -> refId = nullableIntAdapter.fromJson(reader)

                2 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)

                3 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)

                4 -> currentUser = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentUser", "current_user", reader)

                5 -> prediction = nullablePredictionAdapter.fromJson(reader)

                6 -> ghUserData = nullableUserDataAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        // Example: for {"id":1,"user_id":2,"status":"x"}, currentUser is still null when this line
        // runs, so missingProperty is thrown for current_user.
        return PlayingMember(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            refId = refId,
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            currentUser = currentUser ?: throw Util.missingProperty("currentUser", "current_user", reader),
            prediction = prediction,
            ghUserData = ghUserData
        )
    }

    override fun toJson(writer: JsonWriter, playingMember: PlayingMember?) {
        // Only non-null values are accepted. The message points callers to nullSafe() for writing
        // nullable values.
        if (playingMember == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, playingMember.id)

        writer.name("ref_id")
        nullableIntAdapter.toJson(writer, playingMember.refId)

        writer.name("user_id")
        intAdapter.toJson(writer, playingMember.userId)

        writer.name("status")
        stringAdapter.toJson(writer, playingMember.status)

        writer.name("current_user")
        booleanAdapter.toJson(writer, playingMember.currentUser)

        writer.name("prediction")
        nullablePredictionAdapter.toJson(writer, playingMember.prediction)

        writer.name("gh_user_data")
        nullableUserDataAdapter.toJson(writer, playingMember.ghUserData)

        writer.endObject()
    }
}
