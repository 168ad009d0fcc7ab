/*
 * Maps SPECTATOR_NOT_OPTED_IN feed items to a new, empty SpectatorNotOptedInTeaser, ignoring the
 * JSON, type and subType.
 */
package com.bradara.feature.homefeed.data.legacy.deserializer

import com.squareup.moshi.Moshi
import com.bradara.feature.common.datamodels.general.BaseTeaser
import com.bradara.feature.common.datamodels.general.FeedItemTeaser.SubType
import com.bradara.feature.common.datamodels.general.FeedItemTeaser.Type
import com.bradara.feature.homefeed.data.legacy.feeditem.AbstractDeserializerDelegate
import com.bradara.feature.homefeed.data.legacy.teasers.SpectatorNotOptedInTeaser
import kotlinx.serialization.json.JsonElement

class SpectatorNotOptedInDeserializerDelegate : AbstractDeserializerDelegate(Type.SPECTATOR_NOT_OPTED_IN) {
    /**
     * Overriding parseTeaser means a missing teaser element still yields a teaser, unlike the base
     * behaviour, which returns null.
     */
    override fun parseTeaser(moshi: Moshi, element: JsonElement?, type: Type?, subType: SubType?): BaseTeaser? {
        return SpectatorNotOptedInTeaser()
    }

    override fun createTeaser(moshi: Moshi, teaserJson: JsonElement, type: Type?): BaseTeaser? {
        return SpectatorNotOptedInTeaser()
    }
}
