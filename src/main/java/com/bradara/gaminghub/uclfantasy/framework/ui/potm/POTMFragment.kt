/*
 * Shows Player of the Match winners for a chosen matchday in one RecyclerView built from a
 * ConcatAdapter: a sponsor banner, a row of matchday chips, a two-column player grid and a Google
 * banner ad. Three LiveData streams from POTMViewModel drive it: chipMatchDays fills the chips,
 * potmPlayerList fills the grid, and potmPlayerListError swaps the grid and ad for a retry block.
 * Tapping a chip asks the view model for that matchday's players, and tapping a player card opens
 * the match detail screen. Whether the app bar is expanded is saved in the view model when the
 * view is destroyed and restored when it is recreated.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.potm

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.domain.FantasyInset
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.Track
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.gaminghub.uclfantasy.business.domain.overview.Card
import com.bradara.gaminghub.uclfantasy.business.domain.potm.POTMPlayer
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemBannerAdsBinding
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemPotmCardBinding
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutBannerPlayStationBinding
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutFragmentPotmBinding
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutPotmChipsBinding
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutRetryBinding
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyRvLayoutBinding
import com.bradara.gaminghub.uclfantasy.framework.Logger
import com.bradara.gaminghub.uclfantasy.framework.helper.AdViewHelper
import com.bradara.gaminghub.uclfantasy.framework.ui.SharedSponsorViewModel
import com.bradara.gaminghub.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.gaminghub.uclfantasy.framework.ui.fantasyPopup
import com.bradara.gaminghub.uclfantasy.framework.ui.getContextThemeWrapper
import com.bradara.gaminghub.uclfantasy.framework.ui.loadPS5
import com.bradara.gaminghub.uclfantasy.framework.ui.common.fantasyFragmentViewModels
import com.bradara.gaminghub.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.gaminghub.uclfantasy.framework.ui.common.getPx
import com.bradara.gaminghub.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.gaminghub.uclfantasy.framework.ui.common.isExpanded
import com.bradara.gaminghub.uclfantasy.framework.ui.common.loadProfilePicture
import com.bradara.gaminghub.uclfantasy.framework.ui.common.setViewHeight
import com.bradara.gaminghub.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.gaminghub.uclfantasy.framework.ui.common.adapter.SingleItemViewHolderAdapter
import com.bradara.gaminghub.uclfantasy.framework.ui.common.adapter.createSingleItemAdapter
import com.bradara.gaminghub.uclfantasy.framework.ui.common.adapter.toOverviewCardAdapter
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders.BannerAdsViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders.POTMPlayerComparator
import com.bradara.gaminghub.uclfantasy.framework.ui.matches.detail.MatchDetailComposeFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.common.BaseVBFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Fragment showing the list of players who have won POTM for the selected matchday
 */
