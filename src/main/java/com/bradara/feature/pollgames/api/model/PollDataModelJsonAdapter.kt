/*
 * Converts between JSON objects and PollDataModel values with Moshi, handing each field to a
 * per-type adapter that is fetched once from the Moshi instance in the constructor. fromJson
 * streams the object's keys in any order and matches them against a fixed name table. It gathers
 * the values into locals, then builds the model in a single constructor call. toJson writes every
 * field back under the same names, in table order. Twelve fields are required, while subtype,
 * sponsorConfig and prerollUrl may be absent or null.
 */
package com.bradara.feature.pollgames.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.util.Date

class PollDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<PollDataModel>() {
  /**
   * The position in this table is the index that selectName returns, and the when branches in
   * fromJson match on it (for example "status" is 7). Inserting or reordering a name here means
   * renumbering those branches.
   */
  val options: JsonReader.Options = JsonReader.Options.of("id", "competitionId", "type", "subtype",
        "title", "closingDateTime", "openingDateTime", "status", "totalVotes", "winners", "nominees",
        "sponsorConfig", "prerollUrl", "trackingTitle", "isCurrentPoll")

  /**
   * Fields of the same type share one adapter: stringAdapter also reads competitionId, title and
   * trackingTitle, and dateAdapter reads both dates. The trailing name is only the first field
   * that uses it.
   */
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  val typeAdapter: JsonAdapter<Poll.Type> = moshi.adapter(Poll.Type::class.java, emptySet(), "type")

  val nullableSubTypeAdapter: JsonAdapter<Poll.SubType?> =
      moshi.adapter(Poll.SubType::class.java, emptySet(), "subtype")

