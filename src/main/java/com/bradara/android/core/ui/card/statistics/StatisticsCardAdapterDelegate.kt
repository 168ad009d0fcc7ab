/*
 * Shows a statistics view model in a list as a card that has a styled title and a view pager of
 * history statistics. The delegate claims any item that is a StatisticsViewModel. It inflates the
 * card layout by looking up the child views itself, and on every bind it styles the title from the
 * theme, sets a fresh pager adapter over the model's items and replaces the pager's swipe
 * listener.
 */
package com.bradara.android.core.ui.card.statistics

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.ui.graphics.toArgb
import androidx.viewbinding.ViewBindings
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.databinding.StatisticsCardRowBinding
import com.bradara.android.core.ui.card.statistics.viewholder.HistoryStatisticsPagerAdapter
import com.bradara.android.core.ui.card.statistics.viewholder.StatisticsCardViewHolder
import com.bradara.android.core.ui.card.statistics.viewholder.HistoryCarouselSwipeListener
import com.bradara.android.core.ui.card.statistics.viewmodel.StatisticsViewModel
import com.bradara.android.core.ui.view.WrapContentHeightViewPager
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.utils.TextViewStyle
import com.bradara.uel.R

/**
 * The theme is shared by every card this delegate binds and is also handed to each pager adapter.
 */
class StatisticsCardAdapterDelegate(val theme: Theme) :
    AbsListItemAdapterDelegate<StatisticsViewModel, Any, StatisticsCardViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup): StatisticsCardViewHolder {
        val binding = inflateStatisticsCard(parent)
        return StatisticsCardViewHolder(binding)
    }

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean = item is StatisticsViewModel

    /**
     * Payloads are ignored, so every bind restyles and rebinds the whole card.
     */
    override fun onBindViewHolder(
        item: StatisticsViewModel,
        viewHolder: StatisticsCardViewHolder,
        payloads: MutableList<Any>
    ) {
        bindStatisticsCard(item, viewHolder)
    }

    private fun bindStatisticsCard(statsViewModel: StatisticsViewModel, holder: StatisticsCardViewHolder) {
        // The card title typography is converted into a typeface and a font size for the classic
        // TextView.
        val typo =
            TextViewStyle.fromTextStyle(holder.context, theme.typography.cardTitle)
        holder.binding.historyStatsTitle.apply {
            typeface = typo.typeface
            textSize = typo.fontSize
            setTextColor(theme.colors.text.primary.toArgb())
            text = statsViewModel.title()
        }

        // A new adapter is created on every bind, so the pager always shows the current item's
        // statistics.
        val pagerAdapter = HistoryStatisticsPagerAdapter(statsViewModel.items(), theme)

        holder.binding.historyStatsViewPager.apply {
            setAdapter(pagerAdapter)
            val currentSectionId = statsViewModel.currentSectionId()
            val currentSectionName = statsViewModel.currentSectionName()
            // A recycled holder still holds the listener of its previous item.
            clearOnPageChangeListeners()
            // Swipe tracking needs both the section id and its name
            if (currentSectionId != null && currentSectionName != null) {
                // When either the section id or the section name is null, the pager is left with
                // no swipe listener at all.
                addOnPageChangeListener(HistoryCarouselSwipeListener(currentSectionId, currentSectionName))
            }
        }
    }

    private fun inflateStatisticsCard(parent: ViewGroup): StatisticsCardRowBinding {
        // The view is not attached here; the list attaches it itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.statistics_card_row, parent, false)
        // The layout's root is expected to be a CardView; any other root makes this cast throw.
        val root = view as CardView
        // missingId always names the first lookup that failed, so the error points at the title
        // and then at the pager.
        var missingId = R.id.history_stats_title
        val title = ViewBindings.findChildViewById<TextView>(view, R.id.history_stats_title)
        if (title != null) {
            missingId = R.id.history_stats_view_pager
            val pager = ViewBindings.findChildViewById<WrapContentHeightViewPager>(view, R.id.history_stats_view_pager)
            if (pager != null) {
                return StatisticsCardRowBinding(root, title, pager)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // A layout without either child view fails at once with the resource name in the message,
        // rather than failing later during binding.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
