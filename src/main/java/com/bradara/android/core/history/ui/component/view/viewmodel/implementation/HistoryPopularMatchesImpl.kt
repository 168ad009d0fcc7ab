/*
 * Holds a popular matches section: its view usage, title, optional subtitle and list of match view
 * models, each returned by a matching getter. Instances are meant to come from the companion
 * create, which rejects sections that would show nothing.
 */
package com.bradara.android.core.history.ui.component.view.viewmodel.implementation

import android.text.TextUtils

import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryMatchViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryPopularMatchesViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryPopularMatchesViewModel.ViewUsage

class HistoryPopularMatchesImpl(
    private val viewUsage: ViewUsage,
    private val title: String,
    private val subtitle: String?,
    private val items: List<HistoryMatchViewModel>
) :
    HistoryPopularMatchesViewModel {

    override fun title(): String = title

    /**
     * The optional subtitle doubles as the call-to-action text, so a null subtitle means no CTA
     * text.
     */
    override fun ctaText(): String? = subtitle

    override fun getViewUsage(): ViewUsage = viewUsage

    override fun getMatches(): List<HistoryMatchViewModel> = items

    companion object {

        fun create(
            viewUsage: ViewUsage,
            title: String,
            subtitle: String?,
            items: List<HistoryMatchViewModel>
        ): HistoryPopularMatchesImpl? {
            // Returns null when there are no matches or the title is empty; for example, title
            // "Classics" with zero items gives null, and title "" with three items also gives
            // null.
            return if (items.isNotEmpty() && !TextUtils.isEmpty(title)) {
                HistoryPopularMatchesImpl(viewUsage, title, subtitle, items)
            } else null
        }
    }
}
