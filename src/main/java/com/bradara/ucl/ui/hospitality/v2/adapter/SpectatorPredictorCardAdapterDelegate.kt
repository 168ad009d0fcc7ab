/*
 * Lets the spectator adapter show predictor cards. It claims any list item that implements
 * SpectatorPredictorCardViewModel, builds its holder with the supplied theme, and passes the item
 * to that holder on bind.
 */
package com.bradara.ucl.ui.hospitality.v2.adapter

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.theme.compose.Theme
import com.bradara.ucl.ui.card.SpectatorPredictorCardViewHolder
import com.bradara.ucl.ui.card.SpectatorPredictorCardViewModel

@StabilityInferred(parameters = 0)
class SpectatorPredictorCardAdapterDelegate(
    val theme: Theme
) : AbsListItemAdapterDelegate<SpectatorPredictorCardViewModel, Any, SpectatorPredictorCardViewHolder>() {

    /**
     * Matches by interface, so any implementation, such as SpectatorPredictorCardViewModelImpl, is
     * accepted.
     */
    public override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean =
        item is SpectatorPredictorCardViewModel

    /**
     * Every new holder gets the same theme.
     */
    public override fun onCreateViewHolder(parent: ViewGroup) = SpectatorPredictorCardViewHolder.create(
        parent = parent,
        theme = theme
    )

    public override fun onBindViewHolder(
        item: SpectatorPredictorCardViewModel,
        viewHolder: SpectatorPredictorCardViewHolder,
        payload: MutableList<Any>
    ) {
        // Payloads are ignored, so every bind passes the whole item.
        viewHolder.bind(item)
    }
}
