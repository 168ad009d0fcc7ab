/*
 * Binds match form guide models to RecyclerView cards through the AdapterDelegates library.
 * isForViewType claims items that are MatchFormGuideModel, and onCreateViewHolder builds a card
 * with the delegate's theme fixed at creation. onBindViewHolder fills the card for each item. When
 * a card is recycled, its team names and logo loads are cleared so a reused card shows nothing
 * from the previous match.
 */
package com.bradara.android.core.ui.adapter

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.ui.card.FormGuideCardViewHolder
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.features.datacard.data.formguide.model.MatchFormGuideModel

/**
 * Adapter delegate for match form guide items.
 */

@StabilityInferred(parameters = 1)
class FormGuideAdapterDelegate(
    val theme: Theme
) : AbsListItemAdapterDelegate<MatchFormGuideModel, Any, FormGuideCardViewHolder>() {
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is MatchFormGuideModel
    }

    override fun onCreateViewHolder(parent: ViewGroup): FormGuideCardViewHolder {
        return FormGuideCardViewHolder.create(parent, theme)
    }

    override fun onBindViewHolder(
        item: MatchFormGuideModel,
        viewHolder: FormGuideCardViewHolder,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item)
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        // The library hands this delegate back the holders it created, so the cast to
        // FormGuideCardViewHolder matches.
        with((viewHolder as FormGuideCardViewHolder)) {
            binding.homeTeamName.text = null
            binding.awayTeamName.text = null

            homeTeamLoader?.clear(binding.homeTeamLogo)
            awayTeamLoader?.clear(binding.awayTeamLogo)
        }
    }
}
