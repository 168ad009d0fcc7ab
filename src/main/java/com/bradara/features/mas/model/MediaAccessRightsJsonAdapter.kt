/*
 * Turns a media access rights entry between JSON and MediaAccessRights. status is required;
 * availableAt, hlsStreamUrl and mediaAssetId are optional. fromJson reads known keys into locals
 * and records in a bit mask which optional keys were present. When all three were present, it
 * calls the constructor directly. When any was missing, it calls Kotlin's defaults constructor by
 * reflection, passing the mask so that constructor fills in the absent ones. toJson writes all
 * four properties in the options order.
 */
package com.bradara.features.mas.model

import android.os.Parcelable
import com.bradara.feature.common.datamodels.general.Validatable
import com.bradara.feature.common.datamodels.general.Validator
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * The JSON form of MediaAccessRights, in the shape of the generated adapters. A property with a
 * default value takes it when its key is absent.
 */
class MediaAccessRightsJsonAdapter(moshi: Moshi) : JsonAdapter<MediaAccessRights>() {
    private val options: JsonReader.Options = JsonReader.Options.of("availableAt", "hlsStreamUrl", "mediaAssetId", "status")

    /**
     * Dates come from whatever Date adapter the given Moshi instance supplies.
     */
    private val availableAtAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "availableAt")

    private val hlsStreamUrlAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "hlsStreamUrl")

    private val mediaAssetIdAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "mediaAssetId")

    private val statusAdapter: JsonAdapter<Status> =
        moshi.adapter(Status::class.java, emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<MediaAccessRights>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MediaAccessRights)"

    override fun fromJson(reader: JsonReader): MediaAccessRights {
        var availableAt: Date? = null
        var hlsStreamUrl: String? = null
        var mediaAssetId: String? = null
        var status: Status? = null
        // Every bit starts set, meaning "use the default". Reading an optional key clears its bit
        // even when the value is null, so an explicit null overrides the default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    availableAt = availableAtAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    hlsStreamUrl = hlsStreamUrlAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    mediaAssetId = mediaAssetIdAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                // status clears no bit because it has no default. A null value fails here, and a
                // missing key fails below.
                3 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
            }
        }
        reader.endObject()
        // -8 is every bit set except bits 0 to 2, so it means all three optional keys were read
        // and no default is needed.
        if (mask == -8) {
            return MediaAccessRights(
                availableAt = availableAt,
                hlsStreamUrl = hlsStreamUrl,
                mediaAssetId = mediaAssetId,
                status = status ?: throw Util.missingProperty("status", "status", reader)
            )
        }
        // Example: with only mediaAssetId and status present, bit 2 is cleared and mask is -5.
        // Bits 0 and 1 stay set, so the constructor supplies availableAt and hlsStreamUrl. The
        // trailing int and marker parameter types are the ones Kotlin adds to a defaults
        // constructor.
        val localConstructor = constructorRef ?: MediaAccessRights::class.java.getDeclaredConstructor(
            Date::class.java,
            String::class.java,
            String::class.java,
            Status::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // The mask goes in as read, and the marker argument is passed as null.
        return localConstructor.newInstance(
            availableAt,
            hlsStreamUrl,
            mediaAssetId,
            status ?: throw Util.missingProperty("status", "status", reader),
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: MediaAccessRights?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("availableAt")
        availableAtAdapter.toJson(writer, value_.availableAt)
        writer.name("hlsStreamUrl")
        hlsStreamUrlAdapter.toJson(writer, value_.hlsStreamUrl)
        writer.name("mediaAssetId")
        mediaAssetIdAdapter.toJson(writer, value_.mediaAssetId)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
