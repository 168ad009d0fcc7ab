/*
 * Binds a Card.EotLoginCard into a login card with a title, a description, an optional login
 * button and a background image. When the card has no image URI, a bundled drawable is shown
 * instead. A tap on the button goes through handleCardClick. That method chooses by the card's
 * user state: it asks the listener either to log in or to show points for the card's mdId and
 * trCode. A tap in any other state does nothing.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders.eot

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import coil.load

import com.bradara.gaminghub.uclfantasy.business.domain.overview.Card
import com.bradara.gaminghub.uclfantasy.business.domain.overview.EotUserState
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutEosLoginViewBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder

class EotCardViewHolder(
    private val binding: UclfantasyLayoutEosLoginViewBinding,
) : BaseCardsViewHolder<Card>(binding.root) {

    /**
     * The adapter must hand this holder only Card.EotLoginCard instances; any other Card subtype
     * throws ClassCastException at the cast.
     */
    override fun load(data: Card) {
        (data as Card.EotLoginCard)
            .apply {
                binding.tvTitle.setText(title)
                binding.tvDesc.setText(desc)
                // The button is hidden when the card carries no button text, so such a card shows
                // only text and image.
                binding.btnLogin.isVisible = buttonText != null
                binding.btnLogin.setText(buttonText)
                if (bgImageUri != null) {
                    binding.ivImage.load(bgImageUri) {
                    }
                } else {
                    binding.ivImage.load(com.bradara.gaminghub.uclfantasy.R.drawable.uclfantasy_starball_with_trophy)
                }
                // The click listener is set again on every bind, so a reused holder reports the
                // card it shows now, not an earlier one.
                binding.btnLogin.setOnClickListener {
                    handleCardClick(data, this@EotCardViewHolder, it)
                }
            }
    }

    companion object {
        /**
         * The holder is passed in because this method is static; its listener and
         * bindingAdapterPosition are read when the tap happens.
         */
        fun handleCardClick(
            data: Card,
            eotEosViewHolder: EotCardViewHolder,
            view: View?,
        ) {
            val loginCard = data as Card.EotLoginCard
            when (loginCard.state) {
                // The listener is nullable, so a tap is dropped when no listener is attached.
                EotUserState.ANONYMOUS -> eotEosViewHolder.listener?.onLogin()
                EotUserState.LOGGED_IN_WITH_TEAM -> eotEosViewHolder.listener?.onViewPoints(
                    loginCard.mdId,
                    loginCard.trCode,
                    eotEosViewHolder.bindingAdapterPosition,
                    true,
                    true,
                )
                else -> {}
            }
        }

        fun createBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
        ): UclfantasyLayoutEosLoginViewBinding {
            // attachToParent is false because the RecyclerView adds the item view itself.
            return UclfantasyLayoutEosLoginViewBinding.inflate(layoutInflater, parent, false)
        }
    }
}
