/*
 * Reads and writes MessageCard as a JSON object by walking Moshi's streaming reader and writer by
 * hand. Each value goes to a String, Boolean or Int adapter that is fetched once from the Moshi
 * instance when the adapter is built. fromJson matches every incoming key against a fixed name
 * list by index and stores values in nullable locals. It builds the card only after the object
 * closes, so keys may arrive in any order and any absent key is reported by name. toJson writes
 * all eleven fields in one fixed order and rejects a null card.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for MessageCard.
 */
public class MessageCardJsonAdapter(moshi: Moshi) : JsonAdapter<MessageCard>() {
    /**
     * The index of each name here is the number matched in fromJson's when branches, for example
     * "position" is 7, so reordering or inserting a name must be mirrored in those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "app_id",
        "body_alignment",
        "title_text",
        "body_text",
        "button_text",
        "dismissible",
        "dismissible_cta",
        "position",
        "title_alignment",
        "type",
        "url"
    )

    /**
     * One String adapter serves all seven string fields. "appId" is only the first property it is
     * requested for.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "appId")
    /**
     * Kotlin's Boolean always has a primitive class, so the !! cannot fail here. This adapter
     * serves bodyText, dismissible and dismissibleCta.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "bodyText")
    /**
     * Used only for position. As with Boolean, the primitive int class always exists, so the !! is
     * safe.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "position")

    /**
     * The capacity 33 is the exact length of "GeneratedJsonAdapter(MessageCard)": 21 + 11 + 1
     * characters.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(")
        append("MessageCard")
        append(')')
    }

    /**
     * Every local starts as null so that, after the loop, a null can only mean the key never
     * appeared. That case is then reported with missingProperty instead of falling back to a
     * default.
     */
    override fun fromJson(reader: JsonReader): MessageCard {
        reader.beginObject()
        var appId: String? = null
        var bodyAlignment: String? = null
        var titleText: String? = null
        var bodyText: Boolean? = null
        var buttonText: String? = null
        var dismissible: Boolean? = null
        var dismissibleCta: Boolean? = null
        var position: Int? = null
        var titleAlignment: String? = null
        var type: String? = null
        var url: String? = null
        // Each branch simply assigns its local, so if a key appears twice in the input, the later
        // value silently replaces the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for an unknown key. Both the name and the whole value,
                    // including any nested object or array, are skipped so that the reader lands
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for a known key throws here at once through
                // unexpectedNull. An absent key is a separate case and is only caught after the
                // loop.
                0 -> {
                    appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "appId", "app_id",
                        reader
                    )
                }

                1 -> {
                    bodyAlignment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "bodyAlignment", "body_alignment",
                        reader
                    )
                }

                2 -> {
                    titleText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "titleText", "title_text",
                        reader
                    )
                }

                3 -> {
                    bodyText = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "bodyText", "body_text",
                        reader
                    )
                }

                4 -> {
                    buttonText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "buttonText", "button_text",
                        reader
                    )
                }

                5 -> {
                    dismissible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "dismissible", "dismissible",
                        reader
                    )
                }

                6 -> {
                    dismissibleCta = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "dismissibleCta", "dismissible_cta",
                        reader
                    )
                }

                7 -> {
                    position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "position", "position",
                        reader
                    )
                }

                8 -> {
                    titleAlignment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "titleAlignment", "title_alignment",
                        reader
                    )
                }

                9 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type", "type",
                        reader
                    )
                }

                10 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "url", "url",
                        reader
                    )
                }
            }
        }
        // The closing brace is consumed before any required-field check runs, so the reader has
        // already moved past the object even when a check below throws.
        reader.endObject()
        // The fields are checked in constructor order, and the first absent one aborts the read.
        // For example, an object lacking only "url" passes ten checks and then fails with
        // missingProperty("url", "url").
        return MessageCard(
            appId = appId ?: throw Util.missingProperty("appId", "app_id", reader),
            bodyAlignment = bodyAlignment ?: throw Util.missingProperty(
                "bodyAlignment", "body_alignment",
                reader
            ),
            titleText = titleText ?: throw Util.missingProperty(
                "titleText", "title_text",
                reader
            ),
            bodyText = bodyText ?: throw Util.missingProperty("bodyText", "body_text", reader),
            buttonText = buttonText ?: throw Util.missingProperty(
                "buttonText", "button_text",
                reader
            ),
            dismissible = dismissible ?: throw Util.missingProperty(
                "dismissible", "dismissible",
                reader
            ),
            dismissibleCta = dismissibleCta ?: throw Util.missingProperty(
                "dismissibleCta", "dismissible_cta",
                reader
            ),
            position = position ?: throw Util.missingProperty("position", "position", reader),
            titleAlignment = titleAlignment ?: throw Util.missingProperty(
                "titleAlignment", "title_alignment",
                reader
            ),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    /**
     * A null card is refused rather than written as JSON null. Callers that need null output must
     * wrap this adapter with nullSafe, as the exception message states.
     */
    override fun toJson(writer: JsonWriter, value_: MessageCard?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are written as literals in the same order as the options list. Changing a @Json
        // name therefore means updating this method, the options list and the labels in fromJson's
        // error calls.
        writer.beginObject()
        writer.name("app_id")
        stringAdapter.toJson(writer, value_.appId)
        writer.name("body_alignment")
        stringAdapter.toJson(writer, value_.bodyAlignment)
        writer.name("title_text")
        stringAdapter.toJson(writer, value_.titleText)
        writer.name("body_text")
        booleanAdapter.toJson(writer, value_.bodyText)
        writer.name("button_text")
        stringAdapter.toJson(writer, value_.buttonText)
        writer.name("dismissible")
        booleanAdapter.toJson(writer, value_.dismissible)
        writer.name("dismissible_cta")
        booleanAdapter.toJson(writer, value_.dismissibleCta)
        writer.name("position")
        intAdapter.toJson(writer, value_.position)
        writer.name("title_alignment")
        stringAdapter.toJson(writer, value_.titleAlignment)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
