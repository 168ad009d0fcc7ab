/*
 * Builds each player's stats row at bind time. The row is emptied, then one cell is inflated per
 * entry of statsDats in list order, sized to its header's width and given the entry's text and
 * alpha. Selection, dimming and the row tap follow the same rules as the name column, and items
 * are matched by the same comparator.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemNewFilterStatsColBinding
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemPlayerStatsRowBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.px
import com.bradara.gaminghub.uclfantasy.framework.ui.common.setViewWidth
import com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.ItemClickListener
import com.bradara.gaminghub.uclfantasy.framework.ui.team.PlayerUiState

/**
 * The horizontally scrolled part of the player lists: one row per player with a cell per column
 * header ([PlayerUiState.statsDats]), each as wide as its header. A tap on the row goes to
 * [itemClickListener].
 */
class PlayersStatsAdapter(
    private val itemClickListener: ItemClickListener
) : PagingDataAdapter<PlayerUiState, PlayersStatsAdapter.ViewHolder>(playerUiStateComparator) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(UclfantasyItemPlayerStatsRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val playerUiState = getItem(position) ?: return
        val row = holder.binding.root
        // Holders are recycled, so the cells of the player bound before must go. Cells are never
        // reused; they are inflated anew on every bind.
        row.removeAllViews()
        playerUiState.statsDats.forEach { filterValue ->
            val cell = UclfantasyItemNewFilterStatsColBinding.inflate(LayoutInflater.from(row.context), row, true)
            // Each cell takes the width its header entry declares, passed through px, so a column
            // keeps one width on every row.
            cell.root.setViewWidth(filterValue.filterHeader.width.px)
            cell.root.text = filterValue.value
            cell.root.alpha = filterValue.alpha
        }
        row.isSelected = playerUiState.isSelected
        row.alpha = if (playerUiState.isDisabled) 0.5f else 1f
        // This row has no info icon; a tap anywhere on it goes to the same onPlayerRowClick as the
        // name column.
        row.setOnClickListener { itemClickListener.onPlayerRowClick(playerUiState) }
    }

    class ViewHolder(val binding: UclfantasyItemPlayerStatsRowBinding) : RecyclerView.ViewHolder(binding.root)
}
