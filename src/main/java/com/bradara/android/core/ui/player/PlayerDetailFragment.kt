/*
 * Shows a player's profile: a composed header in a collapsing app bar over a tabbed pager of match
 * and season statistics. onViewCreated calls loadData, which fetches the player through
 * PlayerStatsService, or, if a player is already held, goes straight to allLoadingFinished. That
 * path tracks the screen, draws the header, builds the pager once and shrinks the toolbar when
 * there is at most one tab. On failure a no-connection panel appears, and tapping it or coming
 * back online while it is visible runs loadData again. The adapter and binding are cleared in
 * onDestroyView, while the loaded player is kept for the next view.
 */
package com.bradara.android.core.ui.player

import com.bradara.android.core.ui.base.BaseFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.R
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.RsTab
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.compose.club.TeamType
import com.bradara.android.core.component.ui.compose.player.PlayerHeader
import com.bradara.android.core.component.ui.compose.player.PlayerHeaderModel
import com.bradara.android.core.databinding.FragmentPlayerProfileBinding
import com.bradara.feature.common.datamodels.clublogo.ClubLogoDataBuilder
import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.android.core.helper.ContextHelper
import com.bradara.android.core.helper.tracking.ScreenTrackingDefinition
import com.bradara.android.core.helper.tracking.TrackingUtil
import com.bradara.android.core.helper.tracking.global.GlobalTrackerHelper
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.theme.compose.ThemeProvider
import com.bradara.android.core.theme.compose.UefaTheme
import com.bradara.android.core.theme.compose.UefaUiResourcesProvider
import com.bradara.android.core.ui.base.AppBarLayoutProvider
import com.bradara.android.core.ui.club.ClubDetailFragmentBuilder
import com.bradara.android.core.ui.club.ClubDetailHeaderBackgroundProvider
import com.bradara.android.core.util.Animator
import com.bradara.android.core.util.ConnectionUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.parceler.Parcel

/**
 * Arguments come from the generated PlayerDetailFragmentBuilder: competitionId and playerId are
 * required and matchId is optional. They are injected in onCreate, so they must not be read before
 * it.
 */
