/*
 * A feed row kind paired with an optional match; the id built by create serves as the lazy list's
 * stable key.
 */
package com.bradara.gaminghub.predictor.core.screens.predictions

import com.bradara.gaminghub.predictor.core.model.MatchWithData

internal data class FeedItem(
    val id: String,
    val type: FeedItemType = FeedItemType.MATCH,
    val match: MatchWithData? = null,
) {

    companion object {
        /**
         * The id joins type and match id, e.g. "MATCH42"; a row without a match gets e.g.
         * "BANNERnull".
         */
        fun create(type: FeedItemType = FeedItemType.MATCH, data: MatchWithData? = null) = FeedItem(
            id = "$type${data?.match?.id}",
            type = type,
            match = data,
        )
    }
}
