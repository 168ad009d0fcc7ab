/*
 * Shows seasons in a RecyclerView, binding each row's picker item to its view model and opening
 * the season hub when a row is tapped. Rows are read from items, which callers fill directly; the
 * adapter sends no change notifications itself, so callers must do that after editing the list.
 */
package com.bradara.android.core.history.ui.component.viewholder.season

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.history.databinding.HistorySeasonItemBinding
import com.bradara.android.core.history.ui.component.view.viewmodel.HistorySeasonsPickerItemViewModel
import com.bradara.android.core.history.ui.helper.HistorySeasonSelectedListener

class HistorySeasonAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = arrayListOf<HistorySeasonsPickerItemViewModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HistorySeasonItemViewHolder(
            HistorySeasonItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only HistorySeasonItemViewHolder is created in onCreateViewHolder, so this cast holds
        // for holders from this adapter.
        val viewHolder = holder as HistorySeasonItemViewHolder
        val viewModel = items[position]
        val listener = object : HistorySeasonSelectedListener {
            override fun onSeasonSelected(season: HistorySeasonsPickerItemViewModel) {
                // The opener gets the tapped season's start and year plus the whole items list as
                // it stands at tap time, so later edits to items are what it sees.
                UefaCoreConfiguration.current.openers.historySeasonHubSwapperOpener.openSeasonHub(
                    season.seasonStart,
                    items,
                    season.seasonYear
                )
            }
        }
        val binding = viewHolder.binding
        binding.seasonPickerItem.bind(viewModel)
        binding.seasonPickerItem.setOnClickListener { listener.onSeasonSelected(viewModel) }
    }

    override fun getItemCount(): Int = items.size

    companion object
}
