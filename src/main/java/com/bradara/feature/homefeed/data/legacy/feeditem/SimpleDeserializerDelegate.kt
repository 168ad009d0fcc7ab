/*
 * Decodes the teaser JSON with a Moshi adapter for a given class and keeps the result only if it
 * is a BaseTeaser, so one delegate can serve several types.
 */
package com.bradara.feature.homefeed.data.legacy.feeditem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.bradara.feature.common.datamodels.general.BaseTeaser
import com.bradara.feature.common.datamodels.general.FeedItemTeaser.Type
import kotlinx.serialization.json.JsonElement

class SimpleDeserializerDelegate(private val teaserClass: Class<*>?, vararg supportedTypes: Type) : AbstractDeserializerDelegate(*supportedTypes) {
    override fun createTeaser(moshi: Moshi, teaserJson: JsonElement, type: Type?): BaseTeaser? {
        @Suppress("UNCHECKED_CAST")
        val jsonAdapter : JsonAdapter<Any?> = moshi.adapter(teaserClass) as JsonAdapter<Any?>
        try {
            val teaser = jsonAdapter.fromJson(teaserJson.toString())
            // A decoded value that is null or not a BaseTeaser gives null.
            if (teaser is BaseTeaser) {
                return teaser
            }
        } catch (e: Throwable) {
            // Any decoding error, including Errors, is printed and turned into a null teaser.
            e.printStackTrace()
        }
        return null
    }
}
