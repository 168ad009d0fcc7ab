package com.bradara.feature.homefeed.presentation

import android.content.Context

/**
 * Load the data to be used to render the feed.
 *
 * @receiver HomeFeedV2ViewModel
 * @param context: a context passed on to the cards service
 */
suspend fun HomeFeedV2ViewModel.loadData(context: Context) {
    // isExampleFeed is read from the view model and passed to the service unchanged.
    cardsUiService.loadData(context, isExampleFeed)
}
