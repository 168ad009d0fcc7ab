/*
 * Renders HistoryStandingsCardViewModel items as cards with a title and a ViewPager of standings
 * pages. onCreateViewHolder inflates history_standings_card and checks its children before
 * building the binding. onBindViewHolder sets the title, installs a fresh
 * HistoryStandingsPagerAdapter for item.items and attaches a swipe-tracking listener.
 */
package com.bradara.android.core.history.ui.component.adapterdelegate

import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.history.databinding.HistoryStandingsCardBinding
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryStandingsCardViewModel
import com.bradara.android.core.history.ui.component.viewholder.standing.HistoryStandingsCardViewHolder
import com.bradara.android.core.history.ui.component.viewholder.standing.HistoryStandingsPagerAdapter
import com.bradara.feature.core.tracking.SwipeTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.gaminghub.uclfantasy.business.FantasyUtils
import com.bradara.uel.R

class HistoryStandingsCardAdapterDelegate :
    AbsListItemAdapterDelegate<HistoryStandingsCardViewModel, Any, HistoryStandingsCardViewHolder>() {

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) =
        item is HistoryStandingsCardViewModel

    override fun onCreateViewHolder(parent: ViewGroup): HistoryStandingsCardViewHolder {
        val view = FantasyUtils.inflate(parent, R.layout.history_standings_card, parent, false)
        // The layout root must be a CardView or this cast throws ClassCastException.
        val cardView = view as CardView
        // Binds the card by hand; a missing child view fails with its resource name.
        var missingId = R.id.history_standings_title
        val title = ViewBindings.findChildViewById<TextView>(view, R.id.history_standings_title)
        if (title != null) {
            missingId = R.id.history_standings_view_pager
            val viewPager = ViewBindings.findChildViewById<ViewPager>(view, R.id.history_standings_view_pager)
            if (viewPager != null) {
                val binding = HistoryStandingsCardBinding(cardView, title, viewPager)
                return HistoryStandingsCardViewHolder(binding)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(
        item: HistoryStandingsCardViewModel,
        viewHolder: HistoryStandingsCardViewHolder,
        payloads: MutableList<Any>
    ) {
        viewHolder.binding.let {
            it.historyStandingsTitle.text = item.title
            it.historyStandingsViewPager.apply {
                // A new pager adapter is built on every bind, so a recycled card never shows the
                // previous item's pages.
                adapter = HistoryStandingsPagerAdapter(item.items)
                val attributes = HashMap<String, String>()
                // The same label is used as this attribute and as the definition's second
                // argument, so both report one interaction name.
                attributes["history_interaction"] = "Swipe carousel - Season standings"
                val definition = SwipeTrackingDefinition(
                    "history_carousel",
                    "Swipe carousel - Season standings",
                    "history",
                    "history",
                    extraMetadata = attributes
                )
                // A recycled card still holds the listener of its previous bind.
                clearOnPageChangeListeners()
                // The listener comes from GlobalTrackerHelper.Swipe for this definition, so page
                // changes on this pager are reported to tracking.
                addOnPageChangeListener(GlobalTrackerHelper.Swipe.getViewPagerOnPageChangeListener(definition))
            }
        }
    }
}
