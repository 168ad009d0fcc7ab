package com.bradara.gaminghub.uclfantasy.framework.ui.onboarding

import android.os.Bundle
import android.view.View
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.domain.FantasyInset
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentOnBoardingBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.BaseVBFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.gaminghub.uclfantasy.framework.ui.common.updateMargin
import com.bradara.gaminghub.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.gaminghub.uclfantasy.framework.ui.fantasyPopup
import com.bradara.gaminghub.uclfantasy.framework.ui.team.squad.SquadSelectionFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The welcome to the game for a user without a team: what the game is, then on to picking a
 * squad. Closing it (or back) leaves the game.
 */
@AndroidEntryPoint(BaseVBFragment::class)
class OnBoardingFragment :
    Hilt_OnBoardingFragment<UclfantasyFragmentOnBoardingBinding>(UclfantasyFragmentOnBoardingBinding::inflate) {

    @Inject
    lateinit var store: Store

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = store.getTranslation("fantasyfootball")
        binding.tvDescription.text = store.getTranslation("teamNeedsYou")
        binding.btnNext.text = store.getTranslation("createYourTeam") { "Create your team" }
        binding.btnNext.setOnClickListener {
            fantasyNavigate(SquadSelectionFragment(), "SquadSelectionFragment")
        }
        binding.ivClose.setOnClickListener { fantasyPopup("SplashFragment", true) }
    }

    override fun onResume() {
        super.onResume()
        handleBackPress {
            fantasyPopup("SplashFragment", true)
            true
        }
    }

    override fun applyInset(inset: FantasyInset) {
        super.applyInset(inset)
        binding.ivClose.updateMargin(top = inset.top)
    }
}
