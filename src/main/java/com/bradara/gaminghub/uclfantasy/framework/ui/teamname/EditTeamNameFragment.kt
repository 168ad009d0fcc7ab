/*
 * Lets the user rename their team from a screen whose Save button stays disabled until the gamer
 * card has loaded. onViewCreated sets up the toolbar and button and starts loadGamerCard, which
 * fills the field and keeps the card in gamerCard; saveTeamName reads that card, so a save can't
 * start before the load has produced one. Saving runs in two steps on the view's lifecycle scope:
 * validateTeamName must give Success with data 1 before updateTeamName is called, and the button
 * stays disabled while either request runs. Every outcome is reported through showMessage, and a
 * successful save then calls fantasyPopup, as the toolbar's navigation does.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.teamname

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.core.FantasyGamingHubConstant
import com.bradara.gaminghub.uclfantasy.business.data.repository.GameplayRepository
import com.bradara.gaminghub.uclfantasy.business.domain.FantasyInset
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.TeamNameValidate
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamercard.GamerCard
import com.bradara.gaminghub.uclfantasy.business.utils.Resource
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyEditTeamNameFragmentBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.BaseVBFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.common.updateMargin
import com.bradara.gaminghub.uclfantasy.framework.ui.fantasyPopup
import com.bradara.gaminghub.uclfantasy.framework.ui.team.MessageData
import com.bradara.gaminghub.uclfantasy.framework.ui.team.showMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * Renames the user's team: the field starts with the gamer card's team name; a new name is
 * checked with the service first and then saved for the card's team and game day.
 */
@AndroidEntryPoint(BaseVBFragment::class)
class EditTeamNameFragment :
    Hilt_EditTeamNameFragment<UclfantasyEditTeamNameFragmentBinding>(UclfantasyEditTeamNameFragmentBinding::inflate) {

    @Inject
    lateinit var store: Store

    @Inject
    lateinit var gameplayRepository: GameplayRepository

    /**
     * Set once the card has loaded; saveTeamName takes the team id and game day from it and
     * returns at once while it is null.
     */
    private var gamerCard: GamerCard? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title = store.getTranslation("editTeamName") { "Edit team name" }
        binding.toolbar.setNavigationOnClickListener { fantasyPopup() }
        binding.btnSave.text = store.getTranslation("save") { "Save" }
        // Stays disabled until loadGamerCard has a card, so a tap can't reach saveTeamName without
        // one.
        binding.btnSave.isEnabled = false
        // The text is trimmed first, so a name of spaces alone arrives empty and saveTeamName
        // drops it.
        binding.btnSave.setOnClickListener { saveTeamName(binding.etTeamName.text.toString().trim()) }
        loadGamerCard()
    }

    override fun applyInset(inset: FantasyInset) {
        super.applyInset(inset)
        // Only the top margin moves, so the toolbar sits below the top inset.
        binding.toolbar.updateMargin(top = inset.top)
    }

    private fun loadGamerCard() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Loading emissions are skipped and the first other result is taken; if the flow ends
            // without one, or that result has no data, the launch returns and leaves the field
            // empty and Save disabled.
            val card = gameplayRepository.getGameCard(
                "1",
                "1",
                store.user?.socialId.toString(),
                FantasyGamingHubConstant.getLanguageCode()
            ).firstOrNull { it !is Resource.Loading }?.data ?: return@launch
            gamerCard = card
            // A card with no team name shows an empty field rather than failing.
            binding.etTeamName.setText(card.teamName.orEmpty())
            binding.btnSave.isEnabled = true
        }
    }

    private fun saveTeamName(name: String) {
        val card = gamerCard ?: return
        if (name.isEmpty()) return
        // Disabled across both requests so repeated taps can't start saves side by side; each path
        // below enables it again.
        binding.btnSave.isEnabled = false
        viewLifecycleOwner.lifecycleScope.launch {
            // retVal 1: the name may be used
            val validation = gameplayRepository.validateTeamName(TeamNameValidate(name))
                .firstOrNull { it !is Resource.Loading }
            // An error result, a flow that ends with nothing but Loading (null here), or data
            // other than 1 all count as not allowed; for example Success with data 0 shows the
            // warning, re-enables Save and never calls updateTeamName.
            if (validation !is Resource.Success || validation.data != 1) {
                binding.btnSave.isEnabled = true
                showMessage(MessageData.warning(store.getTranslation("teamNameNotAllowed") { "This team name is not allowed" }), inset)
                return@launch
            }
            // A card without a game day is saved for game day 1. This result is tested directly,
            // without the Loading filter used on the flows above.
            val result = gameplayRepository.updateTeamName(
                card.teamId.toString(),
                card.gameDay ?: 1,
                FantasyGamingHubConstant.getLanguageCode(),
                name
            )
            // Enabled again whatever the outcome, so a failed save can be retried.
            binding.btnSave.isEnabled = true
            if (result is Resource.Success) {
                showMessage(MessageData.success(store.getTranslation("teamNameUpdated") { "Team name updated" }), inset)
                fantasyPopup()
            } else {
                showMessage(MessageData.warning(store.getTranslation("somethingWrong")), inset)
            }
        }
    }

    companion object {
        const val TAG = "EditTeamNameFragment"
    }
}
