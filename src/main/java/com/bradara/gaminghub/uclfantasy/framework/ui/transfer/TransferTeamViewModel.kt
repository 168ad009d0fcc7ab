/*
 * Holds the transfer screens' state and recomputes all of it in one place, refreshTransferState,
 * which the init load and each booster confirmation call. init collects GetUserTeam, keeps the
 * saved team in userTeam and copies its maximum value into teamManager before refreshing.
 * refreshTransferState first derives both chip states from userTeam and the local chosen flags,
 * then the transfer and budget figures from those states and teamManager's current selection. A
 * chip tap goes through handleBoosterClick, which logs an analytics event and posts a popup or
 * message wrapped in an Event; confirming a popup flips a chosen flag and refreshes again. The
 * LiveData are written with value, so these calls belong on the main thread.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.transfer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.EventName
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.Track
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.UserTeam
import com.bradara.gaminghub.uclfantasy.business.domain.teammanger.TeamManager
import com.bradara.gaminghub.uclfantasy.business.interactor.gameplay.GetUserTeam
import com.bradara.gaminghub.uclfantasy.business.utils.Resource
import com.bradara.gaminghub.uclfantasy.framework.Event
import com.bradara.gaminghub.uclfantasy.framework.di.qualifier.ManageTeamManager
import com.bradara.gaminghub.uclfantasy.framework.ui.otheruserteam.BoosterChipState
import com.bradara.gaminghub.uclfantasy.framework.ui.team.Icon
import com.bradara.gaminghub.uclfantasy.framework.ui.team.MessageData
import com.bradara.gaminghub.uclfantasy.framework.ui.team.PopupButton
import com.bradara.gaminghub.uclfantasy.framework.view.team.PlayerViewTextFormatter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The transfer screens' state around the team in [teamManager]: the saved team of the current
 * match day ([userTeam], whose budget is the team manager's), the transfers and budget left, and
 * the wildcard and limitless boosters. A booster the user chooses here is held as chosen for the
 * transfers being made (free, unlimited transfers; limitless also lifts the budget).
 */