  val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "closingDateTime")

  val statusAdapter: JsonAdapter<Poll.Status> =
      moshi.adapter(Poll.Status::class.java, emptySet(), "status")

  val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "totalVotes")

  val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "winners")

  val listOfPollNomineeAdapter: JsonAdapter<List<PollDataModel.PollNominee>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PollDataModel.PollNominee::class.java), emptySet(), "nominees")

  val nullableConfigAdapter: JsonAdapter<PollDataModel.SponsorModel.Config?> =
      moshi.adapter(PollDataModel.SponsorModel.Config::class.java, emptySet(), "sponsorConfig")

  val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "prerollUrl")

  val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isCurrentPoll")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): PollDataModel {
    reader.beginObject()

    // Each field starts null, so a required field that is still null after the loop means its key
    // never appeared. A key seen twice keeps its last value.
    var id: String? = null
    var competitionId: String? = null
    var type: Poll.Type? = null
    var subtype: Poll.SubType? = null
    var title: String? = null
    var closingDateTime: Date? = null
    var openingDateTime: Date? = null
    var status: Poll.Status? = null
    var totalVotes: Int? = null
    var winners: List<String>? = null
    var nominees: List<PollDataModel.PollNominee>? = null
    var sponsorConfig: PollDataModel.SponsorModel.Config? = null
    var prerollUrl: String? = null
    var trackingTitle: String? = null
    var isCurrentPoll: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          id = this.stringAdapter.fromJson(reader)
          // A required key whose JSON value is null is rejected here, so the error carries the
          // reader's path at the offending value. A key that is absent altogether is only caught
          // after the object ends.
          if (id == null) throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          competitionId = this.stringAdapter.fromJson(reader)
          if (competitionId == null) throw Util.unexpectedNull("competitionId", "competitionId", reader)
        }
        2 -> {
          type = this.typeAdapter.fromJson(reader)
          if (type == null) throw Util.unexpectedNull("type", "type", reader)
        }
        // Nullable fields get no check: a JSON null and a missing key both leave subtype null, and
        // the same holds for sponsorConfig and prerollUrl.
        3 -> subtype = this.nullableSubTypeAdapter.fromJson(reader)
        4 -> {
          title = this.stringAdapter.fromJson(reader)
          if (title == null) throw Util.unexpectedNull("title", "title", reader)
        }
        5 -> {
          closingDateTime = this.dateAdapter.fromJson(reader)
          if (closingDateTime == null) throw Util.unexpectedNull("closingDateTime",
              "closingDateTime", reader)
        }
        6 -> {
          openingDateTime = this.dateAdapter.fromJson(reader)
          if (openingDateTime == null) throw Util.unexpectedNull("openingDateTime",
              "openingDateTime", reader)
        }
        7 -> {
          status = this.statusAdapter.fromJson(reader)
          if (status == null) throw Util.unexpectedNull("status", "status", reader)
        }
        8 -> {
          totalVotes = this.intAdapter.fromJson(reader)
          if (totalVotes == null) throw Util.unexpectedNull("totalVotes", "totalVotes", reader)
        }
        9 -> {
          winners = this.listOfStringAdapter.fromJson(reader)
          if (winners == null) throw Util.unexpectedNull("winners", "winners", reader)
        }
        10 -> {
          nominees = this.listOfPollNomineeAdapter.fromJson(reader)
          if (nominees == null) throw Util.unexpectedNull("nominees", "nominees", reader)
        }
        11 -> sponsorConfig = this.nullableConfigAdapter.fromJson(reader)
        12 -> prerollUrl = this.nullableStringAdapter.fromJson(reader)
        13 -> {
          trackingTitle = this.stringAdapter.fromJson(reader)
          if (trackingTitle == null) throw Util.unexpectedNull("trackingTitle", "trackingTitle", reader)
        }
        14 -> {
          isCurrentPoll = this.booleanAdapter.fromJson(reader)
          if (isCurrentPoll == null) throw Util.unexpectedNull("isCurrentPoll", "isCurrentPoll", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value consumes all of it, nested objects or arrays included, so the next
          // selectName starts at the following key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so that a caller reading an enclosing array or object continues
    // at the next token.
    reader.endObject()
    // Arguments are passed by position, so their order must follow PollDataModel's constructor
    // parameters. Missing required fields are checked in argument order, so JSON lacking both id
    // and title fails naming id.
    return PollDataModel(
        id ?: throw Util.missingProperty("id", "id", reader),
        competitionId ?: throw Util.missingProperty("competitionId", "competitionId", reader),
        type ?: throw Util.missingProperty("type", "type", reader),
        subtype,
        title ?: throw Util.missingProperty("title", "title", reader),
        closingDateTime ?: throw Util.missingProperty("closingDateTime", "closingDateTime", reader),
        openingDateTime ?: throw Util.missingProperty("openingDateTime", "openingDateTime", reader),
        status ?: throw Util.missingProperty("status", "status", reader),
        totalVotes ?: throw Util.missingProperty("totalVotes", "totalVotes", reader),
        winners ?: throw Util.missingProperty("winners", "winners", reader),
        nominees ?: throw Util.missingProperty("nominees", "nominees", reader),
        sponsorConfig,
        prerollUrl,
        trackingTitle ?: throw Util.missingProperty("trackingTitle", "trackingTitle", reader),
        isCurrentPoll ?: throw Util.missingProperty("isCurrentPoll", "isCurrentPoll", reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: PollDataModel?) {
    // A null model is refused outright; callers that may hold null need the nullSafe wrapper named
    // in the message.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Nullable fields are handed to their adapters even when null, so what the output holds for
    // them depends on those adapters and the writer's null handling.
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, value.id)
    writer.name("competitionId")
    this.stringAdapter.toJson(writer, value.competitionId)
    writer.name("type")
    this.typeAdapter.toJson(writer, value.type)
    writer.name("subtype")
    this.nullableSubTypeAdapter.toJson(writer, value.subtype)
    writer.name("title")
    this.stringAdapter.toJson(writer, value.title)
    writer.name("closingDateTime")
    this.dateAdapter.toJson(writer, value.closingDateTime)
    writer.name("openingDateTime")
    this.dateAdapter.toJson(writer, value.openingDateTime)
    writer.name("status")
    this.statusAdapter.toJson(writer, value.status)
    writer.name("totalVotes")
    this.intAdapter.toJson(writer, value.totalVotes)
    writer.name("winners")
    this.listOfStringAdapter.toJson(writer, value.winners)
    writer.name("nominees")
    this.listOfPollNomineeAdapter.toJson(writer, value.nominees)
    writer.name("sponsorConfig")
    this.nullableConfigAdapter.toJson(writer, value.sponsorConfig)
    writer.name("prerollUrl")
    this.nullableStringAdapter.toJson(writer, value.prerollUrl)
    writer.name("trackingTitle")
    this.stringAdapter.toJson(writer, value.trackingTitle)
    writer.name("isCurrentPoll")
    this.booleanAdapter.toJson(writer, value.isCurrentPoll)
    writer.endObject()
  }

  /**
   * The capacity 35 is the exact length of the result: 21 characters of prefix, 13 for
   * PollDataModel and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PollDataModel").append(')')
    }
}
