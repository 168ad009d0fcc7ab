/*
 * Runs the map screen's main bottom sheet: a city title, a search field, an optional sponsor strip
 * and a drag handle, all inside a parent FragmentContainerView whose BottomSheetBehavior this
 * fragment drives. onViewCreated takes the behavior from that parent and opens it half way.
 * onViewStateRestored then wires search, analytics, sponsor and theme colours and registers
 * sheetCallback, which onDestroyView removes again. prepareMapView, showSheet, expand and
 * hideSheet switch between the full-map, half-open, fully open and hidden layouts. They keep
 * isMapVisible, the hideable and draggable flags and the map fragment's centre button in step.
 */
package com.bradara.feature.map.presentation.views.bottomsheet.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bradara.feature.core.panenka.applyTextStyle
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.themeForCompetition
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.map.MapTranslations
import com.bradara.feature.map.android.analytics.Screen
import com.bradara.feature.map.android.analytics.Sponsor
import com.bradara.feature.map.databinding.MainBottomSheetFragmentBinding
import com.bradara.feature.map.presentation.Utils
import com.bradara.feature.map.presentation.extensions.tintDrawable
import com.bradara.feature.map.presentation.extensions.hideKeyboard
import com.bradara.feature.map.presentation.extensions.loadImageUrl
import com.bradara.feature.map.presentation.views.bases.BaseBottomSheet
import com.bradara.feature.map.presentation.views.navigation.Navigation
import com.bradara.feature.map.presentation.views.search.SearchResultFragment
import com.bradara.feature.map.presentation.views.search.recent.RecentSearchFragment
import com.bradara.uel.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseBottomSheet::class)
class BottomSheetFragment : Hilt_BottomSheetFragment() {
    /**
     * createViewModel returns this same delegate instance.
     */
    override val viewModel: BottomSheetViewModel by viewModels()
    /**
     * Set in onCreateView from the inflated layout; every use goes through safe calls, so view
     * updates are skipped while it is null.
     */
    var binding: MainBottomSheetFragmentBinding? = null

    @Inject
    lateinit var themeProvider: ThemeProvider

    @Inject
    lateinit var ecLanguageService: ECLanguageService

    override fun createViewModel() = viewModel

    /**
     * Resolves the theme from the competition id alone, passing null for both other arguments.
     */
    override fun createTheme(competitionId: String): Theme =
        themeProvider.themeForCompetition(competitionId, null, null)

    /**
     * Assigned in onViewCreated; sheetCallback, isOpen and every method that touches it throw
     * UninitializedPropertyAccessException if used before that.
     */
    lateinit var behavior: BottomSheetBehavior<FragmentContainerView>

    /**
     * While true, shortening the query below three characters pops the results screen or shows
     * recent searches.
     */
    var isSearchActive: Boolean = false

    /**
     * Cleared by showSheet.
     */
    var isSearchExpanded: Boolean = false

    /**
     * Puts the translated title into cityName, replacing each "%s" with the city, so "Map of %s"
     * with "Paris" becomes "Map of Paris"; a null city or binding leaves the text as it was.
     */
    fun setCityTitle(cityToShow: String?) {
        cityToShow?.let { cityName: String ->
            binding?.cityName?.let {
                it.text =
                    ecLanguageService.translate(
                        competitionId,
                        MapTranslations.MAP_CITY_TITLE,
                    )
                        .replace("%s", cityName)
            }
        }
    }

    /**
     * Registered in onViewStateRestored and removed in onDestroyView, so the behavior stops
     * calling into a fragment whose views are gone.
     */
    val sheetCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(
                bottomSheet: View,
                slideOffset: Float,
            ) {
                // slideOffset runs from 0 when collapsed to 1 when expanded. Every slide event
                // below 0.6, such as 0.45, calls showCenterButton, so one drag can call it many
                // times.
                if (slideOffset < 0.60f) {
                    viewModel.showCenterButton()
                }
            }

            override fun onStateChanged(
                bottomSheet: View,
                newState: Int,
            ) {
                when (newState) {
                    // Dragging and half-expanded turn dragging back on after prepareMapView locked
                    // it, and hide the map fragment's centre button.
                    BottomSheetBehavior.STATE_DRAGGING, BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                        behavior.isDraggable = true
                        viewModel.showCenterButton()
                        viewModel.getMainFragment()?.binding?.centerMapBtn?.visibility =
                            View.GONE
                    }

                    // Fully expanded hides the map overlay and shows the centre button; no other
                    // state shown here makes that button visible.
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        viewModel.getMainFragment()?.binding?.mapOverlay?.visibility =
                            View.GONE
                        viewModel.getMainFragment()?.binding?.centerMapBtn?.visibility =
                            View.VISIBLE
                    }

