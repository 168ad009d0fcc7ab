/*
 * Feeds a list of GraphUiModel items into a RecyclerView and uses pointsItemComparator to diff
 * list updates. Each row's view type is the id of its typePointsItem. onCreateViewHolder maps that
 * id back to one of three holder classes, and each holder gets the same OnPointClickListener, so
 * taps from any row reach one callback. onBindViewHolder only hands the item to the holder's load.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.profile.points

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.framework.ui.common.BaseViewHolder

/**
 * PointsAdapter - Recycler Adapter that loads data in viewholder
 */
class PointsAdapter(private val onPointClickListener: OnPointClickListener) :
    ListAdapter<GraphUiModel, BaseViewHolder<GraphUiModel>>(
        pointsItemComparator
    ) {

    override fun getItemViewType(position: Int): Int {
        // The returned id must match a PointsItemViewType id checked in onCreateViewHolder; any id
        // that is neither POINTS nor LIVE falls into the upcoming-match branch.
        return getItem(position).typePointsItem.id
    }

    override fun onBindViewHolder(holder: BaseViewHolder<GraphUiModel>, position: Int) {
        val data = getItem(position)
        holder.load(data)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<GraphUiModel> = run {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            PointsItemViewType.POINTS.id -> {
                val view = inflater.inflate(
                    R.layout.uclfantasy_item_graph_points_layout,
                    parent, false
                )
                PointsViewHolder(
                    view,
                    onPointClickListener
                )
            }

            // Live rows inflate the same layout as points rows; only the holder class differs.
            PointsItemViewType.LIVE.id -> {
                val view = inflater.inflate(
                    R.layout.uclfantasy_item_graph_points_layout,
                    parent, false
                )
                LiveViewHolder(
                    view,
                    onPointClickListener
                )
            }

            else -> {
                // Every view type other than POINTS and LIVE lands here, and
                // UpComingMatchViewHolder.load casts its item to UpComingMatchItem.
                val view = inflater.inflate(
                    R.layout.uclfantasy_item_graph_upcoming_layout,
                    parent, false
                )
                UpComingMatchViewHolder(
                    view,
                    onPointClickListener
                )
            }
        }
    }
}
