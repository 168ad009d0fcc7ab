/*
 * Shows one match's line-up in a refreshable screen. onCreate reads the arguments, and
 * onViewCreated themes the header and inflates the line-up card. loadData then fetches the line-up
 * and the injured or suspended players together, sorts those players by name and binds everything
 * into lineUpCardViewHolder. The shared lineupStatus field is passed into each line-up request,
 * and the polling subscription in onResume updates it. When the status changes, onRefresh reloads
 * the data. Every subscription goes into disposables.
 */
package com.bradara.android.core.ui.matchdetail.lineup

import android.icu.text.Collator
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.api.ApiClient
import com.bradara.android.core.component.lineup.LineupUIConfig
import com.bradara.android.core.databinding.FragmentLineUpBinding
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.rest.service.MatchService
import com.bradara.android.core.service.MatchPollingService
import com.bradara.android.core.ui.card.LineUpCardViewHolder
import com.bradara.android.core.ui.matchdetail.MatchCardInflateListener
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.android.core.component.data.LineupStatusModel
import com.bradara.uel.R

import com.bradara.android.core.ui.base.BaseRefreshableFragment
import dagger.hilt.android.AndroidEntryPoint

import io.github.inflationx.calligraphy3.TypefaceUtils
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.internal.functions.Functions

import javax.inject.Inject

