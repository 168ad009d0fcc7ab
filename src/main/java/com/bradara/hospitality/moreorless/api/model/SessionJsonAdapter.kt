/*
 * Converts Session objects to and from JSON objects through Moshi, mapping keys such as
 * quiz_end_at onto the camelCase properties. fromJson gathers each known key into a nullable
 * local, skips unknown keys and builds the Session after the object closes. Six keys are required
 * and non-null, while user_points may be absent or null. toJson writes all seven keys in a fixed
 * order, using the same keys that fromJson reads.
 */
package com.bradara.hospitality.moreorless.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SessionJsonAdapter(moshi: Moshi) : JsonAdapter<Session>() {
    /**
     * The position of each key is the index selectName returns, so correct_points is 0 and venue
     * is 6. The when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "correct_points",
        "user_points",
        "countdown_time",
        "quiz_active",
        "quiz_end_at",
        "quiz_start_at",
        "venue"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "correctPoints")
    /**
     * A boxed Int adapter, unlike the primitive one above, accepts a JSON null and returns it as
     * null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "userPoints")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "countdownTime")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "quizActive")

    override fun fromJson(reader: JsonReader): Session {
        var correctPoints: Int? = null
        var userPoints: Int? = null
        var countdownTime: String? = null
        var quizActive: Boolean? = null
        var quizEndAt: String? = null
        var quizStartAt: String? = null
        var venue: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For required keys a JSON null throws at once through unexpectedNull. A repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> correctPoints = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("correctPoints", "correct_points", reader)
                // There is no null check here: both a JSON null and a missing user_points key
                // leave userPoints null without error.
                1 -> userPoints = nullableIntAdapter.fromJson(reader)
                2 -> countdownTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countdownTime", "countdown_time", reader)
                3 -> quizActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quizActive", "quiz_active", reader)
                4 -> quizEndAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quizEndAt", "quiz_end_at", reader)
                5 -> quizStartAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quizStartAt", "quiz_start_at", reader)
                6 -> venue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("venue", "venue", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys throw through missingProperty. For example, a body without venue
        // fails here after the whole object has been consumed.
        return Session(
                correctPoints = correctPoints ?: throw Util.missingProperty("correctPoints", "correct_points", reader),
                userPoints = userPoints,
                countdownTime = countdownTime ?: throw Util.missingProperty("countdownTime", "countdown_time", reader),
                quizActive = quizActive ?: throw Util.missingProperty("quizActive", "quiz_active", reader),
                quizEndAt = quizEndAt ?: throw Util.missingProperty("quizEndAt", "quiz_end_at", reader),
                quizStartAt = quizStartAt ?: throw Util.missingProperty("quizStartAt", "quiz_start_at", reader),
                venue = venue ?: throw Util.missingProperty("venue", "venue", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Session?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("correct_points")
        intAdapter.toJson(writer, value.correctPoints)
        writer.name("user_points")
        // A null userPoints goes to the nullable adapter. Whether user_points then appears as null
        // or is dropped depends on the writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value.userPoints)
        writer.name("countdown_time")
        stringAdapter.toJson(writer, value.countdownTime)
        writer.name("quiz_active")
        booleanAdapter.toJson(writer, value.quizActive)
        writer.name("quiz_end_at")
        stringAdapter.toJson(writer, value.quizEndAt)
        writer.name("quiz_start_at")
        stringAdapter.toJson(writer, value.quizStartAt)
        writer.name("venue")
        stringAdapter.toJson(writer, value.venue)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Session)"
}
