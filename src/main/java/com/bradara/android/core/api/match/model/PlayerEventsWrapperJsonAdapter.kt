/*
 * Reads a PlayerEventsWrapper from a JSON object and writes it back to one. It hands each of the
 * three list fields to a list adapter that the given Moshi builds when this adapter is
 * constructed. fromJson matches keys by their index in options and skips unknown keys. Any key
 * that is absent stays null. toJson writes all three names and refuses a null wrapper.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class PlayerEventsWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerEventsWrapper>() {
  /**
   * The order here sets the indices that selectName returns: scorers is 0, redCards is 1 and
   * penaltyScorers is 2. The when branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("scorers", "redCards",
      "penaltyScorers")

  /**
   * newParameterizedType builds the List<GoalPlayerEvent> type, so Moshi can find the adapter for
   * each element.
   */
  private val nullableListOfGoalPlayerEventAdapter:
      JsonAdapter<List<PlayerEventsWrapper.GoalPlayerEvent>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PlayerEventsWrapper.GoalPlayerEvent::class.java), emptySet(), "scorers")

  private val nullableListOfRedCardPlayerEventAdapter:
      JsonAdapter<List<PlayerEventsWrapper.RedCardPlayerEvent>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PlayerEventsWrapper.RedCardPlayerEvent::class.java), emptySet(), "redCards")

  private val nullableListOfPenaltyPlayerEventAdapter:
      JsonAdapter<List<PlayerEventsWrapper.PenaltyPlayerEvent>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PlayerEventsWrapper.PenaltyPlayerEvent::class.java), emptySet(), "penaltyScorers")

  override fun toString(): String = "GeneratedJsonAdapter(PlayerEventsWrapper)"

  override fun fromJson(reader: JsonReader): PlayerEventsWrapper {
    var scorers: List<PlayerEventsWrapper.GoalPlayerEvent>? = null
    var redCards: List<PlayerEventsWrapper.RedCardPlayerEvent>? = null
    var penaltyScorers: List<PlayerEventsWrapper.PenaltyPlayerEvent>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value replaces the earlier one.
      when (reader.selectName(options)) {
        0 -> scorers = nullableListOfGoalPlayerEventAdapter.fromJson(reader)
        1 -> redCards = nullableListOfRedCardPlayerEventAdapter.fromJson(reader)
        2 -> penaltyScorers = nullableListOfPenaltyPlayerEventAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys that were absent stay null. For example, {} gives a wrapper whose three lists are all
    // null.
    return PlayerEventsWrapper(
        scorers = scorers,
        redCards = redCards,
        penaltyScorers = penaltyScorers
    )
  }

  override fun toJson(writer: JsonWriter, value: PlayerEventsWrapper?) {
    // A null wrapper needs the .nullSafe() wrapping named in the message.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The name is written even when the list is null. The writer's null handling then decides how
    // that null appears in the output.
    writer.name("scorers")
    nullableListOfGoalPlayerEventAdapter.toJson(writer, value.scorers)
    writer.name("redCards")
    nullableListOfRedCardPlayerEventAdapter.toJson(writer, value.redCards)
    writer.name("penaltyScorers")
    nullableListOfPenaltyPlayerEventAdapter.toJson(writer, value.penaltyScorers)
    writer.endObject()
  }
}