@FragmentWithArgs
@AndroidEntryPoint(BaseFragment::class)
public class PlayerDetailFragment : Hilt_PlayerDetailFragment(), AppBarLayout.OnOffsetChangedListener,
    AppBarLayoutProvider {

    @Parcel
    enum class Tab {
        MATCH_STATS, SEASON_STATS
    }

    @Inject
    public lateinit var uiResource: UefaUiResourcesProvider<CoreUiResources>
    @Inject
    public lateinit var competitionThemeFactory: CompetitionTheme.Factory
    @Inject
    public lateinit var settingsHelper: SettingsHelperV2

    @Inject
    public lateinit var themeProvider: ThemeProvider

    @Arg
    public lateinit var competitionId: String

    @Arg
    public lateinit var playerId: String

    @Arg(required = false)
    var matchId: String? = null

    /**
     * Guards trackScreen so that one screen view is sent per resume. onPause resets it, so
     * returning to the fragment tracks the screen again.
     */
    private var screenTracked: Boolean = false

    /**
     * The loaded player survives view recreation, so loadData skips the network fetch whenever it
     * is set.
     */
    private var player: PlayerDetailsModel? = null

    private var viewPagerAdapter: PlayerDetailViewPagerAdapter? = null
    private var binding: FragmentPlayerProfileBinding? = null

    /**
     * After setupViewPager, a count of zero or one tab switches the toolbar to the default toolbar
     * height. For example, no matchId with season stats enabled gives a count of 1.
     */
    private fun allLoadingFinished(competitionId: String) {
        trackScreen()
        displayData(competitionThemeFactory.create(competitionId))
        setupViewPager(competitionId)
        val binding = binding ?: return
        if ((viewPagerAdapter?.count ?: 0) <= 1) {
            binding.toolbar.layoutParams = (binding.toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams).apply {
                height = resources.getDimensionPixelSize(R.dimen.toolbar_default_height)
            }
        }
    }

    private fun applyHeaderBackground(countryCode: String?) {
        // Theme identifiers for the fragment's competitionId pick the header drawable. The
        // provider then loads the background for that competition and the player's country code
        // into backgroundHeader.
        val themeIdentifiers = themeProvider.themeIdentifierProvider().themeIdentifiersForCompetitionId(competitionId)
        val uiResource = uiResource.forThemeIdentifier(themeIdentifiers)
        val backgroundResource = ContextCompat.getDrawable(requireContext(), uiResource.clubDetailHeaderBackgroundId())
        this.binding?.backgroundHeader?.let {
            ClubDetailHeaderBackgroundProvider.loadBackgroundInto(
                backgroundResource, competitionId,
                countryCode, settingsHelper, it
            )
        }
    }

    private fun applyTabLayoutTheme(theme: CompetitionTheme) {
        val binding = this.binding ?: return
        binding.tabLayout.setBackgroundColor(theme.theme.colors.elevation.elevation02.toArgb())
        val textColor = theme.theme.colors.neutrals.text01.toArgb()
        val selectedTextColor = theme.theme.colors.brand.interactionHighContrast.toArgb()
        binding.tabLayout.setSelectedTabIndicatorColor(selectedTextColor)
        binding.tabLayout.setTabTextColors(textColor, selectedTextColor)
    }

    private fun displayData(theme: CompetitionTheme) {
        val binding = binding ?: return
        // The title is set even while player is null, but the header composition is built only
        // once a player exists.
        binding.toolbarTitle.text = player?.displayName
        val player = player ?: return

        applyHeaderBackground(player.countryCode)
        binding.collapsingView.setContent {
            UefaTheme(theme.theme) {
                val logo = ClubLogoDataBuilder.buildDataModel(
                    player.clubLogoUrlLarge, player.clubLogoUrlMedium, player.clubLogoUrlSmall, player.countryCode
                )
                val headerModel = PlayerHeaderModel(
                    internationalName = player.internationalName,
                    displayName = player.displayName,
                    firstName = player.firstName,
                    lastName = player.lastName,
                    avatarUrl = player.imageUrl,
                    clubId = player.clubId,
                    clubName = player.clubName,
                    clubLogoData = logo,
                    country = player.country,
                    position = player.position,
                    age = player.age?.toString(),
                    number = player.jerseyNumber?.toString(),
                    teamType = if (player.isNationalTeam) TeamType.NATIONAL_TEAM else TeamType.CLUB,
                )
                // A header click opens club detail for the model's clubId, using the player's own
                // competitionId rather than the fragment argument.
                PlayerHeader(headerModel, onClick = { model ->
                    val clubId = model.clubId
                    val competitionId = player.competitionId
                    baseActivity.addContentFragment(
                        ClubDetailFragmentBuilder(competitionId, clubId).build()
                    )
                })
            }
        }
    }

    /**
     * Returns true only when the competition's PLAYER_DETAIL content has a tab of this type with
     * enabled set to true. Missing content, a missing tab list or no matching tab all give false.
     */
    private fun hasTabEnabled(competitionId: String, tabType: RsTab): Boolean {
        return SettingsHelper.getCompetitionSettings(
            UefaCoreConfiguration.getCompetition(competitionId)
        ).getContentByType(CoreContent.Type.PLAYER_DETAIL)?.tabs?.find {
            it.type == tabType
        }?.enabled == true
    }

    internal fun loadData() {
        // Hides the pager and the error panel and shows the spinner; setupViewPager later
        // cross-fades the spinner into the pager.
        binding?.run {
            viewPager.visibility = View.GONE
            connectivityLayout.noConnectionLayout.visibility = View.GONE
            loadingLayout.spinner.visibility = View.VISIBLE
        }

        if (player == null) {
            loadPlayerDetail()
        } else {
            allLoadingFinished(player!!.competitionId)
        }
    }

    private fun loadPlayerDetail() {
        // The season always comes from the global configuration, whether or not a matchId was
        // passed.
        val season = UefaCoreConfiguration.get().currentSeason
        // The subscription is held in compositeDisposable; results land in onPlayerLoadSuccess or
        // onPlayerLoadFail.
        compositeDisposable.add(
            PlayerStatsService
                .loadTeamPlayerHeader(requireContext(), competitionId, season, playerId)
                .subscribe(this::onPlayerLoadSuccess, this::onPlayerLoadFail)
        )
    }


    private fun onPlayerLoadFail(error: Throwable) {
        // Results can arrive after the fragment is detached, and this check stops the callback
        // from touching resources or the activity then.
        if (!isAdded) {
            return
        }

        val binding = binding ?: return
        // Being online means the request got no usable data, so the label says no data. Being
        // offline shows the no-network text instead.
        binding.connectivityLayout.noConnectionLabel.setText(
            if (ConnectionUtils
                    .isOnline(activity)
            ) R.string.core_lib_no_data_available
            else R.string.core_lib_no_network_connection
        )

        binding.loadingLayout.spinner.visibility = View.GONE
        binding.connectivityLayout.noConnectionLayout.visibility = View.VISIBLE
    }

    private fun onPlayerLoadSuccess(player: PlayerDetailsModel) {
        if (!isAdded) {
            return
        }

        this.player = player
        // The theme is created on first use and then shared by the background colour and the tab
        // layout calls.
        val competitionTheme by lazy { competitionThemeFactory.create(player.competitionId) }

        binding?.coordinatorLayout?.setBackgroundColor(competitionTheme.theme.colors.elevation.background.toArgb())
        applyTabLayoutTheme(competitionTheme)
        // Passes the loaded player's competitionId, which is the one the pager and tab settings
        // then use.
        allLoadingFinished(player.competitionId)
    }

    private fun setupViewPager(competitionId: String) {
        val binding = binding ?: return
        // Runs on every load, including reloads that reuse an existing adapter.
        Animator.crossFadeViews(binding.loadingLayout.spinner, binding.viewPager)

        val player = player
        // The adapter is built once per view, since onDestroyView nulls it and a recreated view
        // gets a fresh one.
        if (player != null && context != null && viewPagerAdapter == null) {
            viewPagerAdapter = PlayerDetailViewPagerAdapter(
                context!!, player, matchId, childFragmentManager, competitionId
            )

            // The match stats tab needs both a matchId argument and the setting enabled. It is
            // added before season stats, so it comes first.
            matchId?.let {
                if (hasTabEnabled(competitionId, RsTab.MATCH_STATS)) {
                    viewPagerAdapter?.addTab(Tab.MATCH_STATS)
                }
            }

            if (hasTabEnabled(competitionId, RsTab.SEASON_STATS)) {
                viewPagerAdapter?.addTab(Tab.SEASON_STATS)
            }

            binding.viewPager.adapter = viewPagerAdapter
        }
        // Linked again even when the adapter was reused, so the tabs follow the current pager.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    private fun trackScreen() {
        val player = this.player
        if (player != null && !screenTracked) {
            // The flag is set before the tracking call, so a repeated trackScreen from onResume or
            // allLoadingFinished sends nothing more.
            screenTracked = true

            // The screen name uses fixed section values plus a players/name/ suffix. The reported
            // competition is the configuration's distribution fallback, not the competitionId
            // argument.
            val trackingScreen: ScreenTrackingDefinition =
                object : ScreenTrackingDefinition(
                    "player",
                    "current season",
                    "players",
                    competition = UefaCoreConfiguration.get().distributionFallbackCompetition
                ) {

                    override fun getScreenNameSuffix(): String {
                        return "players/" + player.internationalName + '/'
                    }

                    override val extraParameters: Bundle
                        get() = TrackingUtil.buildPlayerDetailEventBundle(
                            player.id,
                            player.clubId,
                            player.competitionId
                        )
                }
            GlobalTrackerHelper.trackScreen(activity, trackingScreen)
        }
    }

    override fun displayConnectionStatus(isOnline: Boolean) {
        super.displayConnectionStatus(isOnline)
        // Reloads only on coming back online while the error panel is showing, so a shown profile
        // or a running load is left alone.
        if (isOnline) {
            if (binding?.connectivityLayout?.noConnectionLayout?.visibility == View.VISIBLE) {
                binding?.connectivityLayout?.noConnectionLayout?.visibility = View.GONE
                loadData()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Arg fields from the fragment arguments, which onViewCreated relies on through
        // loadData.
        PlayerDetailFragmentBuilder.injectArguments(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPlayerProfileBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the adapter with the view makes setupViewPager rebuild it against the new
        // binding and child fragment manager.
        viewPagerAdapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val binding = binding ?: return
        // Fraction of the app bar that is collapsed, from 0 (expanded) to 1 (collapsed)
        val offset = verticalOffset * -1
        // Example: verticalOffset -150 with totalScrollRange 300 gives offset 150, then 150 / 3 =
        // 50, then 50 / 100 = 0.5.
        val alpha = offset / (appBarLayout.totalScrollRange / 100f) / 100

        binding.toolbarTitle.alpha = alpha
        binding.collapsingView.alpha = 1 - alpha
        // At alpha 0.5 the tab background alpha becomes (0.5 * 255).toInt() = 127, fading it out
        // as the title fades in.
        binding.tabLayout.background?.alpha = ((1 - alpha) * 255).toInt()
    }

    override fun onPause() {
        super.onPause()
        // The offset listener is attached only between onResume and onPause.
        binding?.appBarLayout?.removeOnOffsetChangedListener(this)
        screenTracked = false
    }

    override fun onResume() {
        super.onResume()
        binding?.appBarLayout?.addOnOffsetChangedListener(this)

        // After a pause the screen is tracked again here. A player still loading is tracked
        // instead in allLoadingFinished.
        if (player != null) {
            trackScreen()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.connectivityLayout?.noConnectionLayout?.setOnClickListener {
            loadData()
        }

        loadData()
    }

    public companion object {
        @JvmStatic
        private fun isDetailEnabled(context: Context, competitionId: String): Boolean {
            // Returns false when the competition settings have no PLAYER_DETAIL content entry.
            val competition = UefaCoreConfiguration.getCompetition(competitionId)
            return SettingsHelper.getCompetitionSettings(competition)
                .getContentByType(CoreContent.Type.PLAYER_DETAIL)?.enabled ?: false
        }

        @JvmStatic
        public fun show(context: Context, playerId: String?, matchId: String?, competitionId: String) {
            val baseActivity = ContextHelper.getBaseActivity(context)
            if (!playerId.isNullOrEmpty() && isDetailEnabled(context, competitionId)) {
                val builder = PlayerDetailFragmentBuilder(competitionId, playerId)
                // matchId is passed to the builder only when it is non-null, leaving the optional
                // argument unset otherwise.
                matchId?.let(builder::matchId)
                baseActivity?.addContentFragment(builder.build())
            }
        }

        @JvmStatic
        public fun show(context: Context, playerId: String?, competitionId: String) {
            show(context, playerId, null, competitionId)
        }
    }
}
