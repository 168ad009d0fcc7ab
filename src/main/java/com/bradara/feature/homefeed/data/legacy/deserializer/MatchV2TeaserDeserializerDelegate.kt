package com.bradara.feature.homefeed.data.legacy.deserializer

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.bradara.feature.common.datamodels.general.BaseTeaser
import com.bradara.feature.common.datamodels.general.FeedItemTeaser.Type
import com.bradara.feature.homefeed.data.legacy.feeditem.AbstractDeserializerDelegate
import com.bradara.feature.homefeed.data.legacy.teasers.MatchV2Teaser
import com.bradara.feature.match.api.model.Match
import kotlinx.serialization.json.JsonElement
import java.io.IOException

class MatchV2TeaserDeserializerDelegate : AbstractDeserializerDelegate(Type.MATCH) {

    /**
     * Reads the teaser JSON as a match of the match API. JSON that parses to null or fails to
     * parse gives no teaser.
     */
    override fun createTeaser(moshi: Moshi, teaserJson: JsonElement, type: Type?): BaseTeaser? {
        return try {
            moshi.adapter(Match::class.java).fromJson(teaserJson.toString())?.let { MatchV2Teaser(it) }
        } catch (e: JsonDataException) {
            e.printStackTrace()
            null
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}
