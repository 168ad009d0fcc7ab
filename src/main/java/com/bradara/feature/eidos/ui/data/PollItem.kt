/*
 * Wraps a poll card UI model, named by its fully qualified class, as an article item.
 */
package com.bradara.feature.eidos.ui.data

import com.bradara.feature.eidos.ui.components.poll.PollCardUiModel

data class PollItem(
    val pollDetail: com.bradara.feature.eidos.ui.components.poll.PollCardUiModel,
    val competitionId: String
) : ArticleItem()
