/*
 * Fills one row of the chosen players list from a placeholder. A filled placeholder gets the
 * player's jersey loaded by Coil, the player's name, info and remove listeners, and a visible
 * close button. An empty one gets a default jersey drawable and the short skill label for its
 * slot. Every row scrolls the fragment's list to its index when tapped, and its background shows
 * focus and fill state.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.team.filter

import android.view.View
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.getSkillBasedOnIndex
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentCreatePlayerFilterBinding
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemCreateFilterPlayerBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.team.filter.model.PlayerPlaceholder

/**
 * Binds a player placeholder to its row in the chosen players list: jersey image, label,
 * click listeners and background.
 */
class PlayerPlaceholderRowBinder(
    private val fragment: CreatePlayerFilterFragment,
    private val binding: UclfantasyFragmentCreatePlayerFilterBinding
) :
    (
    Int,
    UclfantasyItemCreateFilterPlayerBinding,
    PlayerPlaceholder
) -> Unit {
    /**
     * The row binding parameter shadows the fragment binding held by the class, so plain binding
     * inside this method means the row.
     */
    override fun invoke(
        index: Int,
        binding: UclfantasyItemCreateFilterPlayerBinding,
        playerAndPosition: PlayerPlaceholder
    ) {
        val player = playerAndPosition.player
        if (player != null) {
            // Coil loads the jersey image asynchronously into the row's image view.
            val loader: ImageLoader = Coil.imageLoader(binding.ivJersey.context)
            loader.enqueue(
                ImageRequest.Builder(binding.ivJersey.context)
                    .data(player.jerseyUrl)
                    .target(binding.ivJersey)
                    .build()
            )
            binding.tvSkill.text = player.PDName
            binding.tvSkill.setTextAppearance(R.style.uclfantasy_FantasyTheme_Create_FilterPage_PlayerCard_NameTextAppearance)
            binding.ivJersey.setOnClickListener(
                PlayerInfoClickListener(
                    playerAndPosition,
                    fragment
                )
            )
            binding.iBtnClose.setOnClickListener(
                RemovePlayerClickListener(
                    playerAndPosition,
                    fragment
                )
            )

            binding.ivJersey.isClickable = true
        } else {
            val loader: ImageLoader = Coil.imageLoader(binding.ivJersey.context)
            loader.enqueue(
                ImageRequest.Builder(binding.ivJersey.context)
                    .data(R.drawable.uclfantasy_ic_jersey_new)
                    .target(binding.ivJersey)
                    .build()
            )
            // If no skill matches the slot's index, the label is left without text.
            binding.tvSkill.text = getSkillBasedOnIndex(playerAndPosition.playerPosition.skill)?.short ?: ""
            binding.tvSkill.setTextAppearance(R.style.uclfantasy_FantasyTheme_Create_FilterPage_PlayerCard_SkillTextAppearance)
            // Empty slots refuse jersey taps, since the info listener needs a player.
            binding.ivJersey.isClickable = false
        }

        // this.binding is the fragment binding, so the tap snaps the chosen players list rather
        // than acting on the row.
        binding.root.setOnClickListener(
            ChosenPlayerClickListener(
                index,
                this.binding,
                fragment
            )
        )

        // The close button shows only for rows that hold a player.
        binding.iBtnClose.visibility = if (player != null) View.VISIBLE else View.GONE
        val isFocused = playerAndPosition.isFocused
        val isFilled = playerAndPosition.player != null

        // Focus and fill pick one of four backgrounds. For example, a focused slot with no player
        // gets the focused unfilled drawable.
        val backgroundRes = when {
            isFocused && isFilled -> R.drawable.uclfantasy_bg_create_filter_focused_filled
            isFocused -> R.drawable.uclfantasy_bg_create_filter_focused_unfilled
            isFilled -> R.drawable.uclfantasy_bg_create_filter_filled
            else -> R.drawable.uclfantasy_bg_create_filter_unfilled
        }
        binding.root.setBackgroundResource(backgroundRes)
    }
}
