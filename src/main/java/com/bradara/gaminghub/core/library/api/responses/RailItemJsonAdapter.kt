/*
 * Maps a rail item object field by field onto RailItem: each key is looked up by index in a
 * 27-name table, read with an Int, a required String or a nullable String adapter, and kept in a
 * local; once the object ends, the required locals are checked and the item is built. Writing
 * reverses this, emitting every key in table order. Six fields are required: id, competition_id,
 * season_year, position, game_api_name and game_status.
 */
package com.bradara.gaminghub.core.library.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [RailItem] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class RailItemJsonAdapter(moshi: Moshi) : JsonAdapter<RailItem>() {
    /**
     * Each name's position here is the index selectName returns, so the when branches below rely
     * on this exact order; a new key belongs at the end with a matching branch, since inserting
     * one in the middle would shift every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "competition_id", "season_year", "position", "game_api_name", "sponsor_tags", "game_status", "title_text", "body_text", "mobile_body_text", "button_text", "url", "tracking_id", "bg_image", "bg_image_mobile", "front_small_image", "front_large_image", "srp_image", "color_title", "color_body", "color_cta_text", "color_cta_button", "color_cta_outline", "color_background1", "color_background2", "color_background3", "competition_logo")

    /**
     * Looked up as the primitive int type; the four integer fields share this adapter.
     */
    private val adapterInt: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    /**
     * adapterString and adapterStringNullable come from the same String lookup and differ only in
     * declared Kotlin type: the first serves required fields behind an elvis throw, the second
     * serves optional ones.
     */
    private val adapterString: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "gameApiName")

    private val adapterStringNullable: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "sponsorTags")

    override fun toString(): String = "GeneratedJsonAdapter(RailItem)"

    override fun fromJson(reader: JsonReader): RailItem {
        // Every local starts as null so that, after the loop, null means the key never appeared
        // or, for optional fields, that it appeared as JSON null.
        var id: Int? = null
        var competitionId: Int? = null
        var seasonYear: Int? = null
        var position: Int? = null
        var gameApiName: String? = null
        var sponsorTags: String? = null
        var gameStatus: String? = null
        var titleText: String? = null
        var bodyText: String? = null
        var mobileBodyText: String? = null
        var buttonText: String? = null
        var url: String? = null
        var trackingId: String? = null
        var bgImage: String? = null
        var bgImageMobile: String? = null
        var frontSmallImage: String? = null
        var frontLargeImage: String? = null
        var srpImage: String? = null
        var colorTitle: String? = null
        var colorBody: String? = null
        var colorCtaText: String? = null
        var colorCtaButton: String? = null
        var colorCtaOutline: String? = null
        var colorBackground1: String? = null
        var colorBackground2: String? = null
        var colorBackground3: String? = null
        var competitionLogo: String? = null
        // beginObject throws when the next token is not a JSON object, for example when a whole
        // array of rail items is passed straight to this adapter.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any of the four integers fails the read at that key; for
                // example, "position": null stops here rather than after the loop.
                0 -> id = adapterInt.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> competitionId = adapterInt.fromJson(reader) ?: throw Util.unexpectedNull("competitionId", "competition_id", reader)
                2 -> seasonYear = adapterInt.fromJson(reader) ?: throw Util.unexpectedNull("seasonYear", "season_year", reader)
                3 -> position = adapterInt.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)
                // "game_api_name": null or "game_status": null throws unexpectedNull, naming the
                // Kotlin property and the JSON key, such as gameApiName and game_api_name.
                4 -> gameApiName = adapterString.fromJson(reader) ?: throw Util.unexpectedNull("gameApiName", "game_api_name", reader)
                // Optional strings take JSON null as null with no error; sponsor_tags is the first
                // of 21 such keys.
                5 -> sponsorTags = adapterStringNullable.fromJson(reader)
                6 -> gameStatus = adapterString.fromJson(reader) ?: throw Util.unexpectedNull("gameStatus", "game_status", reader)
                // Text, URL, image and color fields get no format check here; a color such as
                // "#FFFFFF", or any other text, is kept exactly as read.
                7 -> titleText = adapterStringNullable.fromJson(reader)
                8 -> bodyText = adapterStringNullable.fromJson(reader)
                9 -> mobileBodyText = adapterStringNullable.fromJson(reader)
                10 -> buttonText = adapterStringNullable.fromJson(reader)
                11 -> url = adapterStringNullable.fromJson(reader)
                12 -> trackingId = adapterStringNullable.fromJson(reader)
                13 -> bgImage = adapterStringNullable.fromJson(reader)
                14 -> bgImageMobile = adapterStringNullable.fromJson(reader)
                15 -> frontSmallImage = adapterStringNullable.fromJson(reader)
                16 -> frontLargeImage = adapterStringNullable.fromJson(reader)
                17 -> srpImage = adapterStringNullable.fromJson(reader)
                18 -> colorTitle = adapterStringNullable.fromJson(reader)
                19 -> colorBody = adapterStringNullable.fromJson(reader)
                20 -> colorCtaText = adapterStringNullable.fromJson(reader)
                21 -> colorCtaButton = adapterStringNullable.fromJson(reader)
                22 -> colorCtaOutline = adapterStringNullable.fromJson(reader)
                23 -> colorBackground1 = adapterStringNullable.fromJson(reader)
                24 -> colorBackground2 = adapterStringNullable.fromJson(reader)
                25 -> colorBackground3 = adapterStringNullable.fromJson(reader)
                26 -> competitionLogo = adapterStringNullable.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, leaving the reader after this item, for example at
        // the next element when a list of rail items is being read.
        reader.endObject()
        // Here an absent required key throws missingProperty; for {"id":1} the first check to fail
        // is competitionId, because the arguments are evaluated in the order written.
        return RailItem(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            competitionId = competitionId ?: throw Util.missingProperty("competitionId", "competition_id", reader),
            seasonYear = seasonYear ?: throw Util.missingProperty("seasonYear", "season_year", reader),
            position = position ?: throw Util.missingProperty("position", "position", reader),
            gameApiName = gameApiName ?: throw Util.missingProperty("gameApiName", "game_api_name", reader),
            sponsorTags = sponsorTags,
            gameStatus = gameStatus ?: throw Util.missingProperty("gameStatus", "game_status", reader),
            titleText = titleText,
            bodyText = bodyText,
            mobileBodyText = mobileBodyText,
            buttonText = buttonText,
            url = url,
            trackingId = trackingId,
            bgImage = bgImage,
            bgImageMobile = bgImageMobile,
            frontSmallImage = frontSmallImage,
            frontLargeImage = frontLargeImage,
            srpImage = srpImage,
            colorTitle = colorTitle,
            colorBody = colorBody,
            colorCtaText = colorCtaText,
            colorCtaButton = colorCtaButton,
            colorCtaOutline = colorCtaOutline,
            colorBackground1 = colorBackground1,
            colorBackground2 = colorBackground2,
            colorBackground3 = colorBackground3,
            competitionLogo = competitionLogo,
        )
    }

    /**
     * Writes one object with all 27 keys in a fixed order; a null RailItem is rejected before any
     * output, so nothing partial is written.
     */
    override fun toJson(writer: JsonWriter, value_: RailItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in options order, one per constructor argument, so reading the output back
        // fills every field.
        writer.beginObject()
        writer.name("id")
        adapterInt.toJson(writer, value_.id)
        writer.name("competition_id")
        adapterInt.toJson(writer, value_.competitionId)
        writer.name("season_year")
        adapterInt.toJson(writer, value_.seasonYear)
        writer.name("position")
        adapterInt.toJson(writer, value_.position)
        writer.name("game_api_name")
        adapterString.toJson(writer, value_.gameApiName)
        writer.name("sponsor_tags")
        // A null optional field writes null under its key only when the writer serializes nulls;
        // otherwise the key is dropped, as with sponsor_tags here.
        adapterStringNullable.toJson(writer, value_.sponsorTags)
        writer.name("game_status")
        adapterString.toJson(writer, value_.gameStatus)
        writer.name("title_text")
        adapterStringNullable.toJson(writer, value_.titleText)
        writer.name("body_text")
        adapterStringNullable.toJson(writer, value_.bodyText)
        writer.name("mobile_body_text")
        adapterStringNullable.toJson(writer, value_.mobileBodyText)
        writer.name("button_text")
        adapterStringNullable.toJson(writer, value_.buttonText)
        writer.name("url")
        adapterStringNullable.toJson(writer, value_.url)
        writer.name("tracking_id")
        adapterStringNullable.toJson(writer, value_.trackingId)
        writer.name("bg_image")
        adapterStringNullable.toJson(writer, value_.bgImage)
        writer.name("bg_image_mobile")
        adapterStringNullable.toJson(writer, value_.bgImageMobile)
        writer.name("front_small_image")
        adapterStringNullable.toJson(writer, value_.frontSmallImage)
        writer.name("front_large_image")
        adapterStringNullable.toJson(writer, value_.frontLargeImage)
        writer.name("srp_image")
        adapterStringNullable.toJson(writer, value_.srpImage)
        writer.name("color_title")
        adapterStringNullable.toJson(writer, value_.colorTitle)
        writer.name("color_body")
        adapterStringNullable.toJson(writer, value_.colorBody)
        writer.name("color_cta_text")
        adapterStringNullable.toJson(writer, value_.colorCtaText)
        writer.name("color_cta_button")
        adapterStringNullable.toJson(writer, value_.colorCtaButton)
        writer.name("color_cta_outline")
        adapterStringNullable.toJson(writer, value_.colorCtaOutline)
        writer.name("color_background1")
        adapterStringNullable.toJson(writer, value_.colorBackground1)
        writer.name("color_background2")
        adapterStringNullable.toJson(writer, value_.colorBackground2)
        writer.name("color_background3")
        adapterStringNullable.toJson(writer, value_.colorBackground3)
        writer.name("competition_logo")
        adapterStringNullable.toJson(writer, value_.competitionLogo)
        writer.endObject()
    }
}