@HiltViewModel
class TransferTeamViewModel @Inject constructor(
    @ManageTeamManager val teamManager: TeamManager,
    val store: Store,
    private val getUserTeam: GetUserTeam,
    private val playerViewTextFormatter: PlayerViewTextFormatter,
    private val track: Track,
) : ViewModel() {

    /** The saved team of the current match day; null until read. */
    var userTeam: UserTeam? = null
        /**
         * Written only by the collector in init.
         */
        private set

    /**
     * Choices made on this screen, apart from the saved team; chipState treats a chosen booster as
     * ActiveInCurrentMd ahead of the saved flags. They live only as long as this view model.
     */
    private var isWildCardChosen = false
    private var isLimitlessChosen = false

    /**
     * Each tap that has something to show posts a new Event wrapping its message.
     */
    private val _wildCardAndLimitlessMessagePopups = MutableLiveData<Event<WildcardLimitlessMessage>>()
    val wildCardAndLimitlessMessagePopups: LiveData<Event<WildcardLimitlessMessage>> get() = _wildCardAndLimitlessMessagePopups

    /**
     * Starts Disabled so the buttons are off before the team is read; chipState also gives
     * Disabled while userTeam is null.
     */
    private val _wildCardChipButtonState = MutableLiveData<BoosterChipState>(BoosterChipState.Disabled)
    val wildCardChipButtonState: LiveData<BoosterChipState> get() = _wildCardChipButtonState

    private val _limitlessChipButtonState = MutableLiveData<BoosterChipState>(BoosterChipState.Disabled)
    val limitlessChipButtonState: LiveData<BoosterChipState> get() = _limitlessChipButtonState

    private val _transferRemainingTextData = MutableLiveData<RemainingTextData>()
    val transferRemainingTextData: LiveData<RemainingTextData> get() = _transferRemainingTextData

    private val _budgetRemainingTextData = MutableLiveData<RemainingTextData>()
    val budgetRemainingTextData: LiveData<RemainingTextData> get() = _budgetRemainingTextData

    init {
        viewModelScope.launch {
            // The match day is read once, when the view model is created; each Success that
            // carries data replaces userTeam, while Loading and error results are ignored.
            getUserTeam(OPT_TYPE, store.currentMatchDayId.value.toString(), PHASE_ID).collect { resource ->
                if (resource is Resource.Success) {
                    resource.data?.let { team ->
                        userTeam = team
                        // Copied before the refresh so budgetLeft is measured against the team's
                        // own maximum; a null maximum leaves the manager's current value.
                        team.teamMaxValue?.let { teamManager.teamMaxValue = it }
                        refreshTransferState()
                    }
                }
            }
        }
    }

    /** Reads the boosters, the transfers left and the budget left again, after a change of the team. */
    fun refreshTransferState() {
        val team = userTeam
        // The limitless booster is read from the team's booster-one fields, in the same order:
        // taken, active, played match day.
        _wildCardChipButtonState.value = chipState(team, team?.isWildCardTaken, team?.isWildCard, team?.userWildCardMatchday, isWildCardChosen)
        _limitlessChipButtonState.value = chipState(team, team?.isBoosterOneTaken, team?.isBoosterOneActive, team?.boosterOneMdID, isLimitlessChosen)

        // Either booster being active, saved or chosen here, makes transfers unlimited: the text
        // is empty and only the infinity icon shows.
        val unlimitedTransfers = isBoosterActive(_wildCardChipButtonState.value) || isBoosterActive(_limitlessChipButtonState.value)
        // Only pairs with an incoming player count, so a player sold with no replacement yet isn't
        // a transfer: three out and two replaced gives 2.
        val transfersMade = teamManager.transferredOutAndIn().count { it.second.player != null }
        // A null count of substitutions counts as 0; with 2 left and 3 made this is -1, shown in
        // the negative color unless transfers are unlimited.
        val transfersLeft = (team?.substitutionsLeft ?: 0) - transfersMade
        _transferRemainingTextData.value = RemainingTextData(
            text = if (unlimitedTransfers) "" else transfersLeft.toString(),
            showInfinity = unlimitedTransfers,
            textColorResId = if (!unlimitedTransfers && transfersLeft < 0) R.color.uclfantasy_negative_budget_color else R.color.uclfantasy_white
        )

        // Only limitless lifts the budget; with the wildcard alone the budget still counts.
        val unlimitedBudget = isBoosterActive(_limitlessChipButtonState.value)
        val teamValue = teamManager.selectedPlayersByPosition.orEmpty().values.sumOf { it.value }
        // With teamMaxValue 100 and selected values summing to 103, budgetLeft is -3 and shows in
        // the negative color; the text is formatted even when the infinity icon is shown.
        val budgetLeft = (teamManager.teamMaxValue - teamValue).toFloat()
        _budgetRemainingTextData.value = RemainingTextData(
            text = playerViewTextFormatter.formatCurrencyValueString(budgetLeft),
            showInfinity = unlimitedBudget,
            textColorResId = if (!unlimitedBudget && budgetLeft < 0f) R.color.uclfantasy_negative_budget_color else R.color.uclfantasy_neutral_text_color_1
        )
    }

    /**
     * Passes the limitless state as the other booster so only one can be played at a time; the
     * choose lambda writes this booster's own flag.
     */
    fun handleWildCardBtnClick(trackConstant: TrackConstant) {
        handleBoosterClick(
            trackConstant = trackConstant,
            state = _wildCardChipButtonState.value,
            name = store.getTranslation("wildcard") { "Wildcard" },
            icon = R.drawable.uclfantasy_ic_wildcard,
            otherBoosterActive = isBoosterActive(_limitlessChipButtonState.value),
            isChosen = isWildCardChosen,
            choose = { isWildCardChosen = it }
        )
    }

    fun handleLimitlessCardBtnClick(trackConstant: TrackConstant) {
        handleBoosterClick(
            trackConstant = trackConstant,
            state = _limitlessChipButtonState.value,
            name = store.getTranslation("limitless") { "Limitless" },
            icon = R.drawable.uclfantasy_ic_limitless,
            otherBoosterActive = isBoosterActive(_wildCardChipButtonState.value),
            isChosen = isLimitlessChosen,
            choose = { isLimitlessChosen = it }
        )
    }

    /**
     * A booster not played yet is offered for the transfers being made (one booster at a time); one
     * chosen here can be given up again; one played already is only reported.
     */
    private fun handleBoosterClick(
        trackConstant: TrackConstant,
        state: BoosterChipState?,
        name: String,
        icon: Int,
        otherBoosterActive: Boolean,
        isChosen: Boolean,
        choose: (Boolean) -> Unit
    ) {
        // Logged for every tap before the state is checked, so a Disabled chip is still tracked.
        track.event("Booster Tap - {Booster}", EventName.Transfer, trackConstant, eventActionReplaceString = *arrayOf("{Booster}" to name))
        val message = when (state) {
            // While the other booster is active, only a warning is posted and nothing can be
            // chosen.
            BoosterChipState.NotPlayed ->
                if (otherBoosterActive) {
                    WildcardLimitlessMessage.MessagePopup(
                        MessageData.warning(store.getTranslation("booster_one_at_a_time") { "Only one booster can be played in a match day" })
                    )
                } else {
                    WildcardLimitlessMessage.BottomPopup(
                        icon = Icon.DefaultIcon(icon),
                        title = store.getTranslation("booster_play_title") { "Play {booster}?" }.replace("{booster}", name),
                        desc = store.getTranslation("booster_play_desc") { "Your transfers in this match day will be free." },
                        buttonPrimary = PopupButton(store.getTranslation("booster_play_btn") { "Play" }) {
                            // Confirming marks the booster chosen and refreshes, so its chip turns
                            // ActiveInCurrentMd and the transfer figure becomes infinite.
                            choose(true)
                            refreshTransferState()
                        },
                        buttonSecondary = PopupButton(store.getTranslation("booster_cancel_btn") { "Cancel" }) {}
                    )
                }
            // An active booster chosen on this screen can be given up; one active from the saved
            // team only gets a message and can't be cancelled here.
            BoosterChipState.ActiveInCurrentMd ->
                if (isChosen) {
                    WildcardLimitlessMessage.BottomPopup(
                        icon = Icon.DefaultIcon(icon),
                        title = store.getTranslation("booster_cancel_title") { "Cancel {booster}?" }.replace("{booster}", name),
                        desc = store.getTranslation("booster_cancel_desc") { "Your transfers will count again." },
                        buttonPrimary = PopupButton(store.getTranslation("booster_cancel_confirm_btn") { "Cancel booster" }) {
                            choose(false)
                            refreshTransferState()
                        },
                        buttonSecondary = PopupButton(store.getTranslation("booster_keep_btn") { "Keep" }) {}
                    )
                } else {
                    WildcardLimitlessMessage.MessagePopup(
                        MessageData.success(store.getTranslation("booster_active") { "{booster} is active" }.replace("{booster}", name))
                    )
                }
            BoosterChipState.PlayedInCurrentMd, BoosterChipState.PlayedInPreviousMd ->
                WildcardLimitlessMessage.MessagePopup(
                    MessageData.warning(store.getTranslation("booster_played") { "{booster} has been played" }.replace("{booster}", name))
                )
            // A disabled chip or one with no state yet posts nothing.
            BoosterChipState.Disabled, null -> return
        }
        _wildCardAndLimitlessMessagePopups.value = Event(message)
    }

    private fun isBoosterActive(state: BoosterChipState?) = state == BoosterChipState.ActiveInCurrentMd

    /**
     * The order matters: a choice made here wins over the saved flags. With team mdid 5: taken 0
     * gives NotPlayed; taken 1, played 5, active 1 gives ActiveInCurrentMd; played 5, active 0
     * gives PlayedInCurrentMd; played 3 gives PlayedInPreviousMd.
     */
    private fun chipState(team: UserTeam?, taken: Int?, active: Int?, playedMdId: Int?, chosen: Boolean): BoosterChipState = when {
        team == null -> BoosterChipState.Disabled
        chosen -> BoosterChipState.ActiveInCurrentMd
        taken != 1 -> BoosterChipState.NotPlayed
        playedMdId == team.mdid && active == 1 -> BoosterChipState.ActiveInCurrentMd
        playedMdId == team.mdid -> BoosterChipState.PlayedInCurrentMd
        else -> BoosterChipState.PlayedInPreviousMd
    }

    private companion object {
        const val OPT_TYPE = "1"
        const val PHASE_ID = "1"
    }
}
