/*
 * Handles taps on the buttons of the favourite-club onboarding screen, with behaviour chosen by
 * the clickType given at construction. Type 0 records a tracking click and reports to the
 * fragment's flow manager that team selection was refused. Any other type stores a favourite team
 * when one can be derived from the adapter's selection, then advances the flow.
 */
package com.bradara.ucl.ui.onboarding.favouriteclubs

import android.view.View
import com.bradara.feature.common.datamodels.general.PreferencesTeam
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.ucl.helper.onboarding.OnboardingAction

class FavouriteClubsClickListener(
    private val fragment: OnboardingFavouriteClubsFragment,
    private val clickType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Type 0 skips the favourite team selection, any other type continues with the selection
        when (clickType) {
            0 -> {
                GlobalTrackerHelper.Click.trackClick(ClickTrackingDefinition(
                        eventName = "onboarding",
                        action = "No favorite team",
                        label = "onboarding",
                        extraMetadata = mapOf(
                                "onboarding_interaction" to "No favorite team"
                        )
                ))
                fragment.onboardingFlowManager.handleAction(OnboardingAction.REFUSE_FROM_TEAM_SELECTION)
            }
            else -> {
                // Only the first selected item is used. If the adapter or its selection is null,
                // or the first converted team is null, nothing is stored, but the flow still
                // advances on the next line.
                fragment.adapter?.selectedItems?.map { PreferencesTeam.fromTeam(it) }?.firstOrNull()?.let {
                    fragment.preferences.addFavouriteTeam(it)
                }
                fragment.onboardingFlowManager.handleAction(OnboardingAction.NEXT_FROM_TEAM_SELECTION)
            }
        }
    }
}
