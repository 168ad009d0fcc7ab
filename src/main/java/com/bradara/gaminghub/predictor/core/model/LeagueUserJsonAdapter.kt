/*
 * Converts LeagueUser to and from a JSON object with the keys is_owner and member_id. Reading
 * walks the object's keys once, matches each against a prepared option list, skips unknown keys,
 * and builds the user only after the object closes.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LeagueUserJsonAdapter(moshi: Moshi) : JsonAdapter<LeagueUser>() {

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(LeagueUser)")
    }

  private val options: JsonReader.Options = JsonReader.Options.of("is_owner", "member_id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isOwner")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "memberId")

  public override fun fromJson(reader: JsonReader): LeagueUser {
    var isOwner: Boolean? = null
    var memberId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for is_owner fails here at once, while a missing is_owner key fails later,
        // when the user is built.
        0 -> isOwner = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOwner", "is_owner", reader)
        // A null or missing member_id both leave memberId null.
        1 -> memberId = nullableIntAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return LeagueUser(
      isOwner = isOwner ?: throw Util.missingProperty("isOwner", "is_owner", reader),
      memberId = memberId,
    )
  }

  /**
   * A null value throws instead of writing JSON null. Both keys are always written, with member_id
   * written as null when it is unset.
   */
  public override fun toJson(writer: JsonWriter, value_: LeagueUser?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_owner")
    booleanAdapter.toJson(writer, value_.isOwner)
    writer.name("member_id")
    nullableIntAdapter.toJson(writer, value_.memberId)
    writer.endObject()
  }
}
