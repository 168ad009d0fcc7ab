/*
 * Binds search results into RecyclerView rows styled from a Theme and reports taps to a listener.
 * onCreateViewHolder inflates the row layout and wraps it in a holder that keeps its view binding.
 * onBindViewHolder fills the title and subtitle from each result's structured formatting, colours
 * the pin marker and installs a click handler that passes on the description and place id.
 * searchItems is a var that getItemCount and onBindViewHolder read at call time.
 */
package com.bradara.feature.map.presentation.views.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.recyclerview.widget.RecyclerView
import com.bradara.feature.core.panenka.applyTextStyle
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.map.databinding.SearchResultItemBinding
import com.bradara.feature.map.data.search.dto.SearchResult
import com.bradara.feature.map.presentation.extensions.tintDrawable
import com.bradara.uel.R

class SearchResultAdapter(
    var searchItems: List<SearchResult>,
    listener: SearchResultFragment,
    private val theme: Theme
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The fragment is stored under the interface type, so the adapter relies only on
     * onSearchItemSelected.
     */
    val listener: OnSearchItemListener = listener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.search_result_item, parent, false)
        return SearchResultViewHolder(view)
    }

    override fun getItemCount(): Int {
        return searchItems.count()
    }

    inner class SearchResultViewHolder(val rootView: View) :
        RecyclerView.ViewHolder(rootView) {

        /**
         * The binding is created once per holder and reused each time the holder is rebound to
         * another position.
         */
        val binding = SearchResultItemBinding.bind(rootView)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder never creates any other holder type.
        val view = viewHolder as SearchResultViewHolder
        val item = searchItems[position]
        view.apply {
            binding.title.text = item.structuredFormatting.mainText
            binding.title.applyTextStyle(theme.typography.titleStyle)
            binding.title.setTextColor(theme.colors.neutrals.primary01.toArgb())

            binding.subtitle.text = item.structuredFormatting.secondaryText
            binding.subtitle.applyTextStyle(theme.typography.subtitleStyle)
            binding.subtitle.setTextColor(theme.colors.neutrals.primary02.toArgb())

            binding.searchMarker.setImageResource(R.drawable.pin)
            binding.searchMarker.setColorFilter(theme.colors.brand.interactionCompl.toArgb())
            binding.searchMarker.background.tintDrawable(theme.colors.brand.interaction.toArgb(), false)

            // The click listener is reset on every bind, so a recycled row reports the item it
            // currently shows, not the one it was first bound to.
            rootView.setOnClickListener {
                listener.onSearchItemSelected(
                    description = item.description.orEmpty(),
                    placeId = item.placeId,
                )
            }
        }
    }

    interface OnSearchItemListener {
        fun onSearchItemSelected(description: String, placeId: String)
    }
}
