/*
 * Reads and writes a Player as a JSON object with eleven known keys. Construction looks up one
 * delegate adapter per key from the given Moshi. fromJson walks the object's keys, routes each
 * through options to its delegate and keeps the value in a local. It builds Player only after the
 * object closes, so required keys are checked at the end. toJson writes all eleven keys in a fixed
 * order through the same delegates.
 */
package com.bradara.feature.stats.player.api.models

import android.os.Parcelable
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * The JSON form of Player, in the shape of the generated adapters.
 */
class PlayerJsonAdapter(moshi: Moshi) : JsonAdapter<Player>() {
    /**
     * Positions in this list are the indices selectName returns and the when in fromJson matches
     * on; inserting or reordering a name without renumbering the branches sends values into the
     * wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "imageUrl", "fieldPosition", "internationalName", "translations", "countryCode", "age", "birthDate", "height", "weight", "clubId")

    /**
     * Each delegate is looked up once, here, so a type the Moshi instance cannot adapt makes
     * construction fail rather than a later parse; the last argument names the field in lookup
     * errors.
     */
    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val imageUrlAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")

    private val fieldPositionAdapter: JsonAdapter<PlayerFieldPosition?> =
        moshi.adapter(PlayerFieldPosition::class.java, emptySet(), "fieldPosition")

    private val internationalNameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "internationalName")

    private val translationsAdapter: JsonAdapter<PlayerTranslations> =
        moshi.adapter(PlayerTranslations::class.java, emptySet(), "translations")

    private val countryCodeAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "countryCode")

    /**
     * The boxed Int type lets a JSON null come back as null, so age, height and weight stay
     * optional instead of failing on a primitive.
     */
    private val ageAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "age")

    private val birthDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "birthDate")

    private val heightAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "height")

    private val weightAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "weight")

    private val clubIdAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "clubId")

    override fun toString(): String = "GeneratedJsonAdapter(Player)"

    override fun fromJson(reader: JsonReader): Player {
        // Every local starts null, so an absent optional key leaves its field null and an absent
        // required key is only noticed after endObject.
        var id: String? = null
        var imageUrl: String? = null
        var fieldPosition: PlayerFieldPosition? = null
        var internationalName: String? = null
        var translations: PlayerTranslations? = null
        var countryCode: String? = null
        var age: Int? = null
        var birthDate: Date? = null
        var height: Int? = null
        var weight: Int? = null
        var clubId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again, and the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside options are dropped together with their value, so extra fields
                    // in the response don't stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // A required key given an explicit null fails at once, before the rest of the
                // object is read: {"id": null} throws here, naming id.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> imageUrl = imageUrlAdapter.fromJson(reader)
                2 -> fieldPosition = fieldPositionAdapter.fromJson(reader)
                3 -> internationalName = internationalNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("internationalName", "internationalName", reader)
                4 -> translations = translationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("translations", "translations", reader)
                5 -> countryCode = countryCodeAdapter.fromJson(reader)
                6 -> age = ageAdapter.fromJson(reader)
                7 -> birthDate = birthDateAdapter.fromJson(reader)
                8 -> height = heightAdapter.fromJson(reader)
                9 -> weight = weightAdapter.fromJson(reader)
                10 -> clubId = clubIdAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Only id, internationalName and translations are checked here; an object with id and
        // translations but no internationalName gets through the loop and throws missingProperty
        // for internationalName at this point.
        return Player(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            imageUrl = imageUrl,
            fieldPosition = fieldPosition,
            internationalName = internationalName ?: throw Util.missingProperty("internationalName", "internationalName", reader),
            translations = translations ?: throw Util.missingProperty("translations", "translations", reader),
            countryCode = countryCode,
            age = age,
            birthDate = birthDate,
            height = height,
            weight = weight,
            clubId = clubId
        )
    }

    override fun toJson(writer: JsonWriter, value_: Player?) {
        if (value_ == null) {
            // A null Player is refused because this adapter writes non-null values only; nullable
            // positions need the adapter wrapped by the caller.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written, nullable ones too; whether a null field's name and value reach the
        // output depends on the writer's serializeNulls setting.
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("imageUrl")
        imageUrlAdapter.toJson(writer, value_.imageUrl)
        writer.name("fieldPosition")
        fieldPositionAdapter.toJson(writer, value_.fieldPosition)
        writer.name("internationalName")
        internationalNameAdapter.toJson(writer, value_.internationalName)
        writer.name("translations")
        translationsAdapter.toJson(writer, value_.translations)
        writer.name("countryCode")
        countryCodeAdapter.toJson(writer, value_.countryCode)
        writer.name("age")
        ageAdapter.toJson(writer, value_.age)
        writer.name("birthDate")
        birthDateAdapter.toJson(writer, value_.birthDate)
        writer.name("height")
        heightAdapter.toJson(writer, value_.height)
        writer.name("weight")
        weightAdapter.toJson(writer, value_.weight)
        writer.name("clubId")
        clubIdAdapter.toJson(writer, value_.clubId)
        writer.endObject()
    }
}
