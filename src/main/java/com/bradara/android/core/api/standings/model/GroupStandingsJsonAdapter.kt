/*
 * Reads and writes GroupStandings JSON by handing each of its three fields to an adapter taken
 * from Moshi at construction. fromJson gathers the fields into nullable locals in whatever order
 * the keys arrive and skips unknown keys. It builds the object only after the closing brace, so a
 * field that is absent or explicitly null fails with an exception naming that field.
 */
package com.bradara.android.core.api.standings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.android.core.api.match.model.Group

class GroupStandingsJsonAdapter(moshi: Moshi) : JsonAdapter<GroupStandings>() {
  /**
   * The order of these names fixes the indexes matched in fromJson: 0 is status, 1 is group and 2
   * is items.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "group", "items")

  private val statusAdapter: JsonAdapter<GroupStandings.Status> =
      moshi.adapter(GroupStandings.Status::class.java, emptySet(), "status")

  private val groupAdapter: JsonAdapter<Group> =
      moshi.adapter(Group::class.java, emptySet(),
          "group")

  private val listOfStandingItemAdapter: JsonAdapter<List<StandingItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StandingItem::class.java),
          emptySet(), "items")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("GroupStandings").append(')')
  }

  override fun fromJson(reader: JsonReader): GroupStandings {
    var status: GroupStandings.Status? = null
    var group: Group? = null
    var items: List<StandingItem>? = null
    reader.beginObject()
    // If a key appears twice, its last value wins, because each occurrence overwrites the local.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = statusAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("status", "status", reader)
        1 -> group = groupAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("group", "group", reader)
        2 -> items = listOfStandingItemAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("items", "items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GroupStandings(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        group = group ?: throw Util.missingProperty("group", "group", reader),
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  /**
   * Writes the fields in a fixed order: status, group, items. A null value is rejected instead of
   * being written as JSON null, and the message points to nullSafe for that case.
   */
  override fun toJson(writer: JsonWriter, value_: GroupStandings?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("group")
    groupAdapter.toJson(writer, value_.group)
    writer.name("items")
    listOfStandingItemAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
