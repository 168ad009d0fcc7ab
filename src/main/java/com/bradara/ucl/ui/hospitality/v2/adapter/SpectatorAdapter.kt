/*
 * Shows a mixed list of hospitality spectator cards in a RecyclerView by registering one delegate
 * per card type, most of them themed from the given CompetitionTheme. The superclass picks the
 * delegate that accepts each item and creates and binds holders through it. When a predictor card
 * holder is created, the adapter keeps a reference to it so that the hosting screen can call
 * onDestroyView on it. Only the most recently created predictor holder is kept. Recycled holders
 * that extend BaseViewHolder also get their own onViewRecycled hook.
 */
package com.bradara.ucl.ui.hospitality.v2.adapter

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.bradara.android.core.component.spectator.adapter.SpectatorBackgroundCardAdapterDelegate
import com.bradara.android.core.component.spectator.adapter.SpectatorMapsBackgroundCardAdapterDelegate
import com.bradara.android.core.component.spectator.adapter.SpectatorMatchCardAdapterDelegate
import com.bradara.android.core.component.spectator.adapter.SpectatorPhoneNumbersCardAdapterDelegate
import com.bradara.android.core.component.spectator.adapter.SpectatorScheduleCardAdapterDelegate
import com.bradara.android.core.component.spectator.adapter.SpectatorSimpleCardAdapterDelegate
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.ui.base.BaseViewHolder
import com.bradara.android.core.ui.feeditemdelegate.PresentedByDelegate
import com.bradara.ucl.ui.card.SpectatorPredictorCardViewHolder
import com.bradara.ucl.ui.card.delegates.MoreOrLessAdapterDelegate
import com.bradara.ucl.ui.view.match.UclMatchViewTheme

@StabilityInferred(parameters = 0)
class SpectatorAdapter(
    competitionTheme: CompetitionTheme
) : ListDelegationAdapter<List<Any>>() {

    /**
     * Null until a predictor holder is created, and each new one replaces the previous reference.
     */
    private var predictorCardViewHolder: SpectatorPredictorCardViewHolder? = null

    init {
        // The order of registration sets each delegate's view type index.
        delegatesManager.addDelegate(SpectatorMatchCardAdapterDelegate(UclMatchViewTheme.HOSPITALITY, competitionTheme))
        delegatesManager.addDelegate(SpectatorSimpleCardAdapterDelegate())
        delegatesManager.addDelegate(SpectatorBackgroundCardAdapterDelegate())
        delegatesManager.addDelegate(SpectatorMapsBackgroundCardAdapterDelegate())
        delegatesManager.addDelegate(SpectatorScheduleCardAdapterDelegate())
        delegatesManager.addDelegate(SpectatorPredictorCardAdapterDelegate(competitionTheme.theme))
        delegatesManager.addDelegate(SpectatorPhoneNumbersCardAdapterDelegate())
        delegatesManager.addDelegate(PresentedByDelegate(competitionTheme.panenka))
        delegatesManager.addDelegate(MoreOrLessAdapterDelegate(competitionTheme.theme))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        super.onCreateViewHolder(parent, viewType).also { viewHolder ->
            if (viewHolder is SpectatorPredictorCardViewHolder) {
                // The holder is recorded only when it is created, not when it is bound.
                predictorCardViewHolder = viewHolder
            }
        }

    // Releases the predictor card's resources when the hosting view is destroyed
    fun onDestroyView() {
        // Does nothing if no predictor card holder has been created yet.
        predictorCardViewHolder?.onDestroyView()
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)

        // Only BaseViewHolder subclasses get this extra call, and other holders receive just the
        // superclass handling.
        if (holder is BaseViewHolder) {
            holder.onViewRecycled()
        }
    }

}
