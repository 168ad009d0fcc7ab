/*
 * Shows the squad's players as one text block from a SquadViewModel scoped to this fragment. The
 * toolbar has a back arrow, and a back-press handler is registered on each resume.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.team.eleven

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.business.domain.FantasyInset
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentPlaying11Binding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.BaseVBFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.gaminghub.uclfantasy.framework.ui.common.updateMargin
import com.bradara.gaminghub.uclfantasy.framework.ui.fantasyPopup
import com.bradara.gaminghub.uclfantasy.framework.ui.team.squad.SquadViewModel
import dagger.hilt.android.AndroidEntryPoint

/** Second step of building a team: the full squad, of which the playing 11 are chosen. */
@AndroidEntryPoint(BaseVBFragment::class)
class Playing11Fragment :
    Hilt_Playing11Fragment<UclfantasyFragmentPlaying11Binding>(UclfantasyFragmentPlaying11Binding::inflate) {

    /**
     * viewModels() gives this fragment its own SquadViewModel, not one shared with another
     * fragment.
     */
    private val viewModel: SquadViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationIcon(R.drawable.uclfantasy_ic_back_arrow)
        // The arrow takes the same path as the back key instead of popping this fragment itself.
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.toolbar.title = viewModel.store.getTranslation("pickYourPlaying11") { "Pick your playing 11" }
        // One player per line; a player without a display name leaves an empty line.
        viewModel.squadPlayers.observe(viewLifecycleOwner) { players ->
            binding.tvPlayers.text = players.joinToString("\n") { it.pDName.orEmpty() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Back returns to the squad selection beneath.
        handleBackPress {
            fantasyPopup()
            true
        }
    }

    override fun applyInset(inset: FantasyInset) {
        super.applyInset(inset)
        binding.toolbar.updateMargin(top = inset.top)
    }
}
