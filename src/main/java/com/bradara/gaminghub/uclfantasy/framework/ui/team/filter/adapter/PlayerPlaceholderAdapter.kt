/*
 * Builds the RecyclerView adapter for player slot cards. A filled slot shows its player's jersey,
 * name and close button, and an empty slot shows a default jersey and its position's short skill
 * label. The comparator treats slots with equal playerPosition as the same item, compares contents
 * by equality, and gives a Bundle payload of the new values. The jersey and close callbacks
 * receive the slot's player, and the card callback receives the adapter position. The background
 * depends on focus and on whether the slot is filled.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.team.filter.adapter

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import coil.Coil
import coil.request.ImageRequest
import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.getSkillBasedOnIndex
import com.bradara.gaminghub.uclfantasy.business.domain.player.Player
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemCreateFilterPlayerBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.gaminghub.uclfantasy.framework.ui.team.filter.model.PlayerPlaceholder

val PlayerPlaceholderItemComparator: DiffUtil.ItemCallback<PlayerPlaceholder> =
    object : DiffUtil.ItemCallback<PlayerPlaceholder>() {

        override fun areItemsTheSame(
            oldItem: PlayerPlaceholder,
            newItem: PlayerPlaceholder,
        ): Boolean {
            // Because items match by position, a change of player or focus in a slot counts as an
            // update to that slot rather than a removal and an insertion.
            return oldItem.playerPosition == newItem.playerPosition
        }

        override fun areContentsTheSame(
            oldItem: PlayerPlaceholder,
            newItem: PlayerPlaceholder,
        ): Boolean {
            return oldItem == newItem
        }

        override fun getChangePayload(
            oldItem: PlayerPlaceholder,
            newItem: PlayerPlaceholder,
        ): Any {
            // Each payload carries all three fields of the new item, keyed by their property
            // names.
            return bundleOf(
                PlayerPlaceholder::isFocused.name to newItem.isFocused,
                PlayerPlaceholder::player.name to newItem.player,
                PlayerPlaceholder::playerPosition.name to newItem.playerPosition,
            )
        }
    }

fun getPlayerPlaceholderAdapter(
    jerseyClick: (Player) -> Unit,
    cardClick: (Int) -> Unit,
    closeBtnClick: (Player) -> Unit,
): SimpleListAdapter<UclfantasyItemCreateFilterPlayerBinding, PlayerPlaceholder> = SimpleListAdapter<UclfantasyItemCreateFilterPlayerBinding, PlayerPlaceholder>(
    inflate = UclfantasyItemCreateFilterPlayerBinding::inflate,
    comparator = PlayerPlaceholderItemComparator,
    bindItem = { position, itemBinding, model ->
        val hasPlayer = model.player != null
        model.player?.let {
            val ivJersey = itemBinding.ivJersey
            // Coil loads the jersey from jerseyUrl into ivJersey asynchronously.
            Coil.imageLoader(ivJersey.context).enqueue(
                ImageRequest.Builder(ivJersey.context)
                    .data(it.jerseyUrl)
                    .target(ivJersey)
                    .build(),
            )
            itemBinding.tvSkill.text = it.pDName
            itemBinding.tvSkill.setTextAppearance(R.style.uclfantasy_FantasyTheme_Create_FilterPage_PlayerCard_NameTextAppearance)
            // These listeners pass the player on only while the slot holds one.
            itemBinding.ivJersey.setOnClickListener { model.player?.let(jerseyClick) }
            itemBinding.iBtnClose.setOnClickListener { model.player?.let(closeBtnClick) }
            // A recycled view may have had clickable set to false by an empty-slot bind, so it is
            // turned back on here.
            itemBinding.ivJersey.isClickable = true
        } ?: kotlin.run {
            val ivJersey = itemBinding.ivJersey
            Coil.imageLoader(ivJersey.context).enqueue(
                ImageRequest.Builder(ivJersey.context)
                    .data(R.drawable.uclfantasy_ic_jersey_new)
                    .target(ivJersey)
                    .build(),
            )
            // If the skill index maps to no known skill, the label is left empty.
            itemBinding.tvSkill.text =
                getSkillBasedOnIndex(model.playerPosition.skill)?.short.orEmpty()
            itemBinding.tvSkill.setTextAppearance(R.style.uclfantasy_FantasyTheme_Create_FilterPage_PlayerCard_SkillTextAppearance)
            // A recycled view can keep an earlier jersey listener, and turning clickable off stops
            // that listener from firing on an empty slot.
            itemBinding.ivJersey.isClickable = false
        }
        itemBinding.root.setOnClickListener { cardClick(position) }
        itemBinding.iBtnClose.isVisible = hasPlayer
        itemBinding.root.setBackgroundResource(
            when {
                // The combined case must come first, or a focused, filled slot would get the
                // focused, unfilled background.
                model.isFocused && hasPlayer -> R.drawable.uclfantasy_bg_create_filter_focused_filled
                model.isFocused -> R.drawable.uclfantasy_bg_create_filter_focused_unfilled
                hasPlayer -> R.drawable.uclfantasy_bg_create_filter_filled
                else -> R.drawable.uclfantasy_bg_create_filter_unfilled
            },
        )
    },
) { }
