/*
 * Reads and writes PostsResponse JSON objects with the keys pagination, meta and items. pagination
 * and meta are required, while items has a default, so the bit mask tracks only items. When items
 * was read, the primary constructor runs. Otherwise the reflective default-arguments constructor
 * runs and supplies the empty list; it is cached after its first lookup.
 */
package com.bradara.android.core.rest.liveblog.model.posts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PostsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PostsResponse>() {
    /**
     * selectName returns the index in this order, which matches when branches 0 to 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pagination",
        "meta",
        "items"
    )
    private val paginationAdapter: JsonAdapter<Pagination> = moshi.adapter(Pagination::class.java, emptySet(), "pagination")
    private val metaAdapter: JsonAdapter<Meta> = moshi.adapter(Meta::class.java, emptySet(), "meta")
    private val listOfPostItemAdapter: JsonAdapter<List<PostItem>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PostItem::class.java), emptySet(), "items")

    @Volatile
    private var constructorRef: Constructor<PostsResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PostsResponse)"

    override fun fromJson(reader: JsonReader): PostsResponse {
        reader.beginObject()
        // Only bit 2, for items, is ever cleared. pagination and meta are checked for presence
        // after the loop instead.
        var mask0 = -1
        var paginationValue: Pagination? = null
        var metaValue: Meta? = null
        var itemsValue: List<PostItem>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null here fails at once with unexpectedNull, whereas an absent key
                    // fails later with missingProperty.
                    val v = paginationAdapter.fromJson(reader)
                    paginationValue =
                        v ?: throw Util.unexpectedNull("pagination", "pagination", reader)
                }

                1 -> {
                    val retrievedSuccessValue = metaAdapter.fromJson(reader)
                    metaValue =
                        retrievedSuccessValue ?: throw Util.unexpectedNull("meta", "meta", reader)
                }

                2 -> {
                    // An explicit null list fails the read, and only a missing key falls back to
                    // the default.
                    itemsValue = listOfPostItemAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("items", "items", reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFB is -1 with bit 2 cleared, which means items was present. If items was absent
        // the mask stays -1, bit 2 stays set, and the constructor substitutes the empty default
        // list.
        return if (mask0 == 0xFFFFFFFB.toInt()) {
            PostsResponse(
                pagination = paginationValue ?: throw Util.missingProperty("pagination", "pagination", reader),
                meta = metaValue ?: throw Util.missingProperty("meta", "meta", reader),
                items = itemsValue as List<PostItem>
            )
        } else {
            // "items" was absent: the synthetic constructor applies its default
            val localConstructor: Constructor<PostsResponse> = constructorRef
                ?: PostsResponse::class.java.getDeclaredConstructor(
                    Pagination::class.java,
                    Meta::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            // pagination and meta are checked before the reflective call, and the trailing null
            // fills the DefaultConstructorMarker slot.
            localConstructor.newInstance(
                paginationValue ?: throw Util.missingProperty("pagination", "pagination", reader),
                metaValue ?: throw Util.missingProperty("meta", "meta", reader),
                itemsValue,
                mask0,
                null
            )
        }
    }

    /**
     * Writes the three keys in option order. A null response throws, so callers that need nulls
     * wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, response: PostsResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pagination")
        paginationAdapter.toJson(writer, response.pagination)
        writer.name("meta")
        metaAdapter.toJson(writer, response.meta)
        writer.name("items")
        listOfPostItemAdapter.toJson(writer, response.items)
        writer.endObject()
    }
}
