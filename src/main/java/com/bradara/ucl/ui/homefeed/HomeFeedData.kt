/*
 * Wraps the list of teasers that make up the home feed.
 */
package com.bradara.ucl.ui.homefeed

import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser

data class HomeFeedData(
    val items: List<FeedItemTeaser>
)