@AndroidEntryPoint(BaseRefreshableFragment::class)
@FragmentWithArgs
class MatchLineUpFragment : Hilt_MatchLineUpFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Passed to setToolbarTitle in onViewCreated.
     */
    @Arg(required = false)
    var screenTitle: String? = null

    /**
     * Only true shows the toolbar and the app bar; null and false both hide them.
     */
    @Arg(required = false)
    var overrideShowToolbar: Boolean? = false

    @Arg
    lateinit var args: MatchLineUpFragmentArgs

    /**
     * Last known line-up status; it is passed to loadMatchLineup and replaced by the polling
     * subscription when the match reports a different one.
     */
    @Arg(required = false)
    var lineupStatus: LineupStatusModel? = null

    @Inject
    lateinit var rsRepository: RSRepository

    @Inject
    lateinit var matchService: MatchService

    @Inject
    lateinit var competitionThemeFactory: CompetitionTheme.Factory

    @Inject
    lateinit var matchPollingService: MatchPollingService

    /**
     * The inflated card view, shown or hidden by load results and cleared in onDestroyView.
     */
    private var lineupView: View? = null

    var binding: FragmentLineUpBinding? = null
    /**
     * loadData binds only when this is non-null; onDestroyView resets it so old views are not
     * bound after the view is gone.
     */
    var lineUpCardViewHolder: LineUpCardViewHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read the fragment arguments
        val bundle = arguments
            ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
        if (!bundle.containsKey("args")) {
            throw IllegalStateException("required argument args is not set")
        }
        // If the key exists but holds null, args stays uninitialized and its first later read
        // throws UninitializedPropertyAccessException.
        bundle.getParcelable<MatchLineUpFragmentArgs>("args")?.let { args = it }
        // Each optional key overwrites its field only when present, so the declared defaults hold
        // otherwise.
        if (bundle.containsKey("hasBottomNavigation")) {
            hasBottomNavigation = bundle.getBoolean("hasBottomNavigation")
        }
        if (bundle.containsKey("lineupStatus")) {
            lineupStatus = bundle.getParcelable("lineupStatus")
        }
        if (bundle.containsKey("screenTitle")) {
            screenTitle = bundle.getString("screenTitle")
        }
        if (bundle.containsKey("overrideShowToolbar")) {
            overrideShowToolbar = bundle.getBoolean("overrideShowToolbar")
        }
        // A null override counts as false here.
        showToolbar = overrideShowToolbar == true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentLineUpBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lineupView = null
        lineUpCardViewHolder = null
    }

    override fun onResume() {
        super.onResume()
        // A new subscription is added on each resume, tracked in disposables alongside the load
        // subscriptions.
        disposables.add(matchPollingService
            .observeMatch(args.matchId)
            .subscribe {
                // The status comparison means repeated polls with an unchanged status, for example
                // the same status twice, trigger no reload; only a change triggers one.
                if (isAdded && it != null && it.match.id == args.matchId && lineupStatus != it.lineupStatus) {
                    lineupStatus = it.lineupStatus
                    onRefresh()
                }
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(screenTitle)
        // A null competition phase passes a null name to fromName.
        val theme = competitionThemeFactory.makeSecondLevelTheme(args.competitionThemeId, args.seasonYear, ThemeCompetitionPhase.fromName(args.competitionPhase?.name))
        binding?.let { binding ->
            binding.swipeRefreshLayout.setOnRefreshListener(this)
            binding.collapsingToolbarLayout.run {
                try {
                    // Any failure to load the font is swallowed, so the collapsing toolbar keeps
                    // its default typeface.
                    val font = TypefaceUtils.load(requireContext().assets, getString(R.string.match_group_detail_title_font_path))
                    setCollapsedTitleTypeface(font)
                    setExpandedTitleTypeface(font)
                } catch (throwable: Throwable) {
                    // Keep the default typeface when the font cannot be loaded
                }
                background = ContextCompat.getDrawable(context, theme.resources.matchHeaderImageRes())
            }
            binding.viewStub.run {
                // The listener is set before inflate() so it receives this inflation.
                setOnInflateListener(MatchCardInflateListener(this@MatchLineUpFragment, theme, 1))
                // A ViewStub leaves the hierarchy once inflated, so on a later view creation the
                // parent is null and the existing card is just made visible again.
                if (parent != null) {
                    layoutResource = R.layout.card_lineup
                    lineupView = inflate()
                } else {
                    lineupView?.visibility = View.VISIBLE
                }
            }
            applyTheme(theme.panenka)
            startLoading()
            appBarLayout?.visibility = if (overrideShowToolbar == true) View.VISIBLE else View.GONE
        }
    }

    override fun loadData() {
        // Skips loading while detached, because requireActivity below would throw.
        if (activity != null) {
            val lineupConfig = LineupUIConfig.Builder()
                .apply {
                    showStatus = args.displayLineupHeaderTitle
                    showCoaches = true
                    lineupAvailable = args.displayAdBanner
                    showSubstitutes = true
                    showFormation = false
                    // A competition with no matching remote content leaves the flag false; the
                    // same applies to the next two settings.
                    showCaptainBadge = rsRepository.getContentByType2(CoreContent.Type.PLAYER_DETAIL, args.competitionId)?.enabled ?: false
                    showPlayerPhotos = rsRepository.getContentByType2(CoreContent.Type.TEAM_DETAIL, args.competitionId)?.enabled ?: false
                    showLineupSharing = rsRepository.getContentByType2(CoreContent.Type.LINEUPS_SHARE, args.competitionId)?.enabled ?: false
                }
                .build()

            val lineupRequest = matchService.loadMatchLineup(requireActivity(), args.matchId, lineupStatus, lineupConfig, args.seasonYear, args.competitionPhase?.name)
                .onErrorReturn { null }

            // A failed player-status call becomes two empty lists, so the line-up can still be
            // shown without them.
            val injuredAndSuspendedRequests = ApiClient.getInstance().playerStatus
                .loadInjuredOrSuspendedPlayers(args.matchId, args.homeTeamId, args.awayTeamId)
                .onErrorReturn { Pair(emptyList(), emptyList()) }

            // zip emits only after both requests succeed, and TripleCombiner joins their results.
            disposables.add(Single.zip(lineupRequest, injuredAndSuspendedRequests, BiFunction(TripleCombiner::invoke))
                .subscribe(
                    {
                        // Results that arrive after the fragment is detached are dropped.
                        if (isAdded) {
                            it.first?.let { lineupViewModel ->
                                val (_, home, away) = it

                                val sortedPlayersWithStatus =
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        // A fresh collator is made for each load using the default
                                        // locale.
                                        val collator = Collator.getInstance()
                                        PlayerNameCollation.ignoreAccentsAndCase(collator)
                                        PlayerNameCollation.useCanonicalDecomposition(collator)
                                        PlayerNameComparator(collator).let {
                                            Pair(home?.sortedWith(it), away?.sortedWith(it))
                                        }
                                    } else {
                                        Pair(home?.sortedBy { it.player.name }, away?.sortedBy { it.player.name })
                                    }

                                lineUpCardViewHolder?.let { holder ->
                                    holder.binding.constraintLayout.run {
                                        visibility = View.VISIBLE
                                        // Runs on every successful load, including reloads
                                        // triggered by polling, so the card is cleared before
                                        // being rebuilt.
                                        clearLineup()
                                        bindHeader(lineupViewModel)
                                        prepareLineup()
                                        // Null player lists are bound as empty lists.
                                        bindLineup(lineupViewModel, sortedPlayersWithStatus.first ?: emptyList(), sortedPlayersWithStatus.second ?: emptyList())
                                    }
                                }
                                lineupView?.visibility = View.VISIBLE
                                showContent()
                            } ?: run {
                                // INVISIBLE keeps the card's layout space while the empty view is
                                // shown.
                                lineupView?.visibility = View.INVISIBLE
                                showEmptyView()
                            }
                        }
                    },
                    {
                        // A failed line-up request shows the empty view, as a missing line-up does.
                        if (isAdded) {
                            lineupView?.visibility = View.INVISIBLE
                            showEmptyView()
                        }
                    }
                ))
        }
    }

    override fun onRefresh() {
        loadData()
        // Handler() binds to the calling thread's looper. StopRefreshRunnable runs after 300 ms
        // whether or not the asynchronous load has finished.
        Handler().postDelayed(StopRefreshRunnable(this), 300)
    }
}