@AndroidEntryPoint(BaseVBFragment::class)
class POTMFragment :
    Hilt_POTMFragment<UclfantasyLayoutFragmentPotmBinding>(UclfantasyLayoutFragmentPotmBinding::inflate) {

    @Inject
    lateinit var store: Store

    @Inject
    lateinit var track: Track

    @Inject
    lateinit var adViewHelper: AdViewHelper

    /**
     * Supplies the sponsor state that loadPS5 renders in the sponsor banner.
     */
    internal val sharedSponsorViewModel: SharedSponsorViewModel by fantasyFragmentViewModels()

    /**
     * Scoped to this fragment, so selectedMdId, isAppBarExpanded and the LiveData streams survive
     * view recreation.
     */
    internal val viewModel: POTMViewModel by viewModels()

    /**
     * Chip views are rebuilt from scratch on every bind. The preselected chip is the one whose
     * mdId equals viewModel.selectedMdId, and a tapped label is mapped back to its mdId with
     * firstOrNull, so when two chips share a label the first one's mdId is fetched.
     */
    private val chipsAdapter by lazy {
        createSingleItemAdapter<List<POTMMatchDayChip>?, UclfantasyLayoutPotmChipsBinding>(
            bindingInflater = UclfantasyLayoutPotmChipsBinding::inflate,
            bindItem = { binding, data ->
                binding.chipGroupPotmMdChips.removeAllViews()
                binding.chipGroupPotmMdChips.addChips(data.orEmpty().map { it.label },
                    selectedItem = data?.firstOrNull { it.mdId == viewModel.selectedMdId }?.label.orEmpty(),
                    onSelect = { optionSelected ->
                        data?.firstOrNull { it.label == optionSelected }
                            ?.let { viewModel.fetchPOTMPlayers(mdId = it.mdId) }
                    })
            })
    }

    /**
     * Wraps an inner RecyclerView as a single outer item: bindView sets up the grid once, and each
     * bind only submits the new list to playersAdapter. Nested scrolling is turned off so the
     * outer list does all the scrolling.
     */
    private val playerGridAdapter by lazy {
        createSingleItemAdapter<List<POTMPlayer>?, UclfantasyRvLayoutBinding>(bindingInflater = UclfantasyRvLayoutBinding::inflate,
            bindItem = { _, data ->
                playersAdapter.submitList(data)
            }, bindView = {
                it.rv.adapter = playersAdapter
                it.rv.isNestedScrollingEnabled = false
                it.rv.setPadding(
                    6.getPx,
                    it.rv.paddingTop,
                    6.getPx,
                    it.rv.paddingBottom
                )
                it.rv.layoutManager = GridLayoutManager(
                    requireContext(),
                    2
                )
            })
    }

    /**
     * Created eagerly rather than lazily because playerGridAdapter uses it inside its bindView and
     * bindItem callbacks.
     */
    internal val playersAdapter =
        SimpleListAdapter(
            UclfantasyItemPotmCardBinding::inflate,
            POTMPlayerComparator,
            bindItem = { _, binding, data ->
                binding.ivPlayerImage.loadProfilePicture(data.playerImageUrl)
                binding.tvName.text = data.pDName
                binding.tvSkill.text = data.skillDesc
                binding.txtPlayerHTeam.text = data.htCCode ?: "-"
                binding.txtTeamScore.text = "%s - %s".format(data.htScore, data.atScore)
                binding.txtPlayerATeam.text = data.atCCode ?: "-"
                if (data.tId == data.htId) {
                    // The player's own side is bold: when tId equals htId the home code is bold,
                    // otherwise the away code is, so tId 5 with htId 5 bolds the home team.
                    binding.txtPlayerHTeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_Overview_PlayerOfTheMatchPage_VsMatchTextStyle_Bold)
                    binding.txtPlayerATeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_Overview_PlayerOfTheMatchPage_VsMatchTextStyle)
                } else {
                    binding.txtPlayerHTeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_Overview_PlayerOfTheMatchPage_VsMatchTextStyle)
                    binding.txtPlayerATeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_Overview_PlayerOfTheMatchPage_VsMatchTextStyle_Bold)
                }
                binding.root.setOnClickListener {
                    // Reads viewModel.selectedMdId when the card is tapped rather than when it was
                    // bound, and passes the match id as a string.
                    fantasyNavigate(
                        MatchDetailComposeFragment.newInstance(
                            viewModel.selectedMdId,
                            data.mId.toString(),
                            null
                        ),
                        "MatchDetailComposeFragment"
                    )
                }
            }
        )

    /**
     * setData(null) gives the adapter its single item so the banner renders even though it has no
     * data of its own.
     */
    private val sponsorAdapter by lazy {
        createSingleItemAdapter<Nothing?, UclfantasyLayoutBannerPlayStationBinding>(
            UclfantasyLayoutBannerPlayStationBinding::inflate,
            bindItem = { binding, _ ->
                binding.loadPS5(
                    sharedSponsorViewModel, track, TrackConstant.UNKNOWN
                )
            }
        ).apply {
            setData(null)
        }
    }

    /**
     * Stays null until createGoogleAdAdapter runs, which onViewCreated calls before it builds the
     * ConcatAdapter.
     */
    private var googleAdsAdapter: SingleItemViewHolderAdapter<Card>? = null
    private var concatAdapter: ConcatAdapter? = null

    /**
     * Not part of the initial ConcatAdapter; handleRetryLayout adds it only while
     * potmPlayerListError is true. The retry button calls refreshPOTM, which should clear the
     * error and bring the grid back.
     */
    private val retryAdapter by lazy {
        createSingleItemAdapter<Nothing?, UclfantasyLayoutRetryBinding>(
            bindingInflater = UclfantasyLayoutRetryBinding::inflate, bindItem = { binding, _ ->
                binding.llRetryRoot.setBackgroundColor(
                    binding.root.context.getContextCompactColor(
                        android.R.color.transparent
                    )
                )
                binding.llRetryRoot.setViewHeight(270.getPx)
                binding.tvMessage.text = viewModel.store.getTranslation("somethingWrong")
                binding.btnRetry.text = viewModel.store.getTranslation("retry")
                binding.btnRetry.setOnClickListener { viewModel.refreshPOTM() }
            }).apply {
            setData(null)
        }
    }

    companion object {
        const val TAG = "POTMFragment"
        /**
         * Puts packageSeasonMappingId into the arguments Bundle under the key "pt_cal_md_id".
         */
        fun newInstance(packageSeasonMappingId: Int): POTMFragment = POTMFragment().apply {
            arguments = bundleOf("pt_cal_md_id" to packageSeasonMappingId)
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered in onResume. The handler pops this screen through fantasyPopup and returns
        // true so the back press is consumed.
        handleBackPress {
            fantasyPopup()
            true
        }
    }

    override fun applyInset(inset: FantasyInset) {
        super.applyInset(inset)
        // Only the top padding changes, so the app bar content sits below the status bar inset
        // while keeping its other padding.
        binding.appBar.setPadding(
            binding.appBar.paddingLeft,
            inset.top,
            binding.appBar.paddingRight,
            binding.appBar.paddingBottom
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleAppBar()
        // Must run before the ConcatAdapter is built, otherwise googleAdsAdapter would still be
        // null there.
        createGoogleAdAdapter()
        // The order fixes the screen layout: sponsor, chips, grid, then ad.
        concatAdapter = ConcatAdapter(
            sponsorAdapter,
            chipsAdapter,
            playerGridAdapter,
            googleAdsAdapter
        )
        binding.rvPotmList.adapter = concatAdapter
        bindChipData()
        setUpData()
        handleRetryLayout()
    }

    /**
     * Builds one checkable chip per label and checks the chip whose text equals selectedItem. If
     * no label matches, no chip is checked and nothing is auto-selected.
     */
    private fun ChipGroup.addChips(
        list: List<String>,
        selectedItem: String,
        onSelect: (String) -> Unit
    ) {
        // Any exception is printed and swallowed, so the group can be left with only some of its
        // chips.
        try {
            removeAllViews()
            list.forEachIndexed { index, s ->
                val chip = Chip(
                    requireContext().getContextThemeWrapper(),
                    null,
                    R.attr.uclfantasy_potm_chip_style
                )
                // Tag is the 1-based position, which the click handler uses to work out the scroll
                // offset.
                chip.tag = index + 1
                val params = ChipGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 52.getPx)
                chip.apply {
                    text = s
                    setBackgroundColor(this@addChips.context.getContextCompactColor(android.R.color.transparent))
                    chipStrokeWidth = 1.getPx.toFloat()
                    chipStrokeColor = ContextCompat.getColorStateList(
                        this@addChips.context,
                        R.color.uclfantasy_potm_chip_stroke_color
                    )
                    setOnClickListener {
                        // Scroll so the tapped chip ends up near the middle of the screen
                        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
                        // Multiplies the tapped chip's own width by its position and subtracts
                        // half the screen width. For tag 3, width 200 and screen 1080 this gives
                        // 600 - 540 = 60. The result assumes the chips before it have about the
                        // same width.
                        val scrollTo = ((it.tag as Int) * this.measuredWidth - (screenWidth / 2))
                        (this@addChips.parent as? HorizontalScrollView)?.smoothScrollTo(scrollTo, 0)
                        this.isChecked = true
                        // Reads the label from the group's checkedChipId rather than from this
                        // chip. If no chip is checked, the text becomes "null", which matches no
                        // label, so nothing is fetched.
                        onSelect(this@addChips.findViewById<Chip>(this@addChips.checkedChipId)?.text.toString())
                    }
                    // Set after the listener is attached. Setting isChecked does not fire the
                    // click listener, so no fetch happens here.
                    isChecked = selectedItem == s
                }
                this@addChips.addView(
                    chip,
                    params
                )
            }
            // Posted so it runs after layout, when measuredWidth is known. Clicking the
            // preselected chip scrolls it into view and calls onSelect, so every chip bind also
            // triggers fetchPOTMPlayers for the selected matchday.
            this.post {
                children.forEach {
                    if ((it as Chip).isChecked) {
                        it.callOnClick()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun bindChipData() {
        viewModel.chipMatchDays.observe(viewLifecycleOwner) {
            // A new chip list rebinds the single chip item, which rebuilds every chip.
            chipsAdapter.setData(it)
        }
    }

    private fun createGoogleAdAdapter() {
        // Inflated against the root so layout params resolve, but attachToParent is false, so the
        // adapter owns the view.
        val adBinding =
            UclfantasyItemBannerAdsBinding.inflate(layoutInflater, binding.root as ViewGroup, false)
        googleAdsAdapter =
            BannerAdsViewHolder(adBinding, adViewHelper).toOverviewCardAdapter()
                .apply {
                    // A missing adUnitId becomes an empty string rather than null.
                    setData(Card.AdBanner(store.adUnitId.orEmpty()))
                }
    }

    private fun setUpData() {
        viewModel.potmPlayerList.observe(viewLifecycleOwner) {
            // A null list reaches submitList as null, which clears the grid.
            playerGridAdapter.setData(it)
        }
    }

    private fun handleAppBar() {
        // Restores the state saved in onDestroyView, for example after returning from the match
        // detail screen.
        binding.appBar.setExpanded(viewModel.isAppBarExpanded)
        binding.toolbar.setNavigationOnClickListener {
            // Sends the toolbar's navigation tap through the activity's back handling, which ends
            // in the handler set in onResume.
            requireActivity().onBackPressed()
        }
    }

    private fun handleRetryLayout() {
        viewModel.potmPlayerListError.observe(viewLifecycleOwner) {
            Logger.i("handleRetryLayout: $it")
            // On error the grid and ad are removed and the retry block goes at the end, after the
            // sponsor and chips. On recovery the retry block is removed and the grid and then the
            // ad are appended, which keeps their original order.
            if (it) {
                concatAdapter?.removeAdapter(playerGridAdapter)
                googleAdsAdapter?.let { concatAdapter?.removeAdapter(it) }
                concatAdapter?.addAdapter(retryAdapter)
            } else {
                concatAdapter?.removeAdapter(retryAdapter)
                concatAdapter?.addAdapter(playerGridAdapter)
                googleAdsAdapter?.let { concatAdapter?.addAdapter(it) }
            }
        }
    }

    override fun onDestroyView() {
        // Read before super.onDestroyView while the binding is still available, so the next view
        // can restore the app bar state.
        viewModel.isAppBarExpanded = binding.appBar.isExpanded
        super.onDestroyView()
    }
}
