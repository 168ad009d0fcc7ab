/*
 * Turns GAMING and GAMING_RAIL feed items into empty GameCardTeaser objects, deciding only from
 * type and subType and never reading the teaser JSON.
 */
package com.bradara.feature.homefeed.data.legacy.deserializer

import com.squareup.moshi.Moshi
import com.bradara.feature.common.datamodels.general.BaseTeaser
import com.bradara.feature.common.datamodels.general.FeedItemTeaser.SubType
import com.bradara.feature.common.datamodels.general.FeedItemTeaser.Type
import com.bradara.feature.common.datamodels.general.FeedItemTeaser.Type.GAMING
import com.bradara.feature.common.datamodels.general.FeedItemTeaser.Type.GAMING_RAIL
import com.bradara.feature.homefeed.data.legacy.feeditem.AbstractDeserializerDelegate
import com.bradara.feature.homefeed.data.legacy.teasers.GameCardTeaser
import kotlinx.serialization.json.JsonElement

class GamingTeaserDeserializerDelegate : AbstractDeserializerDelegate(
        GAMING,
        GAMING_RAIL
    ) {
    /**
     * Overrides the base method, so a null element still yields a teaser and createTeaser is not
     * called on this path.
     */
    override fun parseTeaser(
        moshi: Moshi,
        element: JsonElement?,
        type: Type?,
        subType: SubType?
    ): BaseTeaser? {
        when (type) {
            GAMING_RAIL -> return GameCardTeaser()
            GAMING -> {
                // For GAMING, only GOTW_HOME_CARD and POTW_HOME_CARD give a GameCardTeaser; for
                // example GAMING with POTW_HOME_CARD gives one, while a null or any other subType
                // gives null.
                return if (subType == null) {
                    null
                } else {
                    when (subType) {
                        SubType.GOTW_HOME_CARD, SubType.POTW_HOME_CARD -> GameCardTeaser()
                        else -> null
                    }
                }
            }
            else -> {}
        }
        // Reached for any type other than the two registered ones.
        return null
    }

    override fun createTeaser(moshi: Moshi, teaserJson: JsonElement, type: Type?): BaseTeaser? {
        // Returns null for every input, so only parseTeaser produces teasers from this delegate.
        return null
    }
}
