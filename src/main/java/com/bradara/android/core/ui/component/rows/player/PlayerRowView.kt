/*
 * Displays one player as a full-width list row that can be rebound in place. Each constructor
 * inflates the layout into this view and sets match-parent width with wrap-content height. bind
 * then resets the background, image, texts, divider and click handling, so each call overwrites
 * whatever a previous item left behind. Tapping opens the player detail screen for the item's
 * player and the given competition.
 */
package com.bradara.android.core.ui.component.rows.player

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bradara.android.core.R
import com.bradara.android.core.databinding.PlayerRowViewBinding
import com.bradara.android.core.picasso.PicassoProvider
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.ui.player.PlayerDetailFragment

/**
 * Row view showing a player's image, name, team and value, backed by [PlayerRowViewBinding].
 */
class PlayerRowView : ConstraintLayout  {

    private val binding: PlayerRowViewBinding

    constructor(context: Context) : super(context) {
         binding = PlayerRowViewBinding.inflate(LayoutInflater.from(context), this)
        // Set here so the row fills its parent's width even when created in code without layout
        // params.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = PlayerRowViewBinding.inflate(LayoutInflater.from(context), this)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = PlayerRowViewBinding.inflate(LayoutInflater.from(context), this)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * With no theme the background is made transparent, so a reused row drops any earlier themed
     * colour.
     */
    @JvmOverloads
    fun bind(item: PlayerRowViewModel, competitionId:String, theme: Theme? = null) {
         if (theme != null) {
            setBackgroundColor(theme.colors.elevation.elevation01.toArgb())
         } else {
             setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
         }

        with(binding) {
            // The image is fitted, center-cropped and clipped to a circle, with a player
            // placeholder shown while it loads.
            PicassoProvider.with(context).load(item.imageUrl())
                .fit().centerCrop()
                .transform(PicassoProvider.CircleTransformation())
                .placeholder(R.drawable.placeholder_player)
                .into(playerRowImage)
            playerRowName.text = item.title()
            playerRowTeamName.text = item.subtitle()
            playerRowValue.text = item.number()
            if (item.showDivider()) {
                playerRowDivider.visibility = View.VISIBLE
            } else {
                playerRowDivider.visibility = View.GONE
            }
            // The click is wired only when the item allows it and has a non-blank player id.
            if (item.clickable() && !item.playerId().isNullOrBlank()) {
                setOnClickListener { PlayerDetailFragment.show(it.context, item.playerId(), competitionId) }
            } else {
                // setOnClickListener with a listener makes the view clickable, and clearing it
                // does not undo that, so clickable is reset explicitly; otherwise a reused row
                // would stay clickable.
                setOnClickListener(null)
                isClickable = false
            }
        }
    }
}
