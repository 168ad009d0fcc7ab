/*
 * Converts between a JSON object whose only recognised key, "_json", holds a list of answer items
 * and an AnswersContentItem that carries that list as answers. Reading matches keys against the
 * precomputed options table and hands the list to an element adapter that Moshi builds once at
 * construction. Any other key is skipped. Writing emits the same "_json" key back.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class AnswersContentItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AnswersContentItem>() {
  public override fun fromJson(reader: JsonReader): AnswersContentItem {
    var answers: List<AnswerItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "_json" and -1 for any other key. The unknown name must be
      // skipped before its value, otherwise the reader would stay on the name.
      when (reader.selectName(this.options)) {
        0 -> answers = this.listOfAnswerItemAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("answers", "_json", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AnswersContentItem(
        answers = answers ?: throw Util.missingProperty("answers", "_json", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AnswersContentItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_json")
    this.listOfAnswerItemAdapter.toJson(writer, value_.answers)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AnswersContentItem").append(')') }

  private val options: JsonReader.Options = JsonReader.Options.of("_json")

  private val listOfAnswerItemAdapter: JsonAdapter<kotlin.collections.List<AnswerItem>> =
      moshi.adapter(Types.newParameterizedType(kotlin.collections.List::class.java, AnswerItem::class.java),
          emptySet(), "answers")
}
