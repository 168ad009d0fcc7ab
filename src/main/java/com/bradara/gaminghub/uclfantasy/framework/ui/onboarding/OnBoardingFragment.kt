/*
 * An onboarding screen introduces the game with translated texts and offers three ways on: create
 * a team, skip, or log in. Its five buttons share one listener type. Each listener gets an index
 * from 0 to 4 in the order next, skip, back, login and close, which is also the order of the
 * companion's handlers. Next and skip both open squad selection, back and close both pop to the
 * splash entry, and login asks the gaming hub for sign-in. Back presses are taken over in
 * onResume, and the back and close icons are moved below the top inset.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.onboarding

import android.os.Bundle
import android.view.View
import com.bradara.gaminghub.core.library.GamingHub
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.core.FantasyGamingHub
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
 * squad (next or skip), or signing in to play with an existing team. Close, and back, leave the
 * game.
 */
@AndroidEntryPoint(BaseVBFragment::class)
class OnBoardingFragment :
    Hilt_OnBoardingFragment<UclfantasyFragmentOnBoardingBinding>(UclfantasyFragmentOnBoardingBinding::inflate) {

    @Inject
    lateinit var store: Store

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first two keys have no fallback. The last three pass English text in a lambda for
        // when the key has no translation.
        binding.tvTitle.text = store.getTranslation("fantasyfootball")
        binding.tvDescription.text = store.getTranslation("teamNeedsYou")
        binding.btnNext.text = store.getTranslation("createYourTeam") { "Create your team" }
        binding.btnLogin.text = store.getTranslation("login") { "Log in" }
        binding.tvSkip.text = store.getTranslation("skip") { "Skip" }
        // Index 0 next, 1 skip, 2 back, 3 login, 4 close, matching the handler order in the
        // companion.
        binding.btnNext.setOnClickListener(OnBoardingClickListener(this, 0))
        binding.tvSkip.setOnClickListener(OnBoardingClickListener(this, 1))
        binding.ivBack.setOnClickListener(OnBoardingClickListener(this, 2))
        binding.btnLogin.setOnClickListener(OnBoardingClickListener(this, 3))
        binding.ivClose.setOnClickListener(OnBoardingClickListener(this, 4))
    }

    override fun onResume() {
        super.onResume()
        // Registered again on every resume, so the handler applies while this screen is in front.
        // The lambda returns true to claim the press, so back leaves the game the same way the
        // back and close icons do.
        handleBackPress {
            leaveGame()
            true
        }
    }

    override fun applyInset(inset: FantasyInset) {
        super.applyInset(inset)
        // Only the two top icons move. The rest of the layout is left to the base class's
        // applyInset.
        binding.ivClose.updateMargin(top = inset.top)
        binding.ivBack.updateMargin(top = inset.top)
    }

    private fun openSquadSelection() {
        fantasyNavigate(SquadSelectionFragment(), "SquadSelectionFragment")
    }

    private fun leaveGame() {
        // Pops to the entry named SplashFragment with the flag set. Back, the back icon and close
        // all end onboarding through here.
        fantasyPopup("SplashFragment", true)
    }

    companion object {
        @JvmStatic
        fun onNextClick(fragment: OnBoardingFragment, view: View) {
            fragment.openSquadSelection()
        }

        @JvmStatic
        fun onSkipClick(fragment: OnBoardingFragment, view: View) {
            // Skip does exactly what next does: both open squad selection.
            fragment.openSquadSelection()
        }

        @JvmStatic
        fun onBackClick(fragment: OnBoardingFragment, view: View) {
            fragment.leaveGame()
        }

        /** Sign-in is the host's: the game asks the hub for it. */
        @JvmStatic
        fun onLoginClick(fragment: OnBoardingFragment, view: View) {
            // The fragment and view are not used here. What follows sign-in is left to the hub.
            GamingHub.login(FantasyGamingHub.GAME_ID)
        }

        @JvmStatic
        fun onCloseClick(fragment: OnBoardingFragment, view: View) {
            fragment.leaveGame()
        }
    }
}
