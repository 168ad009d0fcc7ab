/*
 * Shows the statistics overview list for one competition and loads data only after a competition
 * phase has been published. On resume it subscribes to the phase publisher, and each phase it
 * receives is stored before an initial load starts, which asks the view model for the overview.
 * The view model's overview data then fills the adapter and reports the load as finished or
 * failed. Tapping a card's show-more action switches the parent hub's tab, and tapping a performer
 * opens a player or team detail screen for the stored phase.
 */
package com.bradara.android.core.ui.statistics.overview

import com.bradara.android.core.ui.base.BaseRefreshableListFragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.api.RequestHelper
import com.bradara.android.core.component.data.CompetitionPhaseModel
import com.bradara.android.core.helper.tracking.ScreenTrackingDefinition
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.rest.model.Statistic
import com.bradara.android.core.ui.card.topPerformance.TopPerformerCardViewHolder
import com.bradara.android.core.ui.card.topPerformance.TopPerformerCardViewModel.CardType
import com.bradara.android.core.ui.card.topPerformance.listItem.TopPerformerItemViewHolder
import com.bradara.android.core.ui.statistics.CompetitionPhaseSpinnerPublisher
import com.bradara.android.core.ui.statistics.StatisticsHubFragment
import com.bradara.android.core.ui.statistics.StatisticsHubFragment.HubPage
import com.bradara.android.core.ui.statistics.StatisticsHubTrackingHelper
import com.bradara.android.core.ui.statistics.StatisticsHubViewModel
import com.bradara.android.core.ui.statistics.detail.StatisticsPlayerDetailFragmentBuilder
import com.bradara.android.core.ui.statistics.detail.StatisticsTeamDetailFragmentBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseRefreshableListFragment::class)
@FragmentWithArgs
class StatisticsHubOverviewFragment : Hilt_StatisticsHubOverviewFragment(), TopPerformerCardViewHolder.ShowMoreCTAClickListener,
  TopPerformerItemViewHolder.OnTopPerformerClickListener {

  /**
   * Filled from the fragment arguments in onCreate; being lateinit, it throws if read before then.
   */
  @Arg
  lateinit var competitionId: String
  @Inject
  lateinit var competitionThemeFactory: CompetitionTheme.Factory
  private val viewModel: StatisticsHubViewModel by viewModels()
  private lateinit var adapter: StatisticsHubOverviewAdapter
  /**
   * Taken from the parent hub fragment in onViewCreated; it stays null under any other parent, so
   * loads then pass a null tracking screen.
   */
  private var trackingHelper: StatisticsHubTrackingHelper? = null
  /**
   * Set only by the phase publisher; while it is null, loadData and performer clicks do nothing.
   */
  private var currentCompetitionPhase: CompetitionPhaseModel? = null

  private fun getTrackingScreen(): ScreenTrackingDefinition? {
    return trackingHelper?.trackingScreen
  }

  override fun loadData(cacheControl: RequestHelper.CacheControl) {
    if (activity == null) {
      return
    }
    // Copied into a local so the null check holds for the call; with no phase yet, nothing is
    // requested.
    val currentCompetitionPhase = currentCompetitionPhase ?: return
    viewModel.getOverview(currentCompetitionPhase, competitionId, getTrackingScreen())
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Must run before onViewCreated, which reads competitionId to build the theme and adapter.
    StatisticsHubOverviewFragmentBuilder.injectArguments(this)
    showToolbar = false
  }

  override fun onResume() {
    super.onResume()
    // Each phase that is emitted replaces the stored one, clears isLoading and restarts the
    // initial load; the subscription is kept in the shared composite disposable.
    compositeDisposable.add(
      CompetitionPhaseSpinnerPublisher.listen()
        .subscribe { competitionPhase: CompetitionPhaseModel? ->
          currentCompetitionPhase = competitionPhase
          isLoading = false
          loadInitialData()
        }
    )
  }

  override fun onShowMoreCTAClick(view: View, cardType: CardType, competitionPhase: CompetitionPhaseModel?, competitionId: String) {
    val fragment = parentFragment
    if (fragment is StatisticsHubFragment) {
      // A PLAYER card opens the PLAYERS tab and a CLUB card opens the CLUBS tab; the phase and id
      // passed with the click are not used.
      val hubPage: StatisticsHubFragment.HubPage = when (cardType) {
        CardType.PLAYER -> HubPage.PLAYERS
        CardType.CLUB -> HubPage.CLUBS
      }
      fragment.setActiveTab(hubPage)
    }
  }

  override fun onTopPerformerClick(
    view: View, cardType: CardType, type: Statistic.Type, competitionPhase: CompetitionPhaseModel,
    competitionId: String
  ) {
    // Detail screens use the phase stored from the publisher, not the phase passed with the click,
    // though the competition id does come from the click.
    val currentCompetitionPhase = currentCompetitionPhase ?: return

    if (CardType.PLAYER == cardType) {
      baseActivity.addContentFragment(
        StatisticsPlayerDetailFragmentBuilder(competitionId, currentCompetitionPhase, type)
          .build()
      )
    } else {
      baseActivity.addContentFragment(
        StatisticsTeamDetailFragmentBuilder(competitionId, currentCompetitionPhase, type).build()
      )
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val competitionTheme = competitionThemeFactory.create(competitionId)
    adapter = StatisticsHubOverviewAdapter(
      this,
      this,
      competitionId,
      competitionTheme.theme
    )
    recyclerView?.adapter = adapter
    val hubFragment = parentFragment
    if (hubFragment is StatisticsHubFragment) {
      trackingHelper = hubFragment.trackingHelper
    }
    // A non-empty list goes through updateItems and counts as loaded; an empty list replaces the
    // items through setItems and is reported as a failed load.
    viewModel.overViewData.observe(viewLifecycleOwner
    ) { data: List<Any> ->
      if (data.isNotEmpty()) {
        adapter.updateItems(data)
        onLoadingCompleted()
      } else {
        adapter.setItems(data)
        onLoadingFailed()
      }
    }
  }
}
