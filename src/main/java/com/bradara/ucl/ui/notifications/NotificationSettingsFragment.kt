/*
 * Shows the notification settings screen. On each resume it sets the screen title and sends a
 * screen-view event. When the view is created it chooses one theme and one background, either from
 * the current theme or, when competitionId is set, from that competition's theme identifiers. It
 * then applies them to the view, app bar and toolbar, and fills the list adapter with items built
 * from the settings helper. The adapter is kept in a field, so a re-created view reuses the same
 * instance and the theme it was first built with.
 */
package com.bradara.ucl.ui.notifications

import android.os.Bundle
import android.view.View
import androidx.compose.ui.graphics.toArgb
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.api.settings.model.CoreContent
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.tracking.ScreenTrackingDefinition
import com.bradara.android.core.helper.tracking.global.GlobalTrackerHelper
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.theme.compose.ThemeProvider
import com.bradara.android.core.theme.compose.UefaUiResourcesProvider
import com.bradara.ucl.R
import dagger.hilt.android.AndroidEntryPoint
import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject

@AndroidEntryPoint(BaseSettingsFragment::class)
@StabilityInferred(parameters = 0)
@FragmentWithArgs
class NotificationSettingsFragment : Hilt_NotificationSettingsFragment() {

    @Inject
    lateinit var uiResources: UefaUiResourcesProvider<CoreUiResources>

    @Inject
    lateinit var themeProvider: ThemeProvider

    @Inject
    lateinit var settingsHelper: SettingsHelperV2

    /**
     * Optional argument. When it is null, the current theme is used; otherwise the theme and
     * background are looked up for this competition.
     */
    @Arg(required = false)
    var competitionId: String? = null

    private var adapter: NotificationSettingsAdapter? = null

    override fun onResume() {
        super.onResume()
        setTitle(getString(R.string.settings_notifications))

        // Runs on every resume, so coming back to this screen from another one is tracked again.
        // The competition sent is the configured fallback, not competitionId.
        GlobalTrackerHelper.trackScreen(
            activity,
            object : ScreenTrackingDefinition(
                "settings",
                "notifications",
                "settings",
                "notifications",
                screenContentType = CoreContent.Type.NOTIFICATION_SETTINGS,
                competition = UefaCoreConfiguration.get().distributionFallbackCompetition,
            ) {
                // Fixed suffix, whichever competition the screen was opened for.
                override fun getScreenNameSuffix(): String = "settings/notifications/"
            },
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val theme: Theme
        var notificationSettingsResId: Int

        if (competitionId == null) {
            theme = themeProvider.currentTheme
            notificationSettingsResId = uiResources
                .forCurrentTheme()
                .notificationSettingsFragmentBackgroundId()
        } else {
            // The same identifiers drive both the theme and the background resource, so the two
            // always come from the same competition.
            val identifiers = themeProvider.themeIdentifierProvider().themeIdentifiersForCompetitionId(competitionId)

            theme = themeProvider.forIdentifier(identifiers)

            notificationSettingsResId = uiResources
                .forThemeIdentifier(identifiers)
                .notificationSettingsFragmentBackgroundId()
        }

        view.setBackgroundResource(notificationSettingsResId)

        addToolbarOffset()
        // Compose colours are converted to an ARGB int here because the View API needs one.
        appBarLayout?.setBackgroundColor(theme.colors.elevation.elevation01.toArgb())

        toolbar?.setTitleTextAppearance(requireContext(), R.style.Font_M_System)
        toolbar?.setTitleTextColor(resources.getColor(R.color.neutrals_mono_00))

        // Creates the adapter only on the first view; later views get the existing instance, which
        // keeps the theme passed when it was built.
        recyclerView?.adapter = adapter ?: run {
            NotificationSettingsAdapter(theme).also {
                adapter = it
            }
        }

        // The list is rebuilt from the settings helper on every view creation and replaces the
        // adapter's items, so toggle states shown come from current settings.
        val list = mutableListOf<NotificationSettingsItem>()
        list.addAll(NotificationSettingItemsBuilder.buildItemList(requireContext(), settingsHelper, competitionId))
        adapter?.setSettingsItemList(list)
    }
}
