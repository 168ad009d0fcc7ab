/*
 * Reads and writes MatchInfoPostHolder as an object with resourceId, data and datasource keys.
 * fromJson gathers the keys in any order and builds the holder from resourceId and the required
 * post. It then applies datasource to postType, which is not a constructor argument. toJson writes
 * the same three keys.
 */
package com.bradara.android.core.rest.liveblog.model.posts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MatchInfoPostHolderJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MatchInfoPostHolder>() {
    /**
     * Indices here are the branch numbers in fromJson's when; datasource feeds postType rather
     * than a constructor parameter.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "resourceId",
            "data",
            "datasource",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "resourceId",
        )

    private val postAdapter: JsonAdapter<MatchInfoPost> =
        moshi.adapter(
            MatchInfoPost::class.java,
            emptySet(),
            "post",
        )

    private val postTypeAdapter: JsonAdapter<PostType> =
        moshi.adapter(
            PostType::class.java,
            emptySet(),
            "postType",
        )

    @Volatile
    private var cachedConstructor: Constructor<MatchInfoPostHolder>? = null

    public override fun fromJson(reader: JsonReader): MatchInfoPostHolder? {
        var resourceId: String? = null
        var post: MatchInfoPost? = null
        var postType: PostType? = null
        // Bit 0 stands for resourceId; a set bit tells the default-arguments constructor to use
        // that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    resourceId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    // A null data value fails immediately; a missing data key fails after the
                    // object ends, in either constructor branch.
                    post = postAdapter.fromJson(reader) ?: throw Util.unexpectedNull("post", "data", reader)
                }

                2 -> {
                    postType = postTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postType", "datasource", reader)
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, meaning resourceId was present, even as null, so the plain
        // constructor can take it.
        val result = if (mask0 == -2) {
            MatchInfoPostHolder(
                resourceId = resourceId,
                post = post ?: throw Util.missingProperty("post", "data", reader),
            )
        } else {
            // resourceId was absent: go through the synthetic default-arguments constructor.
            var localConstructor = cachedConstructor
            if (localConstructor == null) {
                // Parameter classes follow the primary constructor order, then the int mask and
                // Kotlin's marker type; the constructor is found once and cached.
                localConstructor = MatchInfoPostHolder::class.java.getDeclaredConstructor(
                    String::class.java,
                    MatchInfoPost::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                cachedConstructor = localConstructor
            }
            localConstructor.newInstance(
                /* 0 */ resourceId,
                /* 1 */ post ?: throw Util.missingProperty("post", "data", reader),
                /* 2 */ mask0,
                /* 3 */ null,
            )
        }
        // A datasource key with a null value fails above, so only an absent key falls back to the
        // postType the holder already had after construction.
        result.postType = postType ?: result.postType
        return result
    }

    @Suppress("DEPRECATION")
    public override fun toJson(writer: JsonWriter, value: MatchInfoPostHolder?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("resourceId")
        stringAdapter.toJson(writer, value.resourceId)
        writer.name("data")
        postAdapter.toJson(writer, value.post)
        writer.name("datasource")
        // postType is written under datasource so fromJson can read it back.
        postTypeAdapter.toJson(writer, value.postType)
        writer.endObject()
    }

    @Suppress("DEPRECATION", "DEPRECATION")
    public override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(MatchInfoPostHolder)")
        }

}
