/*
 * Shows a fixed list of top-performer items in a RecyclerView. Every row is bound with the same
 * click listener, competition id and theme.
 */
package com.bradara.android.core.ui.card.topPerformance.listItem

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bradara.android.core.theme.compose.Theme

class TopPerformerRecyclerAdapter(
    private val data: List<TopPerformerItemViewModel>,
    private val clickListener: TopPerformerItemViewHolder.OnTopPerformerClickListener?,
    private val competitionId: String,
    private val theme: Theme
): RecyclerView.Adapter<TopPerformerItemViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(viewHolder: TopPerformerItemViewHolder, position: Int) {
        viewHolder.bind(data[position], clickListener, competitionId, theme)
    }

    /**
     * The second argument is ignored, because every row uses one holder type and one layout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): TopPerformerItemViewHolder =
        TopPerformerItemViewHolder.create(viewGroup)

}
