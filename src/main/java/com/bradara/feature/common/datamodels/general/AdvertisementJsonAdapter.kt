/*
 * Reads and writes an Advertisement as a JSON object with six optional keys, each read through its
 * own adapter. fromJson walks the object's keys, stores each value and clears that key's bit in an
 * int mask. When all six keys were present it calls the primary constructor. Otherwise it calls
 * Kotlin's defaults constructor, looked up once through reflection and cached, and passes the mask
 * so that each absent key takes its default. toJson writes the six keys in a fixed order and needs
 * a non-null value.
 */
package com.bradara.feature.common.datamodels.general

import com.bradara.android.core.api.settings.model.Sponsor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The JSON form of Advertisement, in the shape of the generated adapters. A property with a
 * default value takes it when its key is absent.
 */
class AdvertisementJsonAdapter(moshi: Moshi) : JsonAdapter<Advertisement>() {
    /**
     * The position of each name here is the index that selectName returns, and it sets the branch
     * number and the mask bit in fromJson. A new key needs an entry here, a matching branch and
     * bit, and a new value for the all-present constant.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("competitionTrackingName", "competitionTrackingCode", "mixedCompetitionsTrackingName", "creativeNameSponsorTracking", "sponsors", "bannerConfig")

    /**
     * The String, Map and BannerConfig adapters come from the Moshi instance passed in and have no
     * qualifier annotations. The last argument only names the property in error messages.
     */
    private val competitionTrackingNameAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "competitionTrackingName")

    private val competitionTrackingCodeAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "competitionTrackingCode")

    private val mixedCompetitionsTrackingNameAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "mixedCompetitionsTrackingName")

    private val creativeNameSponsorTrackingAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "creativeNameSponsorTracking")

    /**
     * The sponsors are keyed by name, the same names that Content's sponsor lists refer to.
     */
    private val sponsorsAdapter: JsonAdapter<Map<String, Sponsor>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Sponsor::class.java), emptySet(), "sponsors")

    private val bannerConfigAdapter: JsonAdapter<BannerConfig?> =
        moshi.adapter(BannerConfig::class.java, emptySet(), "bannerConfig")

    /**
     * The reflective constructor lookup is cached across calls. A race between threads can only
     * repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Advertisement>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Advertisement)"

    override fun fromJson(reader: JsonReader): Advertisement {
        var competitionTrackingName: String? = null
        var competitionTrackingCode: String? = null
        var mixedCompetitionsTrackingName: String? = null
        var creativeNameSponsorTracking: String? = null
        var sponsors: Map<String, Sponsor>? = null
        var bannerConfig: BannerConfig? = null
        // -1 has every bit set. Reading key i clears bit i, and each bit still set tells the
        // defaults constructor to use that parameter's default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns -1 for a name that is not in options. That name and its whole value are then
            // skipped, so unknown keys never fail the read.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null is stored and still clears the bit. Here that gives the
                // same null as the default, and the same holds for every key of this class.
                0 -> {
                    competitionTrackingName = competitionTrackingNameAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    competitionTrackingCode = competitionTrackingCodeAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    mixedCompetitionsTrackingName = mixedCompetitionsTrackingNameAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    creativeNameSponsorTracking = creativeNameSponsorTrackingAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    sponsors = sponsorsAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    bannerConfig = bannerConfigAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }
            }
        }
        reader.endObject()
        // -64 is ~63, which means bits 0 to 5 are all cleared. For example, if all six keys appear
        // the mask goes -1 → -2 → -4 → … → -64, and the plain constructor is enough.
        if (mask == -64) {
            return Advertisement(
                competitionTrackingName = competitionTrackingName,
                competitionTrackingCode = competitionTrackingCode,
                mixedCompetitionsTrackingName = mixedCompetitionsTrackingName,
                creativeNameSponsorTracking = creativeNameSponsorTracking,
                sponsors = sponsors,
                bannerConfig = bannerConfig
            )
        }
        // The constructor looked up here is the defaults constructor: the six property types, then
        // the int mask, then the DefaultConstructorMarker.
        val localConstructor = constructorRef ?: Advertisement::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Map::class.java,
            BannerConfig::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // The trailing null fills the marker parameter. Values stay null for absent keys, and the
        // mask makes the constructor apply the defaults for them.
        return localConstructor.newInstance(
            competitionTrackingName,
            competitionTrackingCode,
            mixedCompetitionsTrackingName,
            creativeNameSponsorTracking,
            sponsors,
            bannerConfig,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Advertisement?) {
        // A null Advertisement is rejected here, not written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six keys are written in declaration order. A null property goes through its adapter,
        // which writes JSON null unless the writer drops null values together with their names.
        writer.beginObject()
        writer.name("competitionTrackingName")
        competitionTrackingNameAdapter.toJson(writer, value_.competitionTrackingName)
        writer.name("competitionTrackingCode")
        competitionTrackingCodeAdapter.toJson(writer, value_.competitionTrackingCode)
        writer.name("mixedCompetitionsTrackingName")
        mixedCompetitionsTrackingNameAdapter.toJson(writer, value_.mixedCompetitionsTrackingName)
        writer.name("creativeNameSponsorTracking")
        creativeNameSponsorTrackingAdapter.toJson(writer, value_.creativeNameSponsorTracking)
        writer.name("sponsors")
        sponsorsAdapter.toJson(writer, value_.sponsors)
        writer.name("bannerConfig")
        bannerConfigAdapter.toJson(writer, value_.bannerConfig)
        writer.endObject()
    }
}
