/*
 * Turns a HistorySeasonsPickerViewModel list item into a season-picker row. onCreateViewHolder
 * inflates history_season_row, looks up its child views in turn and builds the binding and
 * HistorySeasonViewHolder. onBindViewHolder then refills the holder's inner season adapter and
 * wires the all-seasons text. The click listener is held weakly and read once for each holder
 * created.
 */
package com.bradara.android.core.history.ui.component.adapterdelegate

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.history.databinding.HistorySeasonRowBinding
import com.bradara.android.core.history.ui.component.view.viewmodel.HistorySeasonsPickerViewModel
import com.bradara.android.core.history.ui.component.viewholder.season.HistorySeasonViewHolder
import com.bradara.gaminghub.uclfantasy.business.FantasyUtils
import com.bradara.uel.R
import java.lang.ref.WeakReference

class HistorySeasonSelectorAdapterDelegate(allSeasonsClickListener: HistorySeasonViewHolder.ClickListener) :
    AbsListItemAdapterDelegate<HistorySeasonsPickerViewModel, Any, HistorySeasonViewHolder>() {

    /**
     * Held weakly so this delegate does not keep the listener alive; once it is collected, new
     * holders receive null.
     */
    private val clickListenerRef: WeakReference<HistorySeasonViewHolder.ClickListener> = WeakReference(allSeasonsClickListener)

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) =
        item is HistorySeasonsPickerViewModel

    override fun onCreateViewHolder(parent: ViewGroup): HistorySeasonViewHolder {
        val listener = clickListenerRef.get()
        val view = FantasyUtils.inflate(parent, R.layout.history_season_row, parent, false)
        // The root of history_season_row must be a CardView, or this cast throws
        // ClassCastException.
        val cardView = view as CardView
        // Binds the row by hand; a missing child view fails with its resource name.
        var missingId = R.id.history_season_picker_all_seasons
        val allSeasons = ViewBindings.findChildViewById<TextView>(view, R.id.history_season_picker_all_seasons)
        if (allSeasons != null) {
            missingId = R.id.history_season_picker_divider
            val divider = ViewBindings.findChildViewById<View>(view, R.id.history_season_picker_divider)
            if (divider != null) {
                missingId = R.id.history_season_picker_recycler_view
                val recyclerView =
                    ViewBindings.findChildViewById<RecyclerView>(view, R.id.history_season_picker_recycler_view)
                if (recyclerView != null) {
                    missingId = R.id.history_season_picker_title
                    // The title must exist, but it is not passed into the binding.
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.history_season_picker_title) != null) {
                        val binding = HistorySeasonRowBinding(divider, allSeasons, cardView, recyclerView)
                        return HistorySeasonViewHolder(binding, listener)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(
        item: HistorySeasonsPickerViewModel,
        viewHolder: HistorySeasonViewHolder,
        payloads: MutableList<Any>
    ) {
        val seasons = item.seasons
        val adapter = viewHolder.adapter
        // Cleared and refilled on every bind, so a recycled holder never shows an earlier item's
        // seasons; an empty seasons list leaves it empty.
        adapter.items.clear()
        adapter.items.addAll(seasons)
        adapter.notifyDataSetChanged()
        // Set again on each bind, replacing the click listener from this holder's previous bind.
        viewHolder.binding.historySeasonPickerAllSeasons.setOnClickListener {
            viewHolder.onAllSeasonsClick()
        }
    }
}
