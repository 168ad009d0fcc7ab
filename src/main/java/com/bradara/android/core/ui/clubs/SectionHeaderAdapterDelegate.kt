/*
 * Renders the section header rows of a clubs grid list. A header item is claimed by a type check,
 * and its view holder wraps an inflated binding that contains a ComposeView. Binding replaces that
 * view's content with a themed Text that shows the header title.
 */
package com.bradara.android.core.ui.clubs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.bradara.android.core.ui.base.BaseViewHolder
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Adapter delegate for the section header items.
 **/
class SectionHeaderAdapterDelegate(
    private val theme: Theme
) : AdapterDelegate<List<ClubsGridItem>>() {

    /**
     * Claims a position only when the item there is a ClubsGridSectionHeader, and the casts in
     * onBindViewHolder depend on this match.
     */
    override fun isForViewType(items: List<ClubsGridItem>, position: Int): Boolean {
        return items[position] is ClubsGridSectionHeader
    }

    override fun onBindViewHolder(
        items: List<ClubsGridItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val sectionHolder = holder as SectionHeaderViewHolder
        val headerItem = items[position] as ClubsGridSectionHeader
        // setContent runs on every bind, so a recycled holder shows the new item's title instead
        // of the old one.
        sectionHolder.binding.composeView.setContent {
            ProvideUefaTheme(theme) {
                // Only position 0 gets top padding. A header at position 0 is inset by
                // contentPadding on top, while a header at position 5 gets 0.dp.
                Text(
                    text = headerItem.title,
                    modifier = Modifier.padding(
                        start = UefaTheme.sizes.spacing.contentPadding,
                        top = if (position == 0) UefaTheme.sizes.spacing.contentPadding else 0.dp
                    ),
                    color = UefaTheme.colors.text.primary,
                    style = UefaTheme.typography.sectionTitle
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = com.bradara.android.core.databinding.TeamGridHeaderViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SectionHeaderViewHolder(binding)
    }

    class SectionHeaderViewHolder(
        val binding: com.bradara.android.core.databinding.TeamGridHeaderViewBinding
    ) :
        BaseViewHolder(binding.root)
}
