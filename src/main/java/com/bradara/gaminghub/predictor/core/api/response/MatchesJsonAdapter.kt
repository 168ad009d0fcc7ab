/*
 * Converts between JSON objects and Matches values using Moshi. fromJson reads the keys items,
 * share_page, share_page_hash and sync in any order, using property adapters that are built once
 * in the constructor, and toJson writes those four keys back in a fixed order. Unknown keys are
 * skipped, and a null items value throws. A bit mask records which keys were read. When all four
 * appear, the primary constructor is called; otherwise a cached reflective constructor receives
 * the mask so that Kotlin supplies defaults for the absent ones.
 */
package com.bradara.gaminghub.predictor.core.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.gaminghub.predictor.core.model.Match
import com.bradara.gaminghub.predictor.core.model.Sync
import java.lang.reflect.Constructor

public class MatchesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Matches>() {
  /**
   * The index order here matches the branches of fromJson: selectName returns 0 for items through
   * 3 for sync, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items", "share_page",
      "share_page_hash", "sync")

  private val listOfMatchAdapter: JsonAdapter<List<Match>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Match::class.java), emptySet(),
      "items")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "sharePage")

  private val nullableSyncAdapter: JsonAdapter<Sync?> = moshi.adapter(Sync::class.java,
      emptySet(), "sync")

  /**
   * This is filled on the first fromJson call that lacks a key. It is volatile so that other
   * threads see the cached value, and a race between threads at worst repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Matches>? = null

  /**
   * Capacity 29 is the exact length of GeneratedJsonAdapter(Matches): 21 + 7 + 1 characters.
   */
  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Matches").append(')') }

  public override fun fromJson(reader: JsonReader): Matches {
    var items: List<Match>? = null
    var sharePage: String? = null
    var sharePageHash: String? = null
    var sync: Sync? = null
    // Each property read clears its bit; remaining bits select constructor defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          items = listOfMatchAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
              "items", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          sharePage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          sharePageHash = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          sync = nullableSyncAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Starting from -1 (all bits set) and clearing bits 1, 2, 4 and 8 leaves -16, so this branch
    // runs only when all four keys were read; a missing sync key, for example, leaves -8.
    if (mask0 == -16) {
      // The cast cannot meet a null here, because reaching this point means the items branch ran,
      // and that branch throws rather than storing null. The JSON key share_page_hash fills the
      // shareHash property.
      return Matches(
          items = items as List<Match>,
          sharePage = sharePage,
          shareHash = sharePageHash,
          sync = sync
      )
    }
    // The constructor that takes the mask plus a trailing marker parameter is the one Kotlin
    // generates for default arguments. Each bit still set in the mask tells it to use the default
    // for that parameter, and the marker argument is passed as null.
    val localConstructor: Constructor<Matches> = this.constructorRef
        ?: Matches::class.java.getDeclaredConstructor(List::class.java, String::class.java,
            String::class.java, Sync::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        items,
        sharePage,
        sharePageHash,
        sync,
        mask0,
        null
    )
  }

  /**
   * Every property key is written even when its value is null; whether null pairs reach the output
   * depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: Matches?): Unit {
    if(value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfMatchAdapter.toJson(writer, value_.items)
    writer.name("share_page")
    nullableStringAdapter.toJson(writer, value_.sharePage)
    writer.name("share_page_hash")
    nullableStringAdapter.toJson(writer, value_.shareHash)
    writer.name("sync")
    nullableSyncAdapter.toJson(writer, value_.sync)
    writer.endObject()
  }
}
