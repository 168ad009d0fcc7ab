/*
 * Reads and writes LiveBlogListResponse<T> for one concrete T supplied at construction as a
 * one-element type array, building the list adapter from that type. Decoding collects each known
 * key into a nullable local, skips unknown keys, rejects explicit nulls for the required fields,
 * and checks for absent ones only after the object ends. Encoding writes all five keys in the
 * order of the options table.
 */
package com.bradara.android.core.api.eidos.model.liveblog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class LiveBlogListResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<LiveBlogListResponse<T>>() {
    /**
     * This init block runs before the adapter properties below, so a wrong-sized array fails with
     * this message instead of an index error at types[0].
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], " +
            "but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("result", "count", "version", "totalPosts", "nextToken")
    /**
     * For T = ElementsItem this asks Moshi for an adapter of List<ElementsItem>.
     */
    private val listOfTNullableAnyAdapter: JsonAdapter<List<T>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "result")
    /**
     * Serves both count and totalPosts.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "version")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "nextToken")

    override fun toString(): String = "GeneratedJsonAdapter(LiveBlogListResponse)"

    override fun fromJson(reader: JsonReader): LiveBlogListResponse<T> {
        var result: List<T>? = null
        var count: Int? = null
        var version: String? = null
        var totalPosts: Int? = null
        var nextToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow the options order: 0 result, 1 count, 2 version, 3 totalPosts,
            // 4 nextToken.
            when (reader.selectName(options)) {
                0 -> {
                    result = listOfTNullableAnyAdapter.fromJson(reader)
                    // An explicit null for a required field throws at once, pointing at the
                    // reader's path; a key seen twice keeps its last value.
                    if (result == null) {
                        throw Util.unexpectedNull("result", "result", reader)
                    }
                }
                1 -> {
                    count = intAdapter.fromJson(reader)
                    if (count == null) {
                        throw Util.unexpectedNull("count", "count", reader)
                    }
                }
                2 -> {
                    version = stringAdapter.fromJson(reader)
                    if (version == null) {
                        throw Util.unexpectedNull("version", "version", reader)
                    }
                }
                3 -> {
                    totalPosts = intAdapter.fromJson(reader)
                    if (totalPosts == null) {
                        throw Util.unexpectedNull("totalPosts", "totalPosts", reader)
                    }
                }
                // nextToken accepts null, so an explicit null and an absent key give the same
                // result.
                4 -> nextToken = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All fields but nextToken are required. Missing fields are checked in constructor order, so if
        // count and version are both absent, the error names count.
        return LiveBlogListResponse<T>(
                result = result ?: throw Util.missingProperty("result", "result", reader),
                count = count ?: throw Util.missingProperty("count", "count", reader),
                version = version ?: throw Util.missingProperty("version", "version", reader),
                totalPosts = totalPosts ?: throw Util.missingProperty("totalPosts", "totalPosts",
                reader),
                nextToken = nextToken
        )
    }

    override fun toJson(writer: JsonWriter, value_: LiveBlogListResponse<T>?) {
        // A null response is rejected; callers needing null must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        // The list is written element by element through the adapter built for types[0].
        listOfTNullableAnyAdapter.toJson(writer, value_.result)
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.name("totalPosts")
        intAdapter.toJson(writer, value_.totalPosts)
        writer.name("nextToken")
        // A null nextToken is handed to the writer, whose settings decide whether the key is kept.
        nullableStringAdapter.toJson(writer, value_.nextToken)
        writer.endObject()
    }
}
