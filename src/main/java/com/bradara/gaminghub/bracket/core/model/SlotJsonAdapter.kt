/*
 * Converts Slot to and from a JSON object with snake_case keys, delegating each value type to a
 * child adapter obtained from Moshi. fromJson reads keys in any order into nullable locals, skips
 * unknown ones, and builds Slot only after the object ends. Required fields throw if a key is
 * missing or its value is null, while the two list fields keep Slot's own values when their keys
 * are absent. toJson writes all eight keys back in a fixed order.
 */
package com.bradara.gaminghub.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SlotJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Slot>() {
  /**
   * The index selectName returns is a position in this list and picks the branch in fromJson, so
   * adding or reordering a key means updating both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "type",
      "name",
      "order",
      "is_finished",
      "slot_winner_team_id",
      "transfer_rules",
      "slot_teams",
  )

  /**
   * Reused for both id and order.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * Reused for both type and name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isFinished")

  /**
   * Boxed so that slot_winner_team_id can be JSON null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "slotWinnerTeamId")

  private val listOfTransferRuleAdapter: JsonAdapter<List<TransferRule>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TransferRule::class.java),
      emptySet(), "transferRules")

  private val listOfSlotTeamAdapter: JsonAdapter<List<SlotTeam>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SlotTeam::class.java), emptySet(),
      "slotTeams")

  /**
   * The capacity of 26 equals the length of "GeneratedJsonAdapter(Slot)".
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter").append("(").append("Slot").append(")")
  }

  override fun fromJson(reader: JsonReader): Slot {
    // A null local means its key has not been read yet; a repeated key replaces the earlier value.
    var id: Int? = null

    var type: String? = null

    var name: String? = null

    var order: Int? = null

    var isFinished: Boolean? = null

    var slotWinnerTeamId: Int? = null

    var transferRules: List<TransferRule>? = null

    var slotTeams: List<SlotTeam>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A null value for a required key fails at once with unexpectedNull, naming both the
            // property and the JSON key.
            id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }

        1 -> type = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("type", "type", reader)

        2 -> name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "name", reader)

        3 -> order = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("order", "order", reader)

        4 -> isFinished = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isFinished", "is_finished", reader)

        // Stored without a check, so a null or missing slot_winner_team_id becomes null.
        5 -> slotWinnerTeamId = nullableIntAdapter.fromJson(reader)

        6 -> transferRules = listOfTransferRuleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("transferRules", "transfer_rules", reader)

        7 -> slotTeams = listOfSlotTeamAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("slotTeams", "slot_teams", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys are detected here, after the whole object has been consumed.
    return Slot(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        order = order ?: throw Util.missingProperty("order", "order", reader),
        isFinished = isFinished ?: throw Util.missingProperty("isFinished", "is_finished", reader),
        slotWinnerTeamId = slotWinnerTeamId,
    ).apply {
      // These lists are set after construction; when the key was absent, Slot keeps its own value,
      // and when the key held an explicit null, parsing has already failed above.
      this.transferRules = transferRules ?: this.transferRules
      this.slotTeams = slotTeams ?: this.slotTeams
    }
  }

  override fun toJson(writer: JsonWriter, value_: Slot?) {
    if (value_ == null) {
      // Only non-null Slot values can be written; a nullSafe wrapper is needed to accept null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("order")
    intAdapter.toJson(writer, value_.order)
    writer.name("is_finished")
    booleanAdapter.toJson(writer, value_.isFinished)
    writer.name("slot_winner_team_id")
    // The nullable adapter writes a null winner id without throwing.
    nullableIntAdapter.toJson(writer, value_.slotWinnerTeamId)
    writer.name("transfer_rules")
    listOfTransferRuleAdapter.toJson(writer, value_.transferRules)
    writer.name("slot_teams")
    listOfSlotTeamAdapter.toJson(writer, value_.slotTeams)
    // Every key is always written, including the list fields, so the output has the same keys that
    // fromJson requires.
    writer.endObject()
  }
}
