/*
 * Converts BannerConfig to and from JSON with Moshi, giving each of the four nullable properties
 * its own adapter built once from the given Moshi. fromJson records in a bit mask which names
 * appeared. It then calls the primary constructor if all four did, or the reflective
 * default-argument constructor otherwise. toJson writes the same four names back in a fixed order.
 */
package com.bradara.feature.common.datamodels.general

import com.bradara.android.core.api.settings.model.ArticleBannerConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BannerConfigJsonAdapter(moshi: Moshi) : JsonAdapter<BannerConfig>() {
    /**
     * Option indexes 0 to 3 are the cases matched in fromJson, so reordering the names here means
     * changing those branches as well.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("adUnitIdFormat", "adUnitIdFormatByPhase", "articleConfig", "contextMapping")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "adUnitIdFormat")

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter<Map<String, String>?>(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "adUnitIdFormatByPhase")

    private val nullableListOfArticleBannerConfigAdapter: JsonAdapter<List<ArticleBannerConfig>?> = moshi.adapter<List<ArticleBannerConfig>?>(Types.newParameterizedType(List::class.java, ArticleBannerConfig::class.java), emptySet(), "articleConfig")

    private val nullableMapOfTypeStringAdapter: JsonAdapter<Map<CoreContent.Type, String>?> = moshi.adapter<Map<CoreContent.Type, String>?>(Types.newParameterizedType(Map::class.java, CoreContent.Type::class.java, String::class.java), emptySet(), "contextMapping")

    @Volatile
    private var constructorRef: Constructor<BannerConfig>? = null

    public override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("BannerConfig").append(')')
    }

    public override fun fromJson(reader: JsonReader): BannerConfig {
        var adUnitIdFormat: String? = null
        var adUnitIdFormatByPhase: Map<String, String>? = null
        var articleConfig: List<ArticleBannerConfig>? = null
        var contextMapping: Map<CoreContent.Type, String>? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null is accepted for every property and still clears its bit, so it
            // counts as present.
            when (reader.selectName(options)) {
                0 -> {
                    adUnitIdFormat = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    adUnitIdFormatByPhase = nullableMapOfStringStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    articleConfig = nullableListOfArticleBannerConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    contextMapping = nullableMapOfTypeStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // JSON do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all four bits cleared the mask is 0xfffffff0, meaning every property was given and
        // the primary constructor can be called directly.
        if (mask0 == 0xfffffff0.toInt()) {
            return BannerConfig(
                adUnitIdFormat = adUnitIdFormat,
                adUnitIdFormatByPhase = adUnitIdFormatByPhase,
                articleConfig = articleConfig,
                contextMapping = contextMapping,
            )
        }
        // Missing properties fall back to the defaults of the synthetic constructor.
        val localConstructor: Constructor<BannerConfig> = this.constructorRef
            ?: BannerConfig::class.java.getDeclaredConstructor(
                String::class.java,
                Map::class.java,
                List::class.java,
                Map::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Set bits tell the synthetic constructor which parameters to default. For example, JSON
        // with only adUnitIdFormat yields mask 0xfffffffe, so the other three take their declared
        // null defaults. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            adUnitIdFormat,
            adUnitIdFormatByPhase,
            articleConfig,
            contextMapping,
            mask0,
            null,
        )
    }

    /**
     * Writes all four names even when their values are null, passing the nulls to the nullable
     * adapters; a null BannerConfig itself is rejected.
     */
    public override fun toJson(writer: JsonWriter, value_: BannerConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("adUnitIdFormat")
        nullableStringAdapter.toJson(writer, value_.adUnitIdFormat)
        writer.name("adUnitIdFormatByPhase")
        nullableMapOfStringStringAdapter.toJson(writer, value_.adUnitIdFormatByPhase)
        writer.name("articleConfig")
        nullableListOfArticleBannerConfigAdapter.toJson(writer, value_.articleConfig)
        writer.name("contextMapping")
        nullableMapOfTypeStringAdapter.toJson(writer, value_.contextMapping)
        writer.endObject()
    }
}