                    // Collapsing also turns dragging back on.
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        behavior.isDraggable = true
                    }
                }
            }
        }
    var isInitialized: Boolean = false

    /**
     * True while the sheet is laid out as the full map view (prepareMapView), until it is shown
     * or hidden again.
     */
    var isMapVisible: Boolean = false

    /**
     * Switches to the full-map layout: it hides the title and sponsor, locks hiding and dragging,
     * stretches the map container to screen height and expands. The stretch happens only when both
     * the map fragment and its activity exist.
     */
    fun prepareMapView() {
        isMapVisible = true
        binding?.cityName?.visibility = View.GONE
        binding?.tvSponsor?.visibility = View.GONE
        binding?.ivSponsor?.visibility = View.GONE
        // Dragging stays off until showSheet, or a half-expanded or collapsed state in
        // sheetCallback, turns it on again.
        behavior.isHideable = false
        behavior.isDraggable = false
        viewModel.getMainFragment()?.let { mapFragment ->
            mapFragment.activity?.let { mapActivity ->
                mapFragment.binding?.mapContainer?.updateLayoutParams {
                    height = Utils.getScreenHeight(mapActivity)
                }
            }
        }
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Restores the half-open layout, asks the map fragment to update its size and dismisses the
     * keyboard. The sponsor views become visible even when no sponsor was bound in
     * onViewStateRestored.
     */
    fun showSheet() {
        isMapVisible = false
        isSearchExpanded = false
        viewModel.getMainFragment()?.binding?.centerMapBtn?.visibility = View.GONE
        binding?.cityName?.visibility = View.VISIBLE
        binding?.tvSponsor?.visibility = View.VISIBLE
        binding?.ivSponsor?.visibility = View.VISIBLE
        behavior.isHideable = false
        behavior.isDraggable = true
        viewModel.getMainFragment()?.updateMapSize()
        behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        activity?.let {
            hideKeyboard(it)
        }
    }

    /**
     * True while the sheet shows its content, half or fully open.
     */
    val isOpen: Boolean
        get() = behavior.state == BottomSheetBehavior.STATE_EXPANDED ||
            behavior.state == BottomSheetBehavior.STATE_HALF_EXPANDED

    /**
     * Opens the sheet fully, e.g. for the detail of a tapped marker.
     */
    fun expand() {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * The layers sheet was swiped away: the main sheet comes back at half height.
     */
    fun onLayersSheetHidden() {
        // Delegates to showSheet, so this also clears isMapVisible and isSearchExpanded.
        showSheet()
    }

    /**
     * isHideable is set first because the behavior does not enter STATE_HIDDEN on a sheet that is
     * not hideable; showSheet and prepareMapView turn hiding off again.
     */
    fun hideSheet() {
        isMapVisible = false
        behavior.isHideable = true
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        viewModel.getMainFragment()?.binding?.centerMapBtn?.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflates without attaching; the returned root is attached by the container.
        val view = inflater.inflate(R.layout.main_bottom_sheet_fragment, container, false)
        binding = MainBottomSheetFragmentBinding.bind(view)
        return binding?.root
    }

    override fun onDestroyView() {
        behavior.removeBottomSheetCallback(sheetCallback)
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet behavior belongs to the parent FragmentContainerView, not to this fragment's
        // root; the cast throws if the root sits in any other parent.
        behavior = BottomSheetBehavior.from(binding?.root?.parent as FragmentContainerView)
        // The half-open height is 44% of the parent, so a 2000 px parent gives an 880 px half-open
        // sheet.
        behavior.halfExpandedRatio = 0.44f
        behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
    }

    private var sponsorTracked = false

    /**
     * Runs after onViewCreated each time a view is created, so listeners, texts and colours are
     * rebuilt on each return.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        Navigation.showFeaturedPlacesCategories(requireActivity(), initialParameters)

        // For cityToShow "Rome" the screen name is "/city/Rome/map/".
        analyticsListener?.onScreen(
            screen =
                Screen(
                    screenName = "/city/" + initialParameters?.cityToShow + "/map/",
                    pageType = "map",
                    pageSubtype = "spectator",
                    competition = initialParameters?.competitionName,
                ),
        )

        binding?.apply {
            searchView.setOnQueryTextListener(
                object : SearchView.OnQueryTextListener {
                    // Submitting is consumed and ignored; only text changes drive search.
                    override fun onQueryTextSubmit(query: String?): Boolean {
                        return true
                    }

                    override fun onQueryTextChange(newText: String?): Boolean {
                        newText?.let {
                            // The top-most fragment in the activity's manager decides whether to
                            // reuse, open or pop a search screen.
                            val fragment: Fragment? =
                                activity?.supportFragmentManager?.fragments?.lastOrNull()
                            // Three or more characters search: an existing SearchResultFragment
                            // reloads in place, otherwise a new results screen opens. "bar"
                            // searches, while "ba" falls to the branch below.
                            if (newText.isNotEmpty() && newText.length >= 3) {
                                if (fragment is SearchResultFragment) {
                                    fragment.loadSearchResults(newText)
                                } else {
                                    Navigation.showSearchResults(
                                        requireActivity(),
                                        newText,
                                        initialParameters,
                                    )
                                }
                            } else if (isSearchActive) {
                                // With fewer than three characters during an active search, the
                                // results are popped off the back stack, or recent searches open
                                // unless they are already on top.
                                if (fragment is SearchResultFragment) {
                                    activity?.supportFragmentManager?.popBackStack()
                                } else if (fragment !is RecentSearchFragment) {
                                    Navigation.showRecentSearch(
                                        requireActivity(),
                                        initialParameters,
                                    )
                                }
                            }
                        }
                        return true
                    }
                },
            )

            searchView.setOnQueryTextFocusChangeListener(SearchFocusListener(this@BottomSheetFragment, this@apply))

            cancelSearch.setOnClickListener(BottomSheetClickListener(this@BottomSheetFragment,
                MODE_DEFAULT
            ))
        }

        // Added on each restore and removed in onDestroyView, which keeps one registration per
        // view.
        behavior.addBottomSheetCallback(sheetCallback)

        // search_close_btn and search_src_text are SearchView's internal views, found by id so the
        // clear button can be hidden and the text recoloured.
        val close = binding?.searchView?.findViewById<ImageView>(R.id.search_close_btn)
        viewModel.getMainFragment()?.updateMapSize()
        close?.visibility = View.GONE
        binding?.searchView?.clearFocus()
        // The listener is already set, so this empty query also reaches onQueryTextChange and acts
        // only if isSearchActive is true.
        binding?.searchView?.setQuery("", false)
        binding?.searchView?.queryHint =
            ecLanguageService.translate(competitionId, MapTranslations.SEARCH_TITLE)
        binding?.cancelSearch?.text =
            ecLanguageService.translate(competitionId, MapTranslations.CANCEL_BUTTON)

        // The name only feeds analytics ids: a name "x1" gives the id
        // "x1-smartphone_middle-presented-by".
        val sponsorId = initialParameters?.sponsorService?.name ?: ""
        val sponsorText = initialParameters?.sponsorService?.text
        val sponsorImageUrl = initialParameters?.sponsorService?.url

        // enable sponsorship
        if (sponsorText != null && sponsorImageUrl != null) {
            // sponsorTracked stays set across view restores, so the impression is reported once
            // per fragment instance.
            if (!sponsorTracked) {
                sponsorTracked = true
                analyticsListener?.onSponsor(
                    Sponsor(
                        "$sponsorId-smartphone_middle-presented-by",
                        sponsorId,
                    ),
                )
            }
            binding?.tvSponsor?.text = sponsorText
            binding?.ivSponsor?.let { it1 ->
                it1.loadImageUrl(sponsorImageUrl)
            }
            // Sponsor taps go to the shared click listener in MODE_SPONSOR, while cancelSearch
            // uses MODE_DEFAULT.
            binding?.ivSponsor?.setOnClickListener(BottomSheetClickListener(this,
                MODE_SPONSOR
            ))
        }

        // The title uses cityName, whereas the analytics screen name uses cityToShow.
        setCityTitle(initialParameters?.cityName)

        binding?.let {
            it.cityName.applyTextStyle(theme.typography.headline)
            it.cityName.setTextColor(theme.colors.neutral.textPrimary.toArgb())
            it.tvSponsor.applyTextStyle(theme.typography.caption)
            it.tvSponsor.setTextColor(theme.colors.neutral.textSecondary.toArgb())
            it.searchView.background.tintDrawable(theme.colors.neutral.inputBackground.toArgb(), false)
            it.cancelSearch.applyTextStyle(theme.typography.button)
            it.cancelSearch.setTextColor(theme.colors.brand.action.toArgb())

            val searchEditText = binding?.searchView?.findViewById<EditText>(R.id.search_src_text)
            // context is only null-checked here; the colours themselves come from theme.
            context?.let {
                searchEditText?.setHintTextColor(theme.colors.neutral.textHint.toArgb())
                searchEditText?.setTextColor(theme.colors.neutral.textPrimary.toArgb())
            }

            it.rectangle.setBackgroundColor(theme.colors.neutral.handle.toArgb())
        }
    }

    /**
     * Modes that tell BottomSheetClickListener which of this fragment's two click sources it
     * serves.
     */
    companion object {
        private const val MODE_DEFAULT: Int = 0
        private const val MODE_SPONSOR: Int = 1
    }
}
