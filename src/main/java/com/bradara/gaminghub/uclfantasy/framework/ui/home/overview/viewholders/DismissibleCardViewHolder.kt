/*
 * Binds a dismissible overview card: title, description, an optional full-width call-to-action and
 * an optional close button, with both clicks sent to the listener along with the card. The holder
 * only accepts Card.DismissibleCard, and createBinding inflates the layout without attaching it so
 * the RecyclerView can add it itself.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.bradara.gaminghub.uclfantasy.business.domain.overview.Card
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutOvDismissibleCardBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.px
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder

class DismissibleCardViewHolder(private val binding: UclfantasyLayoutOvDismissibleCardBinding) : BaseCardsViewHolder<Card>(binding.root) {

    override fun load(data: Card) {
        // Smart cast: any other Card subtype passed here throws ClassCastException.
        data as Card.DismissibleCard

        binding.tvTitle.text = data.title
        binding.tvDesc1.text = data.desc

        binding.btnFullCta.isVisible = data.hasButton
        // The three small buttons are hidden on every bind, so a recycled view never shows them.
        binding.btnSmallPrimary.isVisible = false
        binding.btnSmallSecondary.isVisible = false
        binding.btnSmallTertiary.isVisible = false
        binding.clButtonViews.isVisible = data.hasButton
        // Bottom padding is reset on every bind, 0 when the button row shows and 20.px when it is
        // hidden, since a recycled view keeps the padding from its previous card.
        if (data.hasButton) {
            binding.root.setPadding(
                binding.root.paddingLeft,
                binding.root.paddingTop,
                binding.root.paddingRight,
                0
            )
        } else {
            binding.root.setPadding(
                binding.root.paddingLeft,
                binding.root.paddingTop,
                binding.root.paddingRight,
                20.px
            )
        }


        binding.iBtnClose.isVisible = data.isDismissible
        binding.iBtnClose.setOnClickListener {
            listener?.onCloseDismissibleCardClick(data)
        }

        binding.btnFullCta.text = data.buttonText
        binding.btnFullCta.setOnClickListener {
            listener?.onDismissibleCardButtonClick(data)
        }
    }

    companion object {
        fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup) = UclfantasyLayoutOvDismissibleCardBinding.inflate(layoutInflater, parent, false)
    }
}
