/*
 * Hosts the notification settings Compose screen in a fragment that shares
 * NotificationSettingsScreenViewModel with its activity. onCreate gathers gender values from the
 * allowed favourite-followed competitions and initializes the view model with a back-navigation
 * callback. onCreateView picks a theme from the notification settings content and collects the
 * selected team id to open that team's settings. onResume reports a screen view each time the
 * fragment resumes.
 */
package com.bradara.android.core.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bradara.android.core.ui.base.BaseFragment
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.TeamNotificationSettingsOpener
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.themeForPhase
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.feature.permissions.data.NotificationSettingsTeamModel
import com.bradara.feature.permissions.temp.NotificationSettingsScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@FragmentWithArgs
@AndroidEntryPoint(BaseFragment::class)
class NotificationSettingsFragment : Hilt_NotificationSettingsFragment() {

    /**
     * Scoped to the activity, so the same instance survives this fragment's re-creation and is
     * shared with other fragments of that activity.
     */
    private val viewModel: NotificationSettingsScreenViewModel by activityViewModels()

    @Inject
    lateinit var teamNotificationSettingsOpener: TeamNotificationSettingsOpener

    @Inject
    lateinit var uiResourcesProvider: UefaUiResourcesProvider<CoreUiResources>

    @Inject
    lateinit var settingsHelper: SettingsHelperV2

    @Inject
    lateinit var themeProvider: ThemeProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Flattens each competition's gender values, drops nulls and removes duplicates while
        // keeping first-seen order, e.g. [[a, b], [b, null]] becomes [a, b].
        val teams = settingsHelper.getAllowedCompetitions(CoreContent.Type.FAVOURITE_FOLLOWED, null).flatMap { it.gender }.filterNotNull().toSet().toList()

        // The view model decides when to invoke this callback, which pops the back stack.
        viewModel.initialize(teams) { navigator.popBackStack() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val contentValueSet = settingsHelper.getContent(CoreContent.Type.NOTIFICATION_SETTINGS, null)
        // Null when no notification settings content is found, and themeForPhase then receives
        // null.
        val allowedTheme = contentValueSet?.allowedTheme

        return ComposeView(requireContext()).apply {
            setContent {
                // remember computes the theme once and keeps it across recompositions, so later
                // content changes do not alter it while this composition lives.
                ProvideUefaTheme(theme = remember { themeProvider.themeForPhase(allowedTheme) }) {
                    NotificationSettingsScreen(vm = viewModel)
                }
            }
        }.apply {
            // Collection is tied to the view lifecycle and pauses below STARTED, so a team
            // selection is only acted on while the view is visible.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                viewModel.selectedTeamIdFlow.collect { teamId ->
                    if (teamId != null) {
                        // The team name comes from the current screen state; if no team model
                        // matches the id or its name is null, nothing is opened.
                        val teamModel = viewModel.screenState.value.models.filterIsInstance<NotificationSettingsTeamModel>().find { it.teamId == teamId }
                        teamModel?.teamName?.let { teamName ->
                            teamNotificationSettingsOpener.openTeamNotificationSettings(teamId, teamName, requireActivity().supportFragmentManager)
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Tracking
        val application = requireActivity().application
        // Tracked in onResume rather than onCreate, so returning to the screen from another screen
        // counts as a new view.
        GlobalTrackerHelper.trackScreenWithConfig(
            application,
            ScreenTrackingDefinition(
                "settings",
                "notifications",
                "settings",
                "notifications",
                null,
                false,
                CoreContent.Type.NOTIFICATION_SETTINGS,
                UefaCoreConfiguration.get().distributionFallbackCompetition,
                "settings/notifications/"
            )
        )
    }

    companion object
}
