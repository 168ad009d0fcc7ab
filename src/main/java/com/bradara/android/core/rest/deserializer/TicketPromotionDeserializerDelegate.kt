/*
 * Maps the ticket-promotion feed type to a teaser. Both parse paths ignore the JSON and the
 * subtype and return a new empty teaser.
 */
package com.bradara.android.core.rest.deserializer

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.bradara.android.core.rest.feeditem.AbstractDeserializerDelegate
import com.bradara.android.core.rest.model.feeditem.BaseTeaser
import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser
import com.bradara.android.core.rest.model.feeditem.TicketionPromotionTeaser

@StabilityInferred(parameters = 0)
class TicketPromotionDeserializerDelegate : AbstractDeserializerDelegate(FeedItemTeaser.Type.TICKET_PROMOTION) {

    override fun parseTeaser(context: JsonDeserializationContext, teaserJson: JsonElement, type: FeedItemTeaser.Type, subType: FeedItemTeaser.SubType?): BaseTeaser {
        return TicketionPromotionTeaser()
    }

    /**
     * Even a null JSON element produces a teaser, so this type never drops out of the feed for
     * lack of content.
     */
    override fun parseNullableTeaser(context: JsonDeserializationContext, teaserJson: JsonElement?, type: FeedItemTeaser.Type, subType: FeedItemTeaser.SubType?): BaseTeaser {
        return TicketionPromotionTeaser()
    }

}
