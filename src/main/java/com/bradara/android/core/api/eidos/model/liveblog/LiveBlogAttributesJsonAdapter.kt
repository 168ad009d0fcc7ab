/*
 * Maps a JSON object to LiveBlogAttributes and back, handing nested values to adapters obtained
 * from moshi for LiveBlogData and LikeDislikeNode. fromJson requires liveblogData to be present
 * and non-null. The "liveBlog" value may be absent or null, which leaves likeDislikeTimeRange
 * null, and other keys are skipped. toJson writes both keys in a fixed order.
 */
package com.bradara.android.core.api.eidos.model.liveblog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.features.eidos.api.models.liveblog.LikeDislikeNode

class LiveBlogAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<LiveBlogAttributes>() {
    /**
     * Only "liveblogData" and "liveBlog" are recognised, so selectName yields 0 and 1 for them and
     * -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("liveblogData", "liveBlog")

    /**
     * Even though the type is non-null, fromJson can return null for a JSON null, hence the check
     * after reading.
     */
    private val liveBlogDataAdapter: JsonAdapter<LiveBlogData> =
        moshi.adapter(LiveBlogData::class.java, kotlin.collections.emptySet(), "liveblogData")

    private val nullableLikeDislikeNodeAdapter: JsonAdapter<LikeDislikeNode?> =
        moshi.adapter(LikeDislikeNode::class.java, kotlin.collections.emptySet(), "likeDislikeTimeRange")

    override fun toString(): String = "GeneratedJsonAdapter(LiveBlogAttributes)"

    override fun fromJson(reader: JsonReader): LiveBlogAttributes {
        reader.beginObject()
        var liveblogData: LiveBlogData? = null
        var likeDislikeTimeRange: LikeDislikeNode? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    liveblogData = liveBlogDataAdapter.fromJson(reader)
                    // An explicit null throws unexpectedNull; a key that is absent is reported
                    // separately by missingProperty below.
                    if (liveblogData == null) {
                        throw Util.unexpectedNull("liveblogData", "liveblogData", reader)
                    }
                }

                // No check here: a JSON null and a missing key both leave likeDislikeTimeRange
                // null, and a repeated key keeps the last value.
                1 -> likeDislikeTimeRange = nullableLikeDislikeNodeAdapter.fromJson(reader)

                -1 -> {
                    // Skipping both the name and the value keeps the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example {"liveBlog":null} reaches this point with liveblogData still null and throws
        // missingProperty.
        return LiveBlogAttributes(
            liveblogData = liveblogData ?: throw Util.missingProperty(
                "liveblogData",
                "liveblogData",
                reader
            ),
            likeDislikeTimeRange = likeDislikeTimeRange,
        )
    }

    override fun toJson(writer: JsonWriter, value: LiveBlogAttributes?) {
        if (value == null) {
            // Writing requires a non-null value; wrap with nullSafe() to allow null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("liveblogData")
        liveBlogDataAdapter.toJson(writer, value.liveblogData)
        writer.name("liveBlog")
        nullableLikeDislikeNodeAdapter.toJson(writer, value.likeDislikeTimeRange)
        writer.endObject()
    }
}
