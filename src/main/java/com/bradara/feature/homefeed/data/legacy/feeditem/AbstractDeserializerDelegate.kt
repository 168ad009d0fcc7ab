package com.bradara.feature.homefeed.data.legacy.feeditem

import com.squareup.moshi.Moshi
import com.bradara.feature.common.datamodels.general.BaseTeaser
import com.bradara.feature.common.datamodels.general.FeedItemTeaser.SubType
import com.bradara.feature.common.datamodels.general.FeedItemTeaser.Type
import kotlinx.serialization.json.JsonElement

/**
 * Base for per-type teaser parsers that a feed item deserializer looks up by the types listed
 * here.
 */
abstract class AbstractDeserializerDelegate(vararg supportedTypes: Type) {
    /**
     * Keeps the types in the order they were passed.
     */
    val supportedTypes: List<Type> = listOf(*supportedTypes)
    abstract fun createTeaser(moshi: Moshi, teaserJson: JsonElement, type: Type?): BaseTeaser?
    open fun parseTeaser(moshi: Moshi, element: JsonElement?, type: Type?, subType: SubType?): BaseTeaser? {
        // A missing teaser element skips createTeaser and yields null unless a subclass overrides
        // this method.
        if (element != null) {
            return createTeaser(moshi, element, type)
        }
        return null
    }
}
