/*
 * Binds recent searches into a RecyclerView. Each row is inflated from recent_search_item and
 * styled with the theme's body type and primary text colour. A tap on a row hands its name and
 * place id to OnRecentSearchListener.
 */
package com.bradara.feature.map.presentation.views.search.recent

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.recyclerview.widget.RecyclerView
import com.bradara.feature.core.panenka.applyTextStyle
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.map.databinding.RecentSearchItemBinding
import com.bradara.uel.R

/**
 * Rows of the recent searches: each pair holds the name shown and the place id it opens.
 */
class RecentSearchAdapter(
    private val searches: List<Pair<String, String>>,
    val listener: OnRecentSearchListener,
    private val theme: Theme
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.recent_search_item, parent, false)
        return RecentSearchViewHolder(view)
    }

    override fun getItemCount(): Int = searches.count()

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as RecentSearchViewHolder
        // The first value of the pair is the name shown, and the second is the place id passed on
        // when the row is tapped.
        val (name, placeId) = searches[position]
        holder.binding.title.text = name
        holder.binding.title.applyTextStyle(theme.typography.body)
        holder.binding.title.setTextColor(theme.colors.text.primary.toArgb())
        // The click listener is set again on each bind. A recycled row then reports the item it
        // currently shows, not the one it showed before.
        holder.rootView.setOnClickListener {
            listener.onRecentSearchClick(name, placeId)
        }
    }

    inner class RecentSearchViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        val binding = RecentSearchItemBinding.bind(rootView)
    }

    interface OnRecentSearchListener {
        /**
         * Receives the name and place id of the tapped row.
         */
        fun onRecentSearchClick(name: String, placeId: String)
    }
}
