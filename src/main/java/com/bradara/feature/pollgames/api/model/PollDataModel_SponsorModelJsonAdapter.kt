/*
 * Reads and writes a PollDataModel.SponsorModel whose JSON names differ from its properties for
 * two values. The key "secondaryColour" fills titleColor and "colour" fills backgroundColour, and
 * toJson writes them back under those JSON names, so an object read and written again keeps its
 * keys. image, name and both colours are required, and only introText may be null or absent.
 * Unknown keys are skipped. Example:
 * {"image":"a","name":"b","secondaryColour":"#fff","colour":"#000"} gives titleColor "#fff",
 * backgroundColour "#000" and no introText.
 */
package com.bradara.feature.pollgames.api.model

import android.os.Parcelable
import com.bradara.feature.common.api.competition.models.Player
import com.bradara.feature.match.api.model.Match
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * The JSON form of PollDataModel.SponsorModel, in the shape of the generated adapters.
 */
class PollDataModel_SponsorModelJsonAdapter(moshi: Moshi) : JsonAdapter<PollDataModel.SponsorModel>() {
    /**
     * Each index here points to a property, not always to one with the same name: index 3 fills
     * titleColor and index 4 fills backgroundColour.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image", "name", "introText", "secondaryColour", "colour")

    private val imageAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "image")

    private val nameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val introTextAdapter: JsonAdapter<PollDataModel.SponsorModel.IntroText?> =
        moshi.adapter(PollDataModel.SponsorModel.IntroText::class.java, emptySet(), "introText")

    private val titleColorAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "titleColor")

    private val backgroundColourAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "backgroundColour")

    override fun toString(): String = "GeneratedJsonAdapter(PollDataModel.SponsorModel)"

    override fun fromJson(reader: JsonReader): PollDataModel.SponsorModel {
        var image: String? = null
        var name: String? = null
        var introText: PollDataModel.SponsorModel.IntroText? = null
        var titleColor: String? = null
        var backgroundColour: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> introText = introTextAdapter.fromJson(reader)
                // The errors name both the property and the JSON key, so a failure on
                // "secondaryColour" is reported as titleColor as well.
                3 -> titleColor = titleColorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("titleColor", "secondaryColour", reader)
                4 -> backgroundColour = backgroundColourAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backgroundColour", "colour", reader)
            }
        }
        reader.endObject()
        // Any required value that was never read fails here, after the whole object has been read.
        return PollDataModel.SponsorModel(
            image = image ?: throw Util.missingProperty("image", "image", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            introText = introText,
            titleColor = titleColor ?: throw Util.missingProperty("titleColor", "secondaryColour", reader),
            backgroundColour = backgroundColour ?: throw Util.missingProperty("backgroundColour", "colour", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PollDataModel.SponsorModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("introText")
        introTextAdapter.toJson(writer, value_.introText)
        // The JSON names from options are written here, not the property names, so the output
        // matches what fromJson expects.
        writer.name("secondaryColour")
        titleColorAdapter.toJson(writer, value_.titleColor)
        writer.name("colour")
        backgroundColourAdapter.toJson(writer, value_.backgroundColour)
        writer.endObject()
    }
}
