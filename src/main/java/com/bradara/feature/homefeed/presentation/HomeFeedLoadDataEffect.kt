/*
 * Suspending effect that asks the view model to load feed data with the stored context; the scope
 * is unused.
 */
package com.bradara.feature.homefeed.presentation

import android.content.Context
import kotlinx.coroutines.CoroutineScope

internal class HomeFeedLoadDataEffect(
    private val viewModel: HomeFeedV2ViewModel,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadData(context)
    }
}
