/*
 * Shows a bottom sheet that lets the user turn notification channels on or off for one team, one
 * match or a group of teams. Arguments are injected in onCreate and read in onCreateView.
 * onCreateView builds a Compose panel bound to the view model, works out each switch's starting
 * state from the view model's push preferences, and publishes title, subtitle, permission data and
 * switches through teamPanelLiveData. Switch changes go to the callback objects, which get the
 * view model and the arguments, and the done button closes the sheet.
 */
package com.bradara.ucl.ui.notifications

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.MatchNotificationSettingsArguments
import com.bradara.feature.core.navigation.MixedTeamsNotificationSettingsArguments
import com.bradara.feature.core.navigation.NotificationSettingsArguments
import com.bradara.feature.core.navigation.TeamNotificationSettingsArguments
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.themeForPhase
import com.bradara.feature.permissions.component.NotificationSettingsTeamPanel
import com.bradara.feature.permissions.compose.NotificationPermissionStateChangeData
import com.bradara.feature.permissions.compose.NotificationSettingsMatchData
import com.bradara.feature.permissions.compose.NotificationSettingsNoData
import com.bradara.feature.permissions.compose.NotificationSettingsTeamData
import com.bradara.feature.permissions.data.NotificationSettingsSwitcherModel
import com.bradara.feature.permissions.data.NotificationSettingsTeamPanelData
import com.bradara.ucl.ui.gaminghub.AdsInitCallback
import com.bradara.uel.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@FragmentWithArgs
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class TeamNotificationSettingsBottomSheetFragment : Hilt_TeamNotificationSettingsBottomSheetFragment() {

    /**
     * Set from the fragment's argument bundle by FragmentArgs.inject in onCreate, so reading it
     * before onCreate finishes throws an uninitialized-property exception.
     */
    @Arg
    lateinit var teamArgument: NotificationSettingsArguments

    @Inject
    lateinit var themeProvider: ThemeProvider

    @Inject
    lateinit var settingsHelper: SettingsHelperV2

    /**
     * Scoped to this fragment, so the Compose panel and the switch callbacks all work on the same
     * instance.
     */
    private val viewModel: TeamNotificationSettingsBottomSheetViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, which reads teamArgument.
        FragmentArgs.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        setAppearance(dialog)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Both the content and its allowedTheme may be null, and themeForPhase then gets a null
        // season code.
        val onboardingContent = settingsHelper.getContent(CoreContent.Type.ONBOARDING, null)
        val seasonCode = onboardingContent?.allowedTheme
        val context = requireContext()
        val view = ComposeView(context).apply {
            setContent {
                val phaseTheme =
                    remember { themeProvider.themeForPhase(seasonCode) }
                ProvideUefaTheme(
                    phaseTheme,
                ) {
                    NotificationSettingsTeamPanel(
                        viewModel = viewModel,
                        onDonePressed = { dismiss() },
                    )
                }
            }
        }

        // The panel data is filled in after the ComposeView is built but before it is returned, so
        // the panel observes teamPanelLiveData, which already holds the data set below.
        val arguments = teamArgument
        val switchers = ArrayList<NotificationSettingsSwitcherModel>()
        val updateType = arguments.updateType
        val isSingleTarget = updateType != NotificationSettingsArguments.UpdateType.MIXED_TEAMS
        val pushPreferences = viewModel.pushPreferences

        // The "all notifications" switch is only offered for a single team or match
        if (isSingleTarget) {
            val targetId = when (arguments) {
                is MatchNotificationSettingsArguments -> arguments.matchId
                is TeamNotificationSettingsArguments -> arguments.teamId
                is MixedTeamsNotificationSettingsArguments -> null
            }
            // True only if notifications are enabled overall, there is a target id and every
            // channel is on for it. With channels A on and B off the result is false. If
            // channelsFor returns no channels, all() yields true.
            val allEnabled = pushPreferences.areNotificationsEnabled() &&
                targetId != null &&
                TeamNotificationSettingsBottomSheetViewModel.channelsFor(arguments)
                    .all { pushPreferences.isChannelEnabledFor(targetId, it.preferencesKey) }
            switchers.add(
                NotificationSettingsSwitcherModel(
                    R.string.core_lib_settings_enable_all_notifications,
                    null,
                    allEnabled,
                    "",
                    true,
                ) { key, isChecked ->
                    AddAllNotificationsSwitcherCallback(viewModel, arguments, targetId)(isChecked, key)
                }
            )
        }

        for (channel in TeamNotificationSettingsBottomSheetViewModel.channelsFor(arguments)) {
            // A channel counts as switched on if any of the followed targets is subscribed to it
            val isChecked = when (arguments) {
                is MatchNotificationSettingsArguments ->
                    pushPreferences.areNotificationsEnabled() &&
                        pushPreferences.isChannelEnabledFor(arguments.matchId, channel.preferencesKey)
                is MixedTeamsNotificationSettingsArguments ->
                    arguments.teamIds.any {
                        pushPreferences.areNotificationsEnabled() &&
                            pushPreferences.isChannelEnabledFor(it, channel.preferencesKey)
                    }
                is TeamNotificationSettingsArguments ->
                    listOf(arguments.teamId).any {
                        pushPreferences.areNotificationsEnabled() &&
                            pushPreferences.isChannelEnabledFor(it, channel.preferencesKey)
                    }
            }
            // Channel switches for mixed teams are built with isEnabled false, and their
            // callback passes isSingleTarget as false.
            switchers.add(
                NotificationSettingsSwitcherModel(
                    channel.titleRes,
                    channel.iconRes,
                    isChecked,
                    channel.preferencesKey,
                    isEnabled = updateType != NotificationSettingsArguments.UpdateType.MIXED_TEAMS,
                ) { key, checked ->
                    InitScreenDataCallback(context, arguments, viewModel, isSingleTarget)(checked, key)
                }
            )
        }

        val title = if (arguments is TeamNotificationSettingsArguments) {
            // The team name fills the format placeholder of the team title string, and other
            // argument types get the generic title.
            String.format(context.getString(R.string.core_lib_notification_title_for_team), arguments.teamName)
        } else {
            context.getString(R.string.core_lib_notification_title)
        }

        // The casts assume updateType agrees with the argument subtype. A TEAM type carried by
        // match arguments would throw ClassCastException.
        val permissionData: NotificationPermissionStateChangeData = when (updateType) {
            NotificationSettingsArguments.UpdateType.TEAM ->
                NotificationSettingsTeamData((arguments as TeamNotificationSettingsArguments).teamId)
            NotificationSettingsArguments.UpdateType.MATCH ->
                NotificationSettingsMatchData((arguments as MatchNotificationSettingsArguments).matchId)
            NotificationSettingsArguments.UpdateType.MIXED_TEAMS ->
                NotificationSettingsNoData
        }

        // Setting value directly requires the main thread, and toList() hands over a copy of the
        // switch list.
        viewModel.teamPanelLiveData.value = NotificationSettingsTeamPanelData(
            title,
            arguments.subtitle,
            permissionData,
            switchers.toList(),
        )

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (view.parent as View).setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.transparent
            )
        )
    }

    private fun setAppearance(dialog: BottomSheetDialog) {
        // Registers an AdsInitCallback, given the dialog and 1, as the dialog's show listener,
        // replacing any listener set before.
        dialog.setOnShowListener(AdsInitCallback(dialog, 1)
            )
    }
}
