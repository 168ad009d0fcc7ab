/*
 * Shows the squad saved so far as a count out of SQUAD_SIZE and a list of names ordered by
 * position. Continue is enabled only for a full squad. The screen observes
 * SquadViewModel.squadPlayers, so the text and button follow the stored team. Buttons open the
 * player list or the playing 11, and back goes to SplashFragment.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.team.squad

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.business.domain.FantasyInset
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.Track
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentSquadSelectionBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.BaseVBFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.gaminghub.uclfantasy.framework.ui.common.updateMargin
import com.bradara.gaminghub.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.gaminghub.uclfantasy.framework.ui.fantasyPopup
import com.bradara.gaminghub.uclfantasy.framework.ui.team.eleven.Playing11Fragment
import com.bradara.gaminghub.uclfantasy.framework.ui.team.filter.CreatePlayerFilterFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * First step of building a team: the squad picked so far (of 15), the way to the player list to
 * pick more, and, once the squad is full, on to choosing the playing 11.
 */
@AndroidEntryPoint(BaseVBFragment::class)
class SquadSelectionFragment :
    Hilt_SquadSelectionFragment<UclfantasyFragmentSquadSelectionBinding>(UclfantasyFragmentSquadSelectionBinding::inflate) {

    @Inject
    lateinit var track: Track

    private val viewModel: SquadViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tracked on every view creation, so coming back to this screen counts again.
        track.trackScreen(requireActivity(), TrackConstant.FANTASY_ON_BOARDING_SELECT_TEAM.screenName)
        val store = viewModel.store
        binding.toolbar.setNavigationIcon(R.drawable.uclfantasy_ic_back_arrow)
        // The toolbar arrow goes through the activity's back handling, the same path as the system
        // back button.
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.toolbar.title = store.getTranslation("selectYourSquad") { "Select your squad" }
        binding.btnAddPlayers.text = store.getTranslation("addPlayers") { "Add players" }
        binding.btnContinue.text = store.getTranslation("continue") { "Continue" }
        binding.btnAddPlayers.setOnClickListener {
            fantasyNavigate(CreatePlayerFilterFragment.newInstance(null, false), "CreatePlayerFilterFragment")
        }
        binding.btnContinue.setOnClickListener {
            fantasyNavigate(Playing11Fragment(), "Playing11Fragment")
        }
        viewModel.squadPlayers.observe(viewLifecycleOwner) { players ->
            binding.tvSquadCount.text = String.format("%d/%d", players.size, SquadViewModel.SQUAD_SIZE)
            // Shows one name per line, with a blank line for a player without a name.
            binding.tvSquadPlayers.text = players.joinToString("\n") { it.pDName.orEmpty() }
            // Enabled only at exactly SQUAD_SIZE players, so Continue cannot open the playing 11
            // with a short squad.
            binding.btnContinue.isEnabled = players.size == SquadViewModel.SQUAD_SIZE
        }
    }

    override fun onResume() {
        super.onResume()
        // The squad selection is the first screen of the game for a user without a team, so back
        // leaves the game.
        handleBackPress {
            // The back press opens the splash screen and returns true.
            fantasyPopup("SplashFragment", true)
            true
        }
    }

    override fun applyInset(inset: FantasyInset) {
        super.applyInset(inset)
        // The toolbar is pushed down by the top inset so it clears the system bar.
        binding.toolbar.updateMargin(top = inset.top)
    }
}
