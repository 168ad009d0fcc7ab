/*
 * Consumes match-event notifications from the service channel until the calling coroutine is
 * cancelled or the channel closes. Emotive goal notifications replace any open celebration sheet
 * with a new one, and in-app goal notifications are composed into the goal notification view. Each
 * notification is tracked only when it carries tracking data. Notifications that arrive while the
 * activity is finishing, destroyed or showing no fragment are skipped.
 */
package com.bradara.ucl.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.compose.Dependencies
import com.bradara.android.core.component.ui.compose.GlobalNavigationActions
import com.bradara.android.core.component.ui.compose.matchnofication.GoalInAppNotificationComponent
import com.bradara.android.core.service.matchevent.EmotiveGoalNotification
import com.bradara.android.core.service.matchevent.GoalInAppNotification
import com.bradara.feature.core.navigation.toMatchDetailOpenerData
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.panenka.compose.themeForPhase
import com.bradara.feature.core.tracking.card.CardTracker
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.ucl.ui.emotivegoalcelebration.EmotiveGoalCelebrationBottomSheetDialogFragment
import kotlinx.coroutines.flow.receiveAsFlow

internal suspend fun MainActivity.collectHeadsUpNotifications() {
    this.matchEventNotificationService.notificationChannel.receiveAsFlow().collect { notificationData ->
            if (isFinishing || isDestroyed || findVisibleFragment() == null) {
                return@collect
            }
            if (notificationData is EmotiveGoalNotification) {
                // Removing the sheet under the shared tag keeps at most one celebration panel
                // before the new one is shown under the same tag.
                supportFragmentManager.findFragmentByTag("CELEBRATION_PANEL_TAG")?.let {
                    supportFragmentManager.beginTransaction().remove(it).commit()
                }
                val dependencies = Dependencies(themeProvider, uiResourcesProvider, competitionThemeFactory, GlobalNavigationActions.Default)
                EmotiveGoalCelebrationBottomSheetDialogFragment(dependencies, notificationData.data)
                    .show(supportFragmentManager, "CELEBRATION_PANEL_TAG")
                notificationData.tracking?.let {
                    GlobalTrackerHelper.trackScreenWithConfig(application, it)
                }
            } else if (notificationData is GoalInAppNotification) {
                binding.goalNotificationView.setContent {
                    // The theme comes from the competition code that the distribution lookup finds
                    // for the notification's competition id.
                    ProvideUefaTheme(themeProvider.themeForPhase(UefaCoreConfiguration.findCompetitionInDistribution(notificationData.data.competitionId).competitionCode)) {
                        // setContent keeps the view's composition, so the state is keyed to the
                        // notification: every notification starts visible.
                        val visible = remember(notificationData) { mutableStateOf(true) }
                        // On tap, takeIf yields null when favouriteTeamId equals the wrapped match
                        // id, so nothing opens; otherwise the match detail fragment is created and
                        // navigated to.
                        GoalInAppNotificationComponent(notificationData.data, visible) {
                            notificationData.wrapper
                                .takeIf { matchEventNotificationService.favouriteTeamId != it.match.id }
                                ?.let { matchDetailOpener.createFragment(it.toMatchDetailOpenerData(false)) }
                                ?.let { navigator.navigateToFragment(it) }
                        }
                    }
                }
                notificationData.tracking?.let {
                    // The tracking payload is sent as a single-item list with an empty first
                    // argument.
                    CardTracker.trackSingleItemList("", it)
                }
            }
    }
}
