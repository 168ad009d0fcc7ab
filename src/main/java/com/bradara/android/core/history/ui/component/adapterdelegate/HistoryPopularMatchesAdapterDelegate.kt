package com.bradara.android.core.history.ui.component.adapterdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.isVisible
import com.bradara.android.core.history.databinding.HistoryPopularMatchesRowBinding
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.utils.TextViewStyle
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryPopularMatchesViewModel
import com.bradara.android.core.history.ui.component.viewholder.popularmatch.HistoryPopularMatchesPagerAdapter
import com.bradara.android.core.history.ui.component.viewholder.popularmatch.HistoryPopularMatchesViewHolder
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

/**
 * The popular matches of a season as cards to swipe through.
 */
class HistoryPopularMatchesAdapterDelegate(
    private val theme: Theme,
    private val listener: HistoryPopularMatchesViewHolder.ShowAllMatchesClickListener?,
) : AbsListItemAdapterDelegate<HistoryPopularMatchesViewModel, Any, HistoryPopularMatchesViewHolder>() {

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) =
        item is HistoryPopularMatchesViewModel

    override fun onCreateViewHolder(parent: ViewGroup): HistoryPopularMatchesViewHolder =
        HistoryPopularMatchesViewHolder(
            HistoryPopularMatchesRowBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener,
        )

    override fun onBindViewHolder(
        item: HistoryPopularMatchesViewModel,
        viewHolder: HistoryPopularMatchesViewHolder,
        payloads: MutableList<Any>,
    ) {
        // The section's title (the popular matches page's title) above the cards, in the card title style.
        val typo = TextViewStyle.fromTextStyle(viewHolder.context, theme.typography.cardTitle)
        viewHolder.binding.historyPopularMatchesTitle.apply {
            typeface = typo.typeface
            textSize = typo.fontSize
            setTextColor(theme.colors.text.primary.toArgb())
            text = item.title()
            isVisible = item.title().isNotEmpty()
        }
        // A new pager adapter per bind, so a recycled row never shows the matches of another item.
        viewHolder.binding.viewPager.adapter = HistoryPopularMatchesPagerAdapter(item.matches, theme)
    }
}
