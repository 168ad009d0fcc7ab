/*
 * Returns the id of the feed item at an index, read from the list's current value.
 */
package com.bradara.gaminghub.predictor.core.screens.predictions

import androidx.compose.runtime.State

internal class MatchDayFeedKey(
    private val feedList: State<List<FeedItem>>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = feedList.value[index].id
}
