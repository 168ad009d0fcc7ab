/*
 * Converts a Response<T> to and from JSON with Moshi. The adapter for data is resolved from the
 * single type argument passed in types, while meta and error use fixed adapters. fromJson reads
 * data, meta and error in any order, skips other keys, and tracks which keys were seen in a bit
 * mask. If all three appeared it calls the constructor directly; otherwise it calls a cached
 * default-argument constructor with the mask. toJson writes all three keys in a fixed order.
 */
package com.bradara.gaminghub.predictor.core.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.gaminghub.predictor.core.model.Meta
import java.lang.reflect.Constructor
import java.lang.reflect.Type

public class ResponseJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>,
) : JsonAdapter<Response<T>>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "meta", "error")

  private val nullableTNullableAnyAdapter: JsonAdapter<T?> = run {
      // types holds the actual arguments for Response's one type parameter, so an array with 0 or
      // 2 entries fails here, when the adapter is constructed, rather than at read time.
      if (types.size != 1) { throw IllegalArgumentException("TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}") }
      moshi.adapter(types[0], emptySet(), "data")
    }

  private val nullableMetaAdapter: JsonAdapter<Meta?> = moshi.adapter(Meta::class.java, emptySet(),
      "meta")

  private val nullableErrorAdapter: JsonAdapter<Error?> = moshi.adapter(Error::class.java,
      emptySet(), "error")

  /**
   * The constructor is looked up lazily and cached; it is volatile so that threads see the stored
   * value, and a race at worst repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Response<T>>? = null

  /**
   * Capacity 30 equals the length of GeneratedJsonAdapter(Response).
   */
  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Response").append(')') }

  public override fun fromJson(reader: JsonReader): Response<T> {
    var data: T? = null
    var meta: Meta? = null
    var error: Error? = null
    // Each property read clears its bit; remaining bits select constructor defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = nullableTNullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          meta = nullableMetaAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          error = nullableErrorAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with bits 1, 2 and 4 cleared, meaning data, meta and error were all present. A body
    // with only data leaves -2 and takes the reflective path.
    if (mask0 == -8) {
      return Response(
          data = data,
          meta = meta,
          error = error
      )
    }
    // Erasure makes T appear as Any in the constructor signature, so the lookup uses
    // Any::class.java and the result is cast back to the generic type.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<Response<T>> = this.constructorRef
        ?: (Response::class.java.getDeclaredConstructor(Any::class.java, Meta::class.java,
            Error::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            as Constructor<Response<T>>).also { this.constructorRef = it }
    return localConstructor.newInstance(
        data,
        meta,
        error,
        mask0,
        null
    )
  }

  /**
   * A null Response is rejected, and the nullSafe wrapper is the way to write one. A null data
   * value is handed to the data adapter like any other value.
   */
  public override fun toJson(writer: JsonWriter, value_: Response<T>?): Unit {
    if(value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableTNullableAnyAdapter.toJson(writer, value_.data)
    writer.name("meta")
    nullableMetaAdapter.toJson(writer, value_.meta)
    writer.name("error")
    nullableErrorAdapter.toJson(writer, value_.error)
    writer.endObject()
  }
}
