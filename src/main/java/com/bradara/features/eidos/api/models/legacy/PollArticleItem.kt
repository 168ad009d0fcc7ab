package com.bradara.features.eidos.api.models.legacy

import com.bradara.features.eidos.api.repository.polls.StoredPollData

/**
 * Poll article block that wraps the stored poll data from the polls repository.
 */
data class PollArticleItem(
    val pollCardData: StoredPollData,
) : ArticleItem(ArticleItem.Type.POLL)
