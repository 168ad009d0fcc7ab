/*
 * Reads and writes GroupStandings as a JSON object with status, group and items fields. Each field
 * is handed to a Moshi adapter for its type, and each adapter is looked up once when this adapter
 * is built. Reading accepts the fields in any order and skips unknown names. It fails when any of
 * the three fields is null or missing. Writing emits the three names in a fixed order, each
 * followed by its adapter's output.
 */
package com.bradara.feature.standings.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.feature.match.api.model.Group

class GroupStandingsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GroupStandings>() {
  /**
   * selectName returns a name's index in this list, so the when branches 0, 1 and 2 depend on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "group", "items")

  private val statusAdapter: JsonAdapter<GroupStandings.Status> =
      moshi.adapter(GroupStandings.Status::class.java, emptySet(), "status")

  private val groupAdapter: JsonAdapter<Group> = moshi.adapter(Group::class.java, emptySet(),
      "group")

  private val itemsAdapter: JsonAdapter<List<StandingItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StandingItem::class.java),
      emptySet(), "items")

  override fun fromJson(reader: JsonReader): GroupStandings {
    var status: GroupStandings.Status? = null
    var group: Group? = null
    var items: List<StandingItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
        }
        1 -> {
          group = groupAdapter.fromJson(reader) ?: throw Util.unexpectedNull("group", "group", reader)
        }
        2 -> {
          items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items",
              reader)
        }
        -1 -> {
          // Both the unknown name and its value must be skipped to leave the reader at the next
          // property.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run after endObject. A field present with a JSON null has already failed as
    // unexpectedNull, while a field absent from the object fails here as missingProperty.
    return GroupStandings(
      status = status ?: throw Util.missingProperty("status", "status", reader),
      group = group ?: throw Util.missingProperty("group", "group", reader),
      items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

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
    itemsAdapter.toJson(writer, value_.items)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("GroupStandings").append(')') }
}
