/*
 * Turns a match teaser's JSON into a match wrapper for the feed. It re-serialises the Gson tree to
 * text, parses that with Moshi into a Match, then builds a data model and a wrapper. A null from
 * any stage, or an IOException, yields no teaser.
 */
package com.bradara.android.core.rest.deserializer

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.bradara.android.core.api.MoshiFactory
import com.bradara.android.core.api.match.model.Match
import com.bradara.android.core.component.data.MatchDataModelImpl
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.rest.feeditem.AbstractDeserializerDelegate
import com.bradara.android.core.rest.model.feeditem.BaseTeaser
import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser

import java.io.IOException

@StabilityInferred(parameters = 0)
class MatchV2TeaserDeserializerDelegate : AbstractDeserializerDelegate(FeedItemTeaser.Type.MATCH_V2) {

    override fun parseTeaser(context: JsonDeserializationContext, teaserJson: JsonElement, type: FeedItemTeaser.Type, subType: FeedItemTeaser.SubType?): BaseTeaser? {
        return try {
            // Gson's element is written back to a string because the Moshi adapter reads text
            // rather than a Gson tree.
            MoshiFactory.moshi.adapter(Match::class.java).fromJson(teaserJson.toString())?.let { match ->
                MatchDataModelImpl.create(match = match)?.let { dataModel ->
                    MatchWrapper.create(null, dataModel)
                }
            }
        } catch (e: IOException) {
            // Only IOException is caught here. The failure is printed and the teaser is dropped by
            // returning null.
            e.printStackTrace()
            null
        }
    }

}
