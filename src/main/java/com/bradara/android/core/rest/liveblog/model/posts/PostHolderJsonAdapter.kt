/*
 * Reads a part as a whole JSON value and checks its datasource and data. It then builds the post
 * by hand or through the adapter for its class, while MatchSummary parts go whole to
 * MatchInfoPostHolderJsonAdapter. Writing reverses this, using the same keys the reader looks up.
 */
package com.bradara.android.core.rest.liveblog.model.posts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.bradara.features.eidos.api.models.BasePost
import com.bradara.features.eidos.api.models.EditorialPost
import com.bradara.features.eidos.api.models.EidosPost

/**
 * Reads one part of a live blog item ("parts" of [PostItem]). The part's "datasource" is its
 * [PostType] and picks the class its "data" is read into; "resourceId", "position" and "label" are
 * kept on the holder. A datasource the app has no post class for gives an [UnSupportedPost]; a
 * part without a known datasource or without data is rejected, so the list reader skips it.
 */
class PostHolderJsonAdapter(private val moshi: Moshi) : JsonAdapter<PostHolder>() {

    private val matchEventPostAdapter = MatchEventPostJsonAdapter(moshi)
    private val matchInfoPostHolderAdapter = MatchInfoPostHolderJsonAdapter(moshi)
    private val editorialPostAdapter: JsonAdapter<EditorialPost> = moshi.adapter(EditorialPost::class.java)
    private val eidosPostAdapter: JsonAdapter<EidosPost> = moshi.adapter(EidosPost::class.java)

    override fun fromJson(reader: JsonReader): PostHolder? {
        // A part that is not a JSON object, such as null or an array, gives null instead of
        // failing.
        val part = reader.readJsonValue() as? Map<*, *> ?: return null
        // The datasource must equal an enum name exactly, case included, so "composer" or a
        // missing datasource throws.
        val postType = (part[DATASOURCE] as? String)?.let { name -> PostType.values().find { it.name == name } }
            ?: throw JsonDataException("Unknown datasource ${part[DATASOURCE]} at ${reader.path}")
        // Data is checked before the MatchSummary branch, so a MatchSummary part without an object
        // under "data" is rejected too.
        val data = part[DATA] as? Map<*, *> ?: throw JsonDataException("Part without data at ${reader.path}")
        if (postType == PostType.MatchSummary) {
            // The whole part is handed over, not only its data, and the holder comes back as it is
            // returned.
            return matchInfoPostHolderAdapter.fromJsonValue(part)
        }
        // MediaManager and Social fall to the else branch, and a null from any delegated read also
        // ends as UnSupportedPost.
        val post: BasePost = when (postType) {
            PostType.Composer -> ComposerPost(text = data[COMPOSER_TEXT] as? String)
            // Tumblr types match ignoring case, so "Photo" gives PHOTO. An unknown type leaves
            // type null, which TumblerPost.isValid rejects.
            PostType.Tumblr -> TumblerPost(
                author = data[TUMBLR_AUTHOR] as? String,
                text = data[TUMBLR_BODY] as? String,
                type = (data[TUMBLR_TYPE] as? String)?.let { type ->
                    TumblerPost.Type.values().find { it.name.equals(type, ignoreCase = true) }
                },
            )
            PostType.Pulse -> matchEventPostAdapter.fromJsonValue(data)
            PostType.Editorial -> editorialPostAdapter.fromJsonValue(data)
            PostType.Eidos -> eidosPostAdapter.fromJsonValue(data)
            else -> null
        } ?: UnSupportedPost()
        // readJsonValue gives numbers as Double, so a position of 2.0 becomes 2. A missing or
        // non-number position becomes 0.
        return PostHolder(
            postType = postType,
            resourceId = part[RESOURCE_ID] as? String,
            post = post,
            position = (part[POSITION] as? Number)?.toInt() ?: 0,
            label = part[LABEL] as? String,
        )
    }

    override fun toJson(writer: JsonWriter, value: PostHolder?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        // A MatchInfoPostHolder is written by its own adapter, so it reads back through the
        // MatchSummary branch.
        if (value is MatchInfoPostHolder) {
            matchInfoPostHolderAdapter.toJson(writer, value)
            return
        }
        writer.beginObject()
        writer.name(DATASOURCE).value(value.postType.name)
        writer.name(RESOURCE_ID).value(value.resourceId)
        writer.name(POSITION).value(value.position.toLong())
        writer.name(LABEL).value(value.label)
        writer.name(DATA)
        // A post of any other class is written as an empty data object, which still passes the
        // data check on a later read.
        when (val post = value.post) {
            is ComposerPost -> writer.beginObject().name(COMPOSER_TEXT).value(post.text).endObject()
            is TumblerPost -> writer.beginObject()
                .name(TUMBLR_AUTHOR).value(post.author)
                .name(TUMBLR_BODY).value(post.text)
                .name(TUMBLR_TYPE).value(post.type?.name?.lowercase())
                .endObject()
            is MatchEventPost -> matchEventPostAdapter.toJson(writer, post)
            is EditorialPost -> editorialPostAdapter.toJson(writer, post)
            is EidosPost -> eidosPostAdapter.toJson(writer, post)
            else -> writer.beginObject().endObject()
        }
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PostHolder)"

    private companion object {
        const val DATASOURCE = "datasource"
        const val DATA = "data"
        const val RESOURCE_ID = "resourceId"
        const val POSITION = "position"
        const val LABEL = "label"
        const val COMPOSER_TEXT = "Text"
        const val TUMBLR_AUTHOR = "Author"
        const val TUMBLR_BODY = "Body"
        const val TUMBLR_TYPE = "Type"
    }
}
