/*
 * Shows a settings screen whose rows are built in onViewCreated from a fixed list of items, some
 * of which use the injected repository and poll store. The list goes into one adapter owned by the
 * fragment, which is then attached to the list's recycler view. One item receives restartApp,
 * which shows a toast and restarts the app after a one second delay.
 */
package com.bradara.ucl.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.coroutineScope
import com.bradara.android.core.ui.base.BaseListFragment
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.DeviceHelper
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.features.eidos.api.repository.polls.PollStore
import com.bradara.ucl.ui.onboarding.dialogs.UpdateDialogFragment
import com.bradara.ucl.ui.settings.environment.EnvironmentSettingsFragment
import com.bradara.ucl.ui.settings.item.AnalyticsReportAddressSettingsItem
import com.bradara.ucl.ui.settings.item.BaseSettingsItem
import com.bradara.ucl.ui.settings.item.ClearAppDataSettingsItem
import com.bradara.ucl.ui.settings.item.ClearLikeDislikeCacheSettingsItem
import com.bradara.ucl.ui.settings.item.ClearPollCacheSettingsItem
import com.bradara.ucl.ui.settings.item.ClearPostReadCountSettingsItem
import com.bradara.ucl.ui.settings.item.EnableForceUpdateItem
import com.bradara.ucl.ui.settings.item.FragmentSettingsItem
import com.bradara.ucl.ui.settings.item.HomeFeedSettingsItem
import com.bradara.ucl.ui.settings.item.MatchGroupMinicardFilter
import com.bradara.ucl.ui.settings.item.OnGameNotifiedSettingsItem
import com.bradara.ucl.ui.settings.item.PreRollModeSettingsItem
import com.bradara.ucl.ui.settings.item.TestUniversalLinksFragment
import com.bradara.ucl.ui.settings.item.UserTagsSettingsItem
import com.bradara.uel.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hilt_SettingsFragment extends BaseListFragment, as named in the AndroidEntryPoint annotation.
 */
@FragmentWithArgs
@AndroidEntryPoint(BaseListFragment::class)
class SettingsFragment : Hilt_SettingsFragment() {

    /**
     * The injected fields are set before onViewCreated runs, where the item list reads them.
     */
    @Inject
    lateinit var uiResources: UefaUiResourcesProvider<CoreUiResources>
    @Inject
    lateinit var eidosRepository: EidosRepository
    @Inject
    lateinit var pollStore: PollStore

    /**
     * Created with the fragment, so it outlives a recreated view.
     */
    val settingsAdapter: SettingsAdapter = SettingsAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    /**
     * Sets the title on every resume, so it comes back when the user returns to this screen.
     */
    override fun onResume() {
        super.onResume()
        setToolbarTitle(getString(R.string.action_settings))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the background of the default resource set, cast to CoreUiResources to reach
        // defaultBackgroundId.
        view.setBackgroundResource((uiResources.getDefaultResources() as CoreUiResources).defaultBackgroundId())

        // The order of this list is the order of the rows on screen.
        val settingsItems = listOf<BaseSettingsItem>(
            FragmentSettingsItem(
                fragmentClass = EnvironmentSettingsFragment::class.java,
                title = "Adjust API environment"
            ),
            ClearPollCacheSettingsItem(
                context = view.context,
                pollStore = pollStore
            ),
            ClearLikeDislikeCacheSettingsItem(
                eidosRepository = eidosRepository
            ),
            OnGameNotifiedSettingsItem(
                context = view.context,
                gameName = "MoreOrLess",
                simulatedGameId = "uclmoreless",
                title = "MoreOrLess game"
            ),
            OnGameNotifiedSettingsItem(
                context = view.context,
                gameName = "Hospitality Predictor",
                simulatedGameId = "uclhospitalitypredictor",
                title = "Hospitality Predictor game"
            ),
            PreRollModeSettingsItem(::restartApp),
            MatchGroupMinicardFilter(),
            FragmentSettingsItem(
                fragmentClass = TestUniversalLinksFragment::class.java,
                title = "Test Universal Links"
            ),
            UserTagsSettingsItem(),
            EnableForceUpdateItem(),
            FragmentSettingsItem(
                fragmentClass = UpdateDialogFragment::class.java,
                title = "Recommended/Forced update"),
            HomeFeedSettingsItem(navigator)
        ).toMutableList().apply {
            // The analytics report row is added only when the current configuration has a report
            // tool; it then follows the home feed row.
            UefaCoreConfiguration.current.analyticsReportTool?.let { analyticsReportTool ->
                add(AnalyticsReportAddressSettingsItem(analyticsReportTool))
            }

            // These two rows are always added last, after the optional analytics row.
            add(ClearPostReadCountSettingsItem(preferences))
            add(ClearAppDataSettingsItem())
        }
        // Clearing first stops rows from doubling when the view is created again;
        // notifyDataSetChanged then redraws every row.
        settingsAdapter.items.clear()
        settingsAdapter.items.addAll(settingsItems)
        settingsAdapter.notifyDataSetChanged()

        // recyclerView may be null, and then the adapter is filled but not attached.
        recyclerView?.adapter = settingsAdapter
    }

    /**
     * Passed to PreRollModeSettingsItem as a function reference.
     */
    private fun restartApp() {
        Toast.makeText(
            context,
            "RESTARTING APP",
            Toast.LENGTH_SHORT
        ).show()

        // Runs in the view's lifecycle scope, so leaving the screen during the delay cancels the
        // restart.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // The one second wait gives the toast time on screen before the restart.
            delay(1000)
            DeviceHelper.restartApp(activity)
        }
    }
}
