/*
 * Converts LiveblogPostData to and from JSON under its renamed keys, using one Moshi adapter per
 * field taken in the constructor. Unlike the other liveblog adapters, every field here is
 * optional: fromJson makes no null or missing-key checks, so an empty object {} gives a
 * LiveblogPostData with all five fields null. Unknown keys are skipped. The name strings passed to
 * moshi.adapter are the property names, not the JSON keys.
 */
package com.bradara.android.core.api.eidos.model.liveblog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.bradara.android.core.api.eidos.model.liveblog.LiveblogPostData.Type
import com.bradara.features.eidos.api.models.liveblog.PostFspEvent

class LiveblogPostDataJsonAdapter(moshi: Moshi) : JsonAdapter<LiveblogPostData>() {
    /**
     * These are the JSON keys, not the property names. Their order gives selectName indices 0 to 4
     * below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("lbPostType", "lbPostEvent", "lbPostFspEvent", "postAmbassador", "tags")
    /**
     * Each adapter is typed as nullable because JSON null is a legal value for every field;
     * reading null just leaves that constructor argument null.
     */
    private val nullableTypeAdapter: JsonAdapter<Type?> =
        moshi.adapter(Type::class.java, emptySet(), "postType")
    private val nullablePostEventAdapter: JsonAdapter<PostEvent?> =
        moshi.adapter(PostEvent::class.java, emptySet(), "postEvent")
    private val nullablePostFspEventAdapter: JsonAdapter<PostFspEvent?> =
        moshi.adapter(PostFspEvent::class.java, emptySet(), "postFspEvent")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "ambassador")
    /**
     * List<String> needs a parameterized type built with Types, because List::class.java alone
     * would lose the String element type.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")

    override fun toString(): String =
        buildString(37) {
            append("GeneratedJsonAdapter(").append("LiveblogPostData").append(')')
        }

    override fun fromJson(reader: JsonReader): LiveblogPostData {
        var postType: Type? = null
        var postEvent: PostEvent? = null
        var postFspEvent: PostFspEvent? = null
        var ambassador: String? = null
        var tags: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each branch overwrites its local, so a repeated key keeps its last value. An
                // explicit null and an absent key both end up as null.
                0 -> postType = nullableTypeAdapter.fromJson(reader)
                1 -> postEvent = nullablePostEventAdapter.fromJson(reader)
                2 -> postFspEvent = nullablePostFspEventAdapter.fromJson(reader)
                3 -> ambassador = nullableStringAdapter.fromJson(reader)
                4 -> tags = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // There are no missing-property checks because every constructor parameter is nullable, so
        // whatever was read, including nothing, is passed straight through.
        return LiveblogPostData(
            postType = postType,
            postEvent = postEvent,
            postFspEvent = postFspEvent,
            ambassador = ambassador,
            tags = tags
        )
    }

    override fun toJson(writer: JsonWriter, value: LiveblogPostData?) {
        if (value == null) {
            // Writing a null LiveblogPostData needs the nullSafe() wrapper; a non-null instance
            // with all fields null is still written as an object.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All five names are always written. Whether null values appear in the output depends on
        // the writer's serializeNulls setting.
        writer.name("lbPostType")
        nullableTypeAdapter.toJson(writer, value.postType)
        writer.name("lbPostEvent")
        nullablePostEventAdapter.toJson(writer, value.postEvent)
        writer.name("lbPostFspEvent")
        nullablePostFspEventAdapter.toJson(writer, value.postFspEvent)
        writer.name("postAmbassador")
        nullableStringAdapter.toJson(writer, value.ambassador)
        writer.name("tags")
        nullableListOfStringAdapter.toJson(writer, value.tags)
        writer.endObject()
    }
}
