/*
 * Shows one image for a Card.EotDreamTeam card, loaded with Coil from the card's url. The
 * companion inflates the binding without attaching it to the parent, which leaves that step to the
 * RecyclerView.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders.eot

import android.view.LayoutInflater
import android.view.ViewGroup

import coil.load

import com.bradara.gaminghub.uclfantasy.business.domain.overview.Card
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutOvEotDreamTeamBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder

class EotDreamTeamViewHolder(
    private val binding: UclfantasyLayoutOvEotDreamTeamBinding,
) : BaseCardsViewHolder<Card>(binding.root) {

    /**
     * Any Card other than Card.EotDreamTeam fails this cast with ClassCastException.
     */
    override fun load(data: Card) {
        (data as Card.EotDreamTeam)
            .apply {
                binding.ivDreamTeam.load(url)
            }
    }

    companion object {
        fun createBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
        ): UclfantasyLayoutOvEotDreamTeamBinding {
            return UclfantasyLayoutOvEotDreamTeamBinding.inflate(layoutInflater, parent, false)
        }
    }
}
