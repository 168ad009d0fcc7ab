/*
 * Maps an optional feed teaser to an editor's pick view model titled with a localized string
 * resource.
 */
package com.bradara.android.core.history.service

import android.content.Context
import android.text.TextUtils
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryEditorsPickViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistoryEditorsPickImpl
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.uel.R

internal class EditorsPickMapper(private val context: Context) : (FeedItemTeaser?) -> HistoryEditorsPickViewModel? {

    override fun invoke(feedItemTeaser: FeedItemTeaser?): HistoryEditorsPickViewModel? {
        val title = context.getString(R.string.core_History_EditorPick_Title)

        // Both parts are required: a null teaser, or a title resource that resolves to an empty
        // string, gives null instead of a card.
        return if (feedItemTeaser != null && !TextUtils.isEmpty(title)) {
            HistoryEditorsPickImpl(
                    feedItemTeaser,
                    title
            )
        } else {
            null
        }
    }

}
