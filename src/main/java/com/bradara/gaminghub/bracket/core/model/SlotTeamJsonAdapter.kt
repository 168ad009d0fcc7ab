/*
 * Converts SlotTeam to and from JSON with the keys id, order, team_id, standing and qualified.
 * fromJson gathers each value into a nullable local and records in mask0 whether team_id appeared.
 * After the object ends it uses the plain constructor when team_id was present, otherwise the
 * Kotlin defaults constructor, found by reflection and cached in constructorRef. id, order and
 * qualified must be present and non-null, while team_id and standing accept JSON null, and toJson
 * writes all five keys.
 */
package com.bradara.gaminghub.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [SlotTeam].
 */
public class SlotTeamJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SlotTeam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "order", "team_id",
      "standing", "qualified")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "id")

  /**
   * Kept apart from intAdapter because team_id and standing may hold JSON null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "teamId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "qualified")

  @Volatile
  private var constructorRef: Constructor<SlotTeam>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("SlotTeam").append(')') }

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): SlotTeam {
    var id: Int? = null
    var order: Int? = null
    var teamId: Int? = null
    var standing: Int? = null
    var qualified: Boolean? = null
    // All bits set means every defaulted parameter is still absent; clearing bit 2 records that
    // team_id, the third constructor parameter, was given.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }

        1 -> {
          order = intAdapter.fromJson(reader)
          if (order == null) {
            throw Util.unexpectedNull("order", "order", reader)
          }
        }

        2 -> {
          teamId = nullableIntAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 2).inv()
          mask0 = mask0 and 0xfffffffb.toInt()
        }

        3 -> {
          standing = nullableIntAdapter.fromJson(reader)
        }

        4 -> {
          qualified = booleanAdapter.fromJson(reader)
          if (qualified == null) {
            throw Util.unexpectedNull("qualified", "qualified", reader)
          }
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With team_id present, mask0 is -1 with bit 2 cleared, which is 0xfffffffb, so every argument
    // is known and the normal constructor is used.
    if (mask0 == 0xfffffffb.toInt()) {
      return SlotTeam(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        order = order ?: throw Util.missingProperty("order", "order", reader),
        teamId = teamId,
        standing = standing,
        qualified = qualified ?: throw Util.missingProperty("qualified", "qualified", reader)
      )
    } else {
      // Absent team_id falls back to the constructor's default value.
      val constructorRef: Constructor<SlotTeam> = this.constructorRef
          ?: SlotTeam::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // With bit 2 still set the defaults constructor uses 0 for team_id; the final null fills the
      // marker parameter.
      return constructorRef.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        order ?: throw Util.missingProperty("order", "order", reader),
        teamId,
        standing,
        qualified ?: throw Util.missingProperty("qualified", "qualified", reader),
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: SlotTeam?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)

    writer.name("order")
    intAdapter.toJson(writer, value.order)

    writer.name("team_id")
    nullableIntAdapter.toJson(writer, value.teamId)

    writer.name("standing")
    nullableIntAdapter.toJson(writer, value.standing)

    writer.name("qualified")
    booleanAdapter.toJson(writer, value.qualified)

    writer.endObject()
  }
}
