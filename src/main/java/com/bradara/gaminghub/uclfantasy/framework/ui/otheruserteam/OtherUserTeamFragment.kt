/*
 * Shows a fantasy team for a chosen match day, either another user's or the user's own. It has a
 * match-day carousel, the team pitch, a toolbar whose tap opens a points-and-rank balloon, and
 * limitless and wildcard chip buttons. Data flows from OtherUserTeamViewModel LiveData into the
 * views, and carousel taps and chip clicks go back to that view model. onCreate builds a polling
 * helper that links live point polling on the shared FantasyViewModel to store.isGameLive().
 * onViewCreated then sets the tracking constant and wires each section, and the pitch is bound at
 * most once per view through the isUserTeamBound guard.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.otheruserteam

import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import coil.load

import com.google.android.material.button.MaterialButton
import com.bradara.gaminghub.core.library.tracking.GamingHubTracking
import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.domain.FantasyInset
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.EventName
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.Track
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.gaminghub.uclfantasy.business.domain.teammanger.TeamManager
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentOtherUserTeamBinding
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutBalloonOtherUserTeamTooltipBinding
import com.bradara.gaminghub.uclfantasy.framework.MenuItemHelper
import com.bradara.gaminghub.uclfantasy.framework.setUpMenuItems
import com.bradara.gaminghub.uclfantasy.framework.di.qualifier.ManageTeamManager
import com.bradara.gaminghub.uclfantasy.framework.ui.fantasyPopup
import com.bradara.gaminghub.uclfantasy.framework.ui.FantasyViewModel
import com.bradara.gaminghub.uclfantasy.framework.ui.FragmentPollingHelper
import com.bradara.gaminghub.uclfantasy.framework.ui.common.BaseVBFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.common.doSafeBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.fantasyFragmentViewModels
import com.bradara.gaminghub.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.gaminghub.uclfantasy.framework.ui.common.getContextCompactDrawable
import com.bradara.gaminghub.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.gaminghub.uclfantasy.framework.ui.common.setEnabledWithAlpha
import com.bradara.gaminghub.uclfantasy.framework.ui.common.showFantasyBalloon
import com.bradara.gaminghub.uclfantasy.framework.ui.common.showStrikeThrough
import com.bradara.gaminghub.uclfantasy.framework.ui.common.toColorStateList
import com.bradara.gaminghub.uclfantasy.framework.ui.common.updateMargin
import com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam.adapter.MatchDayCarouselAdapter
import com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam.adapter.OnInitializeWithDataSetCallback
import com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam.adapter.OnMatchDayCarouselItemClickedCallback
import com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam.model.MatchDayUiModel
import com.bradara.gaminghub.uclfantasy.framework.view.team.PlayerViewTextFormatter

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseVBFragment::class)
class OtherUserTeamFragment : Hilt_OtherUserTeamFragment<UclfantasyFragmentOtherUserTeamBinding>(UclfantasyFragmentOtherUserTeamBinding::inflate) {

    /**
     * The qualified manager is read here only for its enableBoosterButtons flow. The pitch itself
     * is initialised with viewModel.teamManager, a separate reference.
     */
    @ManageTeamManager
    @Inject
    lateinit var teamManager: TeamManager

    @Inject
    lateinit var playerViewTextFormatter: PlayerViewTextFormatter

    @Inject
    lateinit var store: Store

    @Inject
    lateinit var track: Track

    private val fantasyViewModel by fantasyFragmentViewModels<FantasyViewModel>()
    private val viewModel by viewModels<OtherUserTeamViewModel>()
    /**
     * Created in onCreate, so it exists before any view. It holds the three callbacks that link
     * live polling to the game's live state.
     */
    private var fragmentPollingHelper: FragmentPollingHelper? = null

    /**
     * Defaults to the others-team constant and is reassigned in onViewCreated. Screen tracking,
     * banner impression tracking and tooltip tracking all read it.
     */
    private var trackConstant: TrackConstant = TrackConstant.VIEW_OTHERS_TEAM

    /**
     * Reset to false in every onViewCreated, so a recreated view binds its pitch again.
     * bindUserTeam checks it so that its two possible callers bind only once.
     */
    private var isUserTeamBound = false

    /**
     * Lazy, so one adapter lives for the whole fragment instance and is reattached to each new
     * RecyclerView. A tapped match day asks the view model to load the team for that day.
     */
    private val matchDayCarouselAdapter: MatchDayCarouselAdapter by lazy {
        MatchDayCarouselAdapter(
            object : OnMatchDayCarouselItemClickedCallback {
                override fun onMatchDayCarouselItemClicked(matchDayUiModel: MatchDayUiModel) {
                    viewModel.getOtherUserTeam(matchDayUiModel)
                }
            }
        )
    }

    companion object {
        const val TAG = "OtherUserTeamFragment"

        /**
         * The OtherUserTeamBundle is stored under the "opponent_guid" key.
         */
        fun newInstance(otherUserTeamBundle: OtherUserTeamBundle) = OtherUserTeamFragment().apply {
            arguments = bundleOf("opponent_guid" to otherUserTeamBundle)
        }

        /** The toolbar was tapped: the event is logged, then the points and rank balloon opens. */
        fun onTooltipClick(
            fragment: OtherUserTeamFragment,
            balloonBinding: UclfantasyLayoutBalloonOtherUserTeamTooltipBinding,
            view: View?,
        ) {
            // Logs the tap with the fragment's current tracking constant, so it is reported as
            // my-team or others-team to match the screen.
            fragment.track.event(
                eventAction = "Others team stats",
                eventName = EventName.OtherUserTeam,
                trackConstant = fragment.trackConstant
            )
            // The balloon is anchored to the tapped view, which is the toolbar. A null view shows
            // nothing.
            view?.showFantasyBalloon(balloonBinding.root) {
            }
        }
    }

    override fun applyInset(inset: FantasyInset) {
        super.applyInset(inset)
        // Pushes the toolbar below the top system inset.
        binding.toolbar.updateMargin(top = inset.top)
        binding.clAvailableChips.run {
            // Adds the bottom inset to the chip bar's current bottom padding, so the chips stay
            // above the navigation area.
            updatePadding(bottom = paddingBottom + inset.bottom)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentPollingHelper = FragmentPollingHelper(
            fragment = this,
            isLiveCallback = { store.isGameLive() },
            startPollingCallback = {
                fantasyViewModel.startLivePlayerPointPolling()
            },
            stopPollingCallback = {
                fantasyViewModel.stopLivePlayerPointPolling()
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before trackScreen and loadPitchBannerImage, which both read trackConstant. A
        // bundle with isSelf true gives VIEW_MY_TEAM; false or a missing bundle gives
        // VIEW_OTHERS_TEAM.
        trackConstant = if (viewModel.otherUserTeamBundle?.isSelf == true) {
            TrackConstant.VIEW_MY_TEAM
        } else {
            TrackConstant.VIEW_OTHERS_TEAM
        }
        track.trackScreen(requireActivity(), trackConstant.screenName)
        loadPitchBannerImage()
        setUpToolbar()
        bindMatchDayCarousel()
        bindLoader()
        disableSwipeToRefresh()
        // Posting to teamView defers binding until after the view's pending layout pass. If the
        // booster flow emits true first, that path binds instead, and the flag stops the posted
        // call from repeating the work.
        isUserTeamBound = false
        binding.teamView.post(::bindUserTeam)
        bindBoosterAndWildCardButton()
    }

    override fun onResume() {
        super.onResume()
        // Registered again on every resume. The lambda shows the fantasy popup and returns true.
        handleBackPress {
            fantasyPopup()
            true
        }
    }

    private fun disableSwipeToRefresh() {
        // The swipe-to-refresh container is kept in the layout but never lets the user pull.
        binding.srl.isEnabled = false
    }

    private fun bindMatchDayCarousel() {
        binding.rvMatchDayCarousel.adapter = matchDayCarouselAdapter
        // When the adapter first receives data, it scrolls to the selected match day's position.
        // The binding may already be gone by then, which is why doSafeBinding wraps the scroll.
        matchDayCarouselAdapter.setOnInitializeWithDataSetCallback(
            object : OnInitializeWithDataSetCallback {
                override fun onInitialize() {
                    doSafeBinding { binding ->
                        binding.rvMatchDayCarousel.scrollToPosition(matchDayCarouselAdapter.findSelected())
                    }
                }
            }
        )
        viewModel.matchDayUiModels.observe(viewLifecycleOwner) { matchDayUiModels ->
            matchDayCarouselAdapter.submitList(matchDayUiModels)
        }
        viewModel.gamePlayState.observe(viewLifecycleOwner) {
            matchDayCarouselAdapter.setGamePlayState(it)
            // The game-play state can change how every card is drawn, so the whole list is
            // refreshed rather than single items.
            matchDayCarouselAdapter.notifyDataSetChanged()
        }
        viewModel.selectedMatchDay.observe(viewLifecycleOwner) { selectedMatchDay ->
            if (matchDayCarouselAdapter.selectedMatchDay?.matchDay != selectedMatchDay.matchDay) {
                matchDayCarouselAdapter.setSelectedMatchDayUiModel(selectedMatchDay)
            }
        }
        // Tells the helper the screen is in the foreground once the carousel observers are
        // attached.
        fragmentPollingHelper?.updatePollingState(isForeground = true)
    }

    private fun bindUserTeam() {
        // A second call for the same view returns here. This happens when both the posted call and
        // a true booster emission arrive.
        if (isUserTeamBound) return
        doSafeBinding {
            // Set inside the block, before the observers are attached, so a call that re-enters
            // during initialisation cannot attach them twice.
            isUserTeamBound = true
            // A non-null tapped player opens the player card activity. A null emission does
            // nothing.
            viewModel.teamManager.positionClicked.observe(viewLifecycleOwner) { playerUiModel ->
                playerUiModel?.let { startActivity(requireContext().playerViewCardContainerActivity(it)) }
            }
            // Must run before the userTeam observer below, because the observer calls bind on this
            // view.
            binding.teamView.initialize(
                lifecycleOwner = viewLifecycleOwner,
                teamManager = viewModel.teamManager,
                isOtherUserTeam = true,
                playerViewTextFormatter = viewModel.playerViewTextFormatter
            )
            viewModel.userTeam.observe(viewLifecycleOwner) { players ->
                players?.let {
                    // A null player list is skipped, so the pitch keeps its last bound team.
                    binding.teamView.bind(it)
                }
            }
        }
    }

    /**
     * Toggles the root's progress bar whenever the view model's loader flag changes.
     */
    private fun bindLoader() = doSafeBinding { binding ->
        viewModel.showLoader.observe(viewLifecycleOwner) { show ->
            binding.root.setProgressBar(show)
        }
    }

    private fun loadPitchBannerImage() {
        // The sponsor URL comes from the store config, which may be null. The same hoarding
        // drawable is used as the placeholder and on error, so a failed load still shows it.
        binding.ivPitchBanner.load(viewModel.store.config?.pitchSponsorImageUrl) {
            placeholder(R.drawable.uclfantasy_bg_ps5_hoarding)
            error(R.drawable.uclfantasy_bg_ps5_hoarding)
        }
        // Reports a header banner impression for each view creation, with the constant set earlier
        // in onViewCreated.
        track.trackSponsorBannerImpression(GamingHubTracking.BannerCreativeSlot.Header, trackConstant)
    }

    private fun setUpToolbar() = with(binding.toolbar) {
        setNavigationIcon(R.drawable.uclfantasy_ic_back_arrow)
        setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        val teamName = viewModel.otherUserTeamBundle?.teamName.orEmpty()
        // Two spaces are appended, and only the last one is replaced by the icon, so the first
        // space acts as a gap. For example, "Reds" becomes "Reds  " with length 6, and the span
        // covers index 5 to 6.
        title = SpannableString(teamName.plus("  ")).apply {
            setSpan(
                object : ImageSpan(requireContext(), R.drawable.uclfantasy_ic_question_mark_outline_11dp) {
                    // Centres the icon vertically within the title line
                    override fun draw(
                        canvas: Canvas,
                        text: CharSequence,
                        start: Int,
                        end: Int,
                        x: Float,
                        top: Int,
                        y: Int,
                        bottom: Int,
                        paint: Paint
                    ) {
                        val icon = drawable
                        canvas.save()
                        // Offsets the icon by half the free line height from the line top. For
                        // example, with top 0, bottom 40 and an icon height of 22, it is drawn at
                        // y 9. Integer division drops the half pixel.
                        canvas.translate(x, ((bottom - top - icon.bounds.height()) / 2 + top).toFloat())
                        icon.draw(canvas)
                        // Restoring removes the translation so text drawn after the span is not
                        // shifted.
                        canvas.restore()
                    }
                },
                length - 1,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        setTitleTextAppearance(requireContext(), R.style.uclfantasy_FantasyTheme_OtherUserTeam_ToolbarTitleTextStyle)
        setSubtitleCentered(true)
        // A missing bundle leaves the subtitle null, so only the title shows.
        subtitle = viewModel.otherUserTeamBundle?.userName
        setSubtitleTextAppearance(requireContext(), R.style.uclfantasy_FantasyTheme_OtherUserTeam_ToolbarSubtitleTextStyle)
        // Must run within toolbar setup because it installs the toolbar's click listener that
        // opens the balloon.
        buildOtherUserTeamPtsAndRankBalloon()

        // The overflow menu gets the item list defined for the OtherUserTeam screen.
        binding.iBtnMoreMenu.setUpMenuItems(
            list = fantasyViewModel.menuItemHelper.getMenuItems(MenuItemHelper.Screens.OtherUserTeam),
            fragment = this@OtherUserTeamFragment,
            store = fantasyViewModel.store
        )
    }

    /**
     * this method show other user overall points and ranking in balloon
     */
    private fun buildOtherUserTeamPtsAndRankBalloon() {
        // Inflated once per view with no parent. The same balloon layout is reused for every
        // toolbar tap, and the observer below keeps its texts current.
        val balloonBinding =
            UclfantasyLayoutBalloonOtherUserTeamTooltipBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        balloonBinding.tvLabelPts.text = viewModel.store.getTranslation("otherUserOverall")
        balloonBinding.tvLabelRank.text = viewModel.store.getTranslation("otherUserRank")
        viewModel.overallPtsAndRank.observe(viewLifecycleOwner) {
            // The triple holds points, rank and rank difference in that order. A null triple sets
            // all three texts to null.
            balloonBinding.tvPts.text = it?.first
            balloonBinding.tvRank.text = it?.second
            balloonBinding.tvRankDifference.text = it?.third
        }
        binding.toolbar.setOnClickListener {
            onTooltipClick(this, balloonBinding, it)
        }
    }

    /**
     * Bind booster and wild card button view, text and related click listener and changes clicked
     * based upon there current states
     */
    private fun bindBoosterAndWildCardButton() {
        // Collection runs only while the view is at least STARTED. It stops on stop and restarts
        // on start, tied to the view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                teamManager.enableBoosterButtons.collectLatest { bindClick ->
                    if (bindClick) {
                        // A true emission binds the team only if it has not yet been bound for
                        // this view.
                        bindUserTeam()
                    }
                }
            }
        }
        // Both chip buttons forward clicks to the view model. The displayed state changes only
        // through the observed chip state.
        binding.btnLimitless.setOnClickListener {
            viewModel.limitlessButtonClick()
        }
        viewModel.limitlessChipButtonState.observe(viewLifecycleOwner) { chipState ->
            binding.frameLimitless.setBoosterButtonState(
                iconRes = R.drawable.uclfantasy_ic_gaming_limitless,
                text = when (chipState) {
                    // Disabled and NotPlayed use the plain translation with no fallback.
                    // PlayedInPreviousMd reads the same key but falls back to "Limitless".
                    BoosterChipState.Disabled, BoosterChipState.NotPlayed -> store.getTranslation("limitless")
                    BoosterChipState.ActiveInCurrentMd -> store.getTranslation("limitless_active") { "Limitless active" }
                    BoosterChipState.PlayedInCurrentMd -> store.getTranslation("limitless_played") { "Limitless played" }
                    BoosterChipState.PlayedInPreviousMd -> store.getTranslation("limitless") { "Limitless" }
                },
                chipState
            )
        }
        binding.btnWildcard.setOnClickListener {
            viewModel.wildCardButtonClick()
        }
        // Mirrors the limitless handling above, with wildcard keys, fallbacks and icon.
        viewModel.wildCardChipButtonState.observe(viewLifecycleOwner) { chipState ->
            binding.frameWildcard.setBoosterButtonState(
                iconRes = R.drawable.uclfantasy_ic_gaming_wildcard,
                text = when (chipState) {
                    BoosterChipState.Disabled, BoosterChipState.NotPlayed -> store.getTranslation("wildcard")
                    BoosterChipState.ActiveInCurrentMd -> store.getTranslation("wildcard_active") { "Wildcard active" }
                    BoosterChipState.PlayedInCurrentMd -> store.getTranslation("wildcard_played") { "Wildcard played" }
                    BoosterChipState.PlayedInPreviousMd -> store.getTranslation("wildcard") { "Wildcard" }
                },
                chipState
            )
        }
    }

    private fun FrameLayout.setBoosterButtonState(
        @DrawableRes iconRes: Int,
        text: String,
        chipState: BoosterChipState
    ) {
        // Requires the frame's first child to be a MaterialButton, otherwise the cast throws.
        val chipButton = this.getChildAt(0) as MaterialButton
        chipButton.icon = requireContext().getContextCompactDrawable(iconRes)
        chipButton.text = text
        val textColorStateList = requireContext().getContextCompactColor(R.color.uclfantasy_fantasy_text01).toColorStateList()
        // Resolved from the text05 colour and used for text and icon only in the active state.
        val white = requireContext().getContextCompactColor(R.color.uclfantasy_fantasy_text05).toColorStateList()

        // Each branch sets background, enabled state, colours, tint and strike-through, so moving
        // from one state to another leaves no styling behind.
        when (chipState) {
            BoosterChipState.Disabled -> {
                this.background = null
                // Disabled and PlayedInPreviousMd are the two states that disable the button, both
                // with the 0.4 alpha argument.
                chipButton.setEnabledWithAlpha(false, 0.4f)
                chipButton.strokeColor = textColorStateList
                chipButton.setBackgroundColor(requireContext().getContextCompactColor(R.color.uclfantasy_black_20))
                chipButton.setTextColor(textColorStateList)
                chipButton.iconTint = textColorStateList
                chipButton.showStrikeThrough(false)
            }
            BoosterChipState.ActiveInCurrentMd -> {
                // Only the active state gives the surrounding frame a drawable background. Every
                // other branch clears it to null.
                this.background =
                    requireContext().getContextCompactDrawable(R.drawable.uclfantasy_ic_booster_active_background)
                chipButton.setEnabledWithAlpha(true, 0.4f)
                val themeColor = requireContext().getContextCompactColor(R.color.uclfantasy_fantasy_support_05)
                chipButton.setBackgroundColor(themeColor)
                chipButton.strokeColor = themeColor.toColorStateList()
                chipButton.setTextColor(white)
                chipButton.iconTint = white
                chipButton.showStrikeThrough(false)
            }
            BoosterChipState.NotPlayed -> {
                this.background = null
                chipButton.setEnabledWithAlpha(true, 0.4f)
                chipButton.strokeColor = textColorStateList
                chipButton.iconTint = textColorStateList
                chipButton.setBackgroundColor(requireContext().getContextCompactColor(R.color.uclfantasy_black_20))
                chipButton.setTextColor(textColorStateList)
                chipButton.showStrikeThrough(false)
            }
            BoosterChipState.PlayedInCurrentMd -> {
                this.background = null
                chipButton.setEnabledWithAlpha(true, 0.4f)
                // Played-this-match-day fills the button with the secondary colour but keeps the
                // normal text colour.
                val themeColor = requireContext().getContextCompactColor(R.color.uclfantasy_color_secondary02)
                chipButton.setBackgroundColor(themeColor)
                chipButton.strokeColor = themeColor.toColorStateList()
                chipButton.iconTint = textColorStateList
                chipButton.setTextColor(textColorStateList)
                chipButton.showStrikeThrough(false)
            }
            BoosterChipState.PlayedInPreviousMd -> {
                this.background = null
                chipButton.setEnabledWithAlpha(false, 0.4f)
                chipButton.setBackgroundColor(requireContext().getContextCompactColor(R.color.uclfantasy_black_20))
                chipButton.strokeColor = textColorStateList
                chipButton.iconTint = textColorStateList
                chipButton.setTextColor(textColorStateList)
                // Only a chip played in a previous match day is shown struck through.
                chipButton.showStrikeThrough(true)
            }
        }
    }
}
