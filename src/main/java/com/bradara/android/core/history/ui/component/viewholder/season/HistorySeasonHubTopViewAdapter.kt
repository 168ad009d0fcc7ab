/*
 * Draws the season hub's top picker row. Each item is bound, highlighted when its seasonYear
 * equals selectedId, and made to forward taps to selectedListener. Changing selectedId or the
 * listener affects only rows bound afterwards, so callers must rebind rows to see the change.
 */
package com.bradara.android.core.history.ui.component.viewholder.season

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bradara.android.core.history.databinding.HistorySeasonsHubPickerItemBinding
import com.bradara.android.core.history.ui.component.view.viewmodel.HistorySeasonsPickerItemViewModel
import com.bradara.android.core.history.ui.helper.HistorySeasonSelectedListener
import com.bradara.uel.R

class HistorySeasonHubTopViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null means no season is highlighted, because null never equals an Int seasonYear.
     */
    var selectedId: Int? = null
    var selectedListener: HistorySeasonSelectedListener? = null

    val items = arrayListOf<HistorySeasonsPickerItemViewModel>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        HistorySeasonHubTopViewViewHolder(
            HistorySeasonsHubPickerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as HistorySeasonHubTopViewViewHolder
        val item = items[position]
        val isSelected = selectedId == item.seasonYear
        // Captured at bind time, so a listener set later reaches this row only after the row is
        // bound again; if it is null, taps do nothing.
        val listener = selectedListener
        val binding = viewHolder.binding
        binding.seasonPickerItem.bind(item)
        val pickerItemView = binding.seasonPickerItem
        pickerItemView.setOnClickListener { listener?.onSeasonSelected(item) }
        val resources = viewHolder.context.resources
        // The selected season is highlighted with the accent colors
        if (isSelected) {
            pickerItemView.setTextColor(resources.getColor(R.color.history_all_seasons_picker_selected_title_color))
            pickerItemView.setBackgroundColor(resources.getColor(R.color.history_all_seasons_picker_accent_color))
        } else {
            // Unselected colors are set explicitly so that a reused holder which once showed the
            // selected season drops its highlight. For example, selectedId 5 highlights only the
            // row whose seasonYear is 5.
            pickerItemView.setTextColor(resources.getColor(android.R.color.white))
            pickerItemView.setBackgroundColor(resources.getColor(R.color.history_seasons_picker_item_bg))
        }
    }
}
