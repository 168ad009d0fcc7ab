/*
 * Turns each effect from the view-model into a message popup, a player profile sheet or a filter
 * picker sheet. Picker choices go back to the view-model as UpdateFilterOption events, so the
 * filter state changes only through those events. Each picker turns its drop-down arrow to 180
 * degrees when it opens and back to 0 only in its dismissed callback, so the arrow stays flipped
 * until that callback runs. All sheets go on the child fragment manager, while the popups attach
 * to the root view of the passed binding.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.team.filter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.bradara.gaminghub.uclfantasy.business.domain.analytics.EventName
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentCreatePlayerFilterBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.hideKeyboard
import com.bradara.gaminghub.uclfantasy.framework.ui.profile.sheet.ButtonVisibility
import com.bradara.gaminghub.uclfantasy.framework.ui.profile.sheet.PlayerProfileBottomSheetDialog
import com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.popups.SkillBottomSheetDialog
import com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.popups.TeamFilterBottomSheetDialog
import com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.popups.TrackingBits
import com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.popups.price.PriceBottomSheetDialog
import com.bradara.gaminghub.uclfantasy.framework.ui.team.showMessage

/**
 * Collects side-effects from the player filter screen into popups and callbacks.
 * The root view comes from [binding]; the drop-downs and bottom controls are read
 * from the fragment's current binding each time.
 */
internal suspend fun CreatePlayerFilterFragment.collectPlayerFilterEffects(
    binding: UclfantasyFragmentCreatePlayerFilterBinding,
) {
    // Collection is cancelled when the lifecycle drops below STARTED and starts again when it
    // returns, so effects become UI only while the fragment is started.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.effect.collect { effect ->
            when (effect) {
                is PlayerFilterEffect.ShowMessagePopup -> {
                    binding.root.showMessage(effect.messageData, inset)
                }
                is PlayerFilterEffect.ShowKitMessage -> {
                    // The bottom inset is replaced by the current height of the bottom controls,
                    // so the kit message sits above them; when inset is null, the whole argument
                    // stays null.
                    binding.root.showMessage(
                        effect.messageData,
                        inset?.copy(bottom = this@collectPlayerFilterEffects.binding.clBottomControls.height),
                        null
                    )
                }
                is PlayerFilterEffect.ShowPlayerPopup -> {
                    val view = binding.root
                    // The keyboard is hidden before the sheet opens. The add and remove buttons
                    // never show together: with buttonVisibility true, a player already in the
                    // team gets only remove and any other player gets only add; with it false,
                    // neither shows.
                    view.hideKeyboard()
                    // The callbacks capture this effect's player, so the action applies to the
                    // player shown, not whatever is selected later.
                    PlayerProfileBottomSheetDialog.show(
                        playerId = effect.player.id,
                        mode = effect.mode,
                        selectedMatchdayId = effect.mdId,
                        buttonVisibility = ButtonVisibility(
                            addPlayer = effect.buttonVisibility && !teamManager.isPlayerAdded(effect.player),
                            removePlayer = effect.buttonVisibility && teamManager.isPlayerAdded(effect.player)
                        ),
                        buttonCallbacks = PlayerEffectButtonCallbacks(this@collectPlayerFilterEffects, effect),
                        fragmentManager = childFragmentManager,
                        showLineUpStatus = viewModel.currentState.showLineupStatus
                    )
                }
                PlayerFilterEffect.ShowPricePickerDialog -> {
                    this@collectPlayerFilterEffects.binding.inclDdPrice.ivDropDown.rotation = 180f
                    // The total price comes from teamManager's affordable value, with the store's
                    // new price filter maximum as the limit, or 0f when the constraints or that
                    // filter are missing.
                    PriceBottomSheetDialog.show(
                        fragmentManager = childFragmentManager,
                        trackingBits = TrackingBits(EventName.CreateTeam, trackConstant),
                        totalPrice = teamManager.getAffordableValue(
                            maxLimit = store.constraints?.newPriceFilter?.max ?: 0f
                        ),
                        sellPrice = true,
                        filterOptions = viewModel.currentState.filterOptions,
                        pickedCallback = {
                            viewModel.setEvent(PlayerFilterEvent.UpdateFilterOption(it))
                        },
                        dismissedCallback = {
                            this@collectPlayerFilterEffects.binding.inclDdPrice.ivDropDown.rotation = 0f
                        }
                    )
                }
                PlayerFilterEffect.ShowSkillPickerDialog -> {
                    this@collectPlayerFilterEffects.binding.inclDdPosition.ivDropDown.rotation = 180f
                    // Unlike the team picker, this sends the picked options as returned, so they
                    // replace all current filter options.
                    SkillBottomSheetDialog.show(
                        fragmentManager = childFragmentManager,
                        trackingBits = TrackingBits(EventName.CreateTeam, trackConstant),
                        filterOptions = viewModel.currentState.filterOptions,
                        pickedCallback = {
                            viewModel.setEvent(PlayerFilterEvent.UpdateFilterOption(it))
                        },
                        dismissedCallback = {
                            this@collectPlayerFilterEffects.binding.inclDdPosition.ivDropDown.rotation = 0f
                        }
                    )
                }
                PlayerFilterEffect.ShowTeamPickerDialog -> {
                    this@collectPlayerFilterEffects.binding.inclDdTeam.ivDropDown.rotation = 180f
                    // Only the picked filter's clubs are merged into the options read at pick
                    // time, keeping the other filters.
                    TeamFilterBottomSheetDialog.show(
                        fragmentManager = childFragmentManager,
                        trackingBits = TrackingBits(EventName.CreateTeam, trackConstant),
                        filterOptions = viewModel.currentState.filterOptions,
                        pickedCallback = {
                            viewModel.setEvent(
                                PlayerFilterEvent.UpdateFilterOption(viewModel.currentState.filterOptions.copy(clubs = it.clubs))
                            )
                        },
                        dismissedCallback = {
                            this@collectPlayerFilterEffects.binding.inclDdTeam.ivDropDown.rotation = 0f
                        }
                    )
                }
            }
        }
    }
}
