/*
 * Binds each loaded player of a paged list to a name-column row, with selection and dim state set
 * on the row root. Rows are matched by player id through the shared comparator. Both the row and
 * its info icon report taps with the bound player state.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.getSkillBasedOnIndex
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemPlayerNameRevampedBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.ItemClickListener
import com.bradara.gaminghub.uclfantasy.framework.ui.team.PlayerUiState

/**
 * The fixed left column of the player lists: one row per player with his name, position and
 * price. A tap on the row or on its info icon goes to [itemClickListener].
 */
class PlayersNameAdapter(
    private val itemClickListener: ItemClickListener
) : PagingDataAdapter<PlayerUiState, PlayersNameAdapter.ViewHolder>(playerUiStateComparator) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(UclfantasyItemPlayerNameRevampedBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem gives null for a position whose page is not loaded yet (a placeholder), and such
        // a row is left unbound.
        val playerUiState = getItem(position) ?: return
        with(holder.binding) {
            tvPlayerName.text = playerUiState.player.pDName
            // listOfNotNull drops a missing part. With a position short form "X" and value text
            // "Y" the line reads "X · Y"; with only one of them, that one shows alone without the
            // dot.
            tvPlayerSkill.text = listOfNotNull(
                getSkillBasedOnIndex(playerUiState.player.skill)?.short,
                playerUiState.playerValueText
            ).joinToString(" · ")
            root.isSelected = playerUiState.isSelected
            // A disabled player is only dimmed to half opacity; the tap listeners below are still
            // set.
            root.alpha = if (playerUiState.isDisabled) 0.5f else 1f
            root.setOnClickListener { itemClickListener.onPlayerRowClick(playerUiState) }
            ivPlayerInfo.setOnClickListener { itemClickListener.onPlayerInfoClick(playerUiState) }
        }
    }

    class ViewHolder(val binding: UclfantasyItemPlayerNameRevampedBinding) : RecyclerView.ViewHolder(binding.root)
}
