/*
 * Converts between JSON objects and LiveBlogPostAttibutes, using child adapters that it asks the
 * given Moshi for once, at construction. fromJson reads the keys in one pass, buffers each field
 * in a local and skips unknown keys; the model is built only after endObject, so a missing
 * eventTime is reported once the whole object has been read. toJson writes all six keys, in
 * options order, with articleData under "content.json" so that fromJson can read its output back.
 */
package com.bradara.android.core.api.eidos.model.liveblog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.android.core.api.eidos.model.Attributes
import java.util.Date

class LiveBlogPostAttibutesJsonAdapter(moshi: Moshi) : JsonAdapter<LiveBlogPostAttibutes>() {
    /**
     * Index order must match the `when` branches below (0 to 5). "content.json" is the raw JSON
     * key read into articleData.
     */
    private val options = JsonReader.Options.of(
        "liveblogPostData",
        "eventTime",
        "creator",
        "content.json",
        "nodes",
        "sponsors"
    )
    private val nullableLiveblogPostDataAdapter =
        moshi.adapter<LiveblogPostData?>(LiveblogPostData::class.java, emptySet(), "liveblogPostData")
    /**
     * The text format of eventTime is set by whatever Date adapter the given Moshi resolves; this
     * adapter is not nullable, so null can be rejected.
     */
    private val dateAdapter = moshi.adapter<Date>(Date::class.java, emptySet(), "eventTime")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "creator")
    private val nullableLiveBlogContentDotJsonAdapter =
        moshi.adapter<LiveBlogContentDotJson?>(LiveBlogContentDotJson::class.java, emptySet(), "articleData")
    /**
     * MutableMap::class.java and Map::class.java are the same java.util.Map class, so this is an
     * ordinary String-keyed map type.
     */
    private val nullableMapOfStringLiveBlogContentDataAdapter = moshi.adapter<Map<String, LiveBlogContentData>?>(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            LiveBlogContentData::class.java
        ),
        emptySet(),
        "nodes"
    )
    private val nullableListOfSponsorAdapter = moshi.adapter<List<Attributes.Sponsor>?>(
        Types.newParameterizedType(List::class.java, Attributes.Sponsor::class.java),
        emptySet(),
        "sponsors"
    )

    override fun toString(): String = "GeneratedJsonAdapter(LiveBlogPostAttibutes)"

    override fun fromJson(reader: JsonReader): LiveBlogPostAttibutes {
        var liveblogPostData: LiveblogPostData? = null
        var eventTime: Date? = null
        var creator: String? = null
        var articleData: LiveBlogContentDotJson? = null
        var nodes: Map<String, LiveBlogContentData>? = null
        var sponsors: List<Attributes.Sponsor>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // All branches except eventTime accept JSON null; for a repeated key, the last
                // value wins.
                0 -> liveblogPostData = nullableLiveblogPostDataAdapter.fromJson(reader)
                // An explicit null throws here, naming the "eventTime" property and the reader's
                // path.
                1 -> eventTime = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventTime", "eventTime", reader)
                2 -> creator = nullableStringAdapter.fromJson(reader)
                3 -> articleData = nullableLiveBlogContentDotJsonAdapter.fromJson(reader)
                4 -> nodes = nullableMapOfStringLiveBlogContentDataAdapter.fromJson(reader)
                5 -> sponsors = nullableListOfSponsorAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned for the next
                    // hasNext call.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"creator":"x"} gives a missingProperty error for eventTime after the whole
        // object has been read, not when the loop reaches "creator".
        return LiveBlogPostAttibutes(
            liveblogPostData = liveblogPostData,
            eventTime = eventTime ?: throw Util.missingProperty("eventTime", "eventTime", reader),
            creator = creator,
            articleData = articleData,
            nodes = nodes,
            sponsors = sponsors
        )
    }

    override fun toJson(writer: JsonWriter, value_: LiveBlogPostAttibutes?) {
        // A null top-level value is refused; callers wanting JSON null must use nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("liveblogPostData")
        nullableLiveblogPostDataAdapter.toJson(writer, value_.liveblogPostData)
        writer.name("eventTime")
        dateAdapter.toJson(writer, value_.eventTime)
        writer.name("creator")
        nullableStringAdapter.toJson(writer, value_.creator)
        // The JSON key differs from the property name, so this must match index 3 in options for a
        // round trip to work.
        writer.name("content.json")
        nullableLiveBlogContentDotJsonAdapter.toJson(writer, value_.articleData)
        writer.name("nodes")
        nullableMapOfStringLiveBlogContentDataAdapter.toJson(writer, value_.nodes)
        writer.name("sponsors")
        nullableListOfSponsorAdapter.toJson(writer, value_.sponsors)
        writer.endObject()
    }
}
