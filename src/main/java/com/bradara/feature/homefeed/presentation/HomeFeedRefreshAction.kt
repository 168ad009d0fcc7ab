/*
 * Plain callback that asks the view model to refresh using the captured context, once per call.
 */
package com.bradara.feature.homefeed.presentation

import android.content.Context

internal class HomeFeedRefreshAction(
    private val viewModel: HomeFeedV2ViewModel,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        viewModel.refresh(context)
    }
}
