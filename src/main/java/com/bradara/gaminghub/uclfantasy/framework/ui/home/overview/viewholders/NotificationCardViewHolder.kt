/*
 * Binds a notification prompt card by casting it to NotificationMessageCard and showing its
 * description and button text. The close icon and the enable button each report the holder's
 * current adapter position to the listener, which lets the receiver identify which card was acted
 * on.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bradara.gaminghub.uclfantasy.business.domain.overview.Card
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutOvNotificationCardBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder

class NotificationCardViewHolder(
    private val binding: UclfantasyLayoutOvNotificationCardBinding
) : BaseCardsViewHolder<Card>(binding.root) {

    companion object {
        fun createBinding(
            layoutInflater: LayoutInflater, parent: ViewGroup
        ): UclfantasyLayoutOvNotificationCardBinding {
            return UclfantasyLayoutOvNotificationCardBinding.inflate(layoutInflater, parent, false)
        }
    }

    private fun onCloseClick() {
        // The position is read when the click happens, not at bind time, so it reflects any moves
        // since binding. Nothing happens when no listener is set.
        listener?.onCloseNotificationMessageCardClick(bindingAdapterPosition)
    }

    private fun onEnableClick() {
        listener?.onEnableNotificationClick(bindingAdapterPosition)
    }


    override fun load(data: Card) {
        // Throws ClassCastException for any other card type.
        val item = data as Card.NotificationMessageCard
        binding.tvTitle.text = item.desc
        binding.btnTurnOnNoti.text = item.buttonText

        binding.ivClose.setOnClickListener {
            onCloseClick()
        }

        binding.btnTurnOnNoti.setOnClickListener {
            onEnableClick()
        }
    }
}
