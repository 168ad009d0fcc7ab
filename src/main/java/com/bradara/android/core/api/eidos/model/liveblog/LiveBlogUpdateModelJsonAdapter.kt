/*
 * Reads and writes LiveBlogUpdateModel JSON objects with the keys operation, prev and post,
 * scanning all keys first and validating afterwards. Operation and post are required: an explicit
 * null fails during the scan, and an absent key fails after endObject. prev is optional and stays
 * null when it is absent. The nested values go through adapters taken from the Moshi instance, so
 * post is parsed by whatever adapter that instance supplies for LiveBlogPost.
 */
package com.bradara.android.core.api.eidos.model.liveblog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.android.core.api.eidos.model.liveblog.LiveBlogUpdateModel.Operation

class LiveBlogUpdateModelJsonAdapter(moshi: Moshi) : JsonAdapter<LiveBlogUpdateModel>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("operation", "prev", "post")
    private val operationAdapter: JsonAdapter<Operation> =
        moshi.adapter(Operation::class.java, emptySet(), "operation")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "prev")
    private val liveBlogPostAdapter: JsonAdapter<LiveBlogPost> =
        moshi.adapter(LiveBlogPost::class.java, emptySet(), "post")

    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("LiveBlogUpdateModel")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): LiveBlogUpdateModel {
        var operation: Operation? = null
        var prev: String? = null
        var post: LiveBlogPost? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    operation = operationAdapter.fromJson(reader)
                    if (operation == null) {
                        throw Util.unexpectedNull(
                            "operation", "operation",
                            reader
                        )
                    }
                }
                1 -> {
                    // Unlike the other two branches, this one has no null check, so both a JSON
                    // null and a missing prev key leave prev as null.
                    prev = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    post = liveBlogPostAdapter.fromJson(reader)
                    if (post == null) {
                        throw Util.unexpectedNull("post", "post", reader)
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
        // Example: {"operation":"delete","post":{...}} with no prev gives prev = null, while
        // leaving out post throws a missing-property error that names post.
        return LiveBlogUpdateModel(
            operation = operation ?: throw Util.missingProperty(
                "operation", "operation",
                reader
            ),
            prev = prev,
            post = post ?: throw Util.missingProperty("post", "post", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LiveBlogUpdateModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("operation")
        operationAdapter.toJson(writer, value.operation)
        writer.name("prev")
        // prev is written even when it is null. Whether it appears as "prev":null or is dropped is
        // up to the writer's null setting.
        nullableStringAdapter.toJson(writer, value.prev)
        writer.name("post")
        liveBlogPostAdapter.toJson(writer, value.post)
        writer.endObject()
    }
}
