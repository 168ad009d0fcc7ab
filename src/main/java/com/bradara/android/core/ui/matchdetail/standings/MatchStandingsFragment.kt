/*
 * Shows the standings of one group as a refreshable list inside the match detail screen. onCreate
 * reads the groupId and competitionId arguments, and onViewCreated creates the adapter and starts
 * the first load. loadData asks StandingsService for the group's standings with a fixed display
 * config and puts the single result into the adapter. The base class's loading callbacks are then
 * told whether the load succeeded or failed. The subscription is added to compositeDisposable,
 * which ties it to the base class's disposal.
 */
package com.bradara.android.core.ui.matchdetail.standings

import com.bradara.android.core.ui.base.BaseRefreshableListFragment
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler
import com.bradara.android.core.R
import com.bradara.android.core.api.RequestHelper
import com.bradara.android.core.component.ui.card.standings.GroupStandingsViewModelConfig
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.rest.service.StandingsService
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.theme.compose.ThemeProvider
import com.bradara.android.core.ui.standings.AllStandingsAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint(BaseRefreshableListFragment::class)
@FragmentWithArgs
@StabilityInferred(parameters = 0)
class MatchStandingsFragment : Hilt_MatchStandingsFragment() {

  override fun loadData(cacheControl: RequestHelper.CacheControl) {
    // With no attached context nothing is requested, and neither onLoadingCompleted nor
    // onLoadingFailed is called.
    context?.let { context ->
      val config =
          GroupStandingsViewModelConfig(
              R.color.brand_card_background_medium,
              Preferences.getInstance().favouriteTeam?.id,
              SettingsHelperV2.instance.shouldDisplayStandingsRanking(),
              GroupStandingsViewModelConfig.BottomLinkAction.ALL_STANDINGS,
              true,
          )
      // groupId must already have been injected in onCreate, because reading an unset lateinit
      // property throws.
      compositeDisposable.add(
          StandingsService.loadGroupStandings(
                  groupId,
                  config,
              )
              .subscribe(
                  { viewModel ->
                    standingsAdapter?.apply {
                      // The adapter's list is replaced with exactly one group's view model, so
                      // each reload shows only the latest result.
                      setGroupStandingsList(listOf(viewModel))
                      notifyDataSetChanged()
                    }
                    // This runs even when the adapter is null, so the loading state still ends
                    // although nothing is shown.
                    onLoadingCompleted()
                  },
                  {
                    // Only a fixed message is logged; the error itself is dropped before
                    // onLoadingFailed runs.
                    Timber.e("Error loading standings.")
                    onLoadingFailed()
                  }))
    }
  }

  /**
   * This argument is written to the bundle and read back through ParcelerArgsBundler, while
   * competitionId uses the default bundling.
   */
  @Arg(bundler = ParcelerArgsBundler::class) lateinit var groupId: String

  @Arg lateinit var competitionId: String

  @Inject lateinit var themeProvider: ThemeProvider

  @Inject lateinit var competitionThemeFactory: CompetitionTheme.Factory

  private var standingsAdapter: AllStandingsAdapter? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This call fills the @Arg fields from the fragment arguments. It must run before loadData or
    // onViewCreated reads groupId or competitionId.
    MatchStandingsFragmentBuilder.injectArguments(this)

    // The refreshable list is shown without its own toolbar here.
    showToolbar = false
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The adapter is kept across view recreation, so the fragment reuses it instead of building a
    // new one for each new view.
    if (standingsAdapter == null) {
      standingsAdapter =
          AllStandingsAdapter(
              competitionThemeFactory,
              false,
              competitionId,
          )
    }
    loadInitialData()
    // The adapter already exists before loading starts, so a result can be stored in it even
    // though it is attached to the list only on this line.
    recyclerView?.adapter = standingsAdapter
  }
}
