/*
 * Lists featured-place categories and turns a tap into either a map filter or a detail screen. The
 * base class hooks divide the work. initViews styles the title. loadData asks the view model for
 * categories by language and device country and sets the translated title. initObservers installs
 * a fresh adapter on each categoryList emission. Every tap ends with an analytics event. The view
 * binding exists only between onCreateView and onDestroyView.
 */
package com.bradara.feature.map.presentation.views.featuredplaces.featuredplaces

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.fragment.app.viewModels
import com.bradara.feature.core.panenka.applyTextStyle
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.themeForCompetition
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.map.MapTranslations
import com.bradara.feature.map.android.analytics.Event
import com.bradara.feature.map.databinding.FeaturedPlacesCategoriesFragmentBinding
import com.bradara.feature.map.domain.models.FeaturedPlaceType
import com.bradara.feature.map.presentation.views.bases.BaseFragment
import com.bradara.feature.map.presentation.views.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
public class FeaturedPlacesCategoriesFragment :
    Hilt_FeaturedPlacesCategoriesFragment(), FeaturedPlacesCategoriesAdapter.OnFeaturedPlaceClickedListener {

    @Inject
    lateinit var ecLanguageService: ECLanguageService

    @Inject
    lateinit var themeProvider: ThemeProvider

    /**
     * This field is nullable so the view can be released in onDestroyView. Every access uses ?.,
     * so calls made while no view exists do nothing.
     */
    private var binding: FeaturedPlacesCategoriesFragmentBinding? = null
    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes.
     */
    override val viewModel: FeaturedPlacesCategoriesViewModel by viewModels()

    override fun createViewModel() = viewModel

    override fun createTheme(competitionId: String): Theme =
        themeForCompetition(themeProvider, competitionId, null, null)

    override fun initViews() = applyTitleStyle()

    override fun loadData() = loadCategories()

    override fun initObservers() {
        // Each emission builds a new adapter with the current theme, replacing the previous one.
        // Nothing happens if the binding is null.
        viewModel.categoryList.observe(this@FeaturedPlacesCategoriesFragment) { categories ->
            binding?.recycler?.adapter = FeaturedPlacesCategoriesAdapter(
                listener = this@FeaturedPlacesCategoriesFragment,
                categories = categories,
                theme = theme
            )
        }
    }

    fun applyTitleStyle() {
        binding?.featuredPlacesTitle?.let {
            it.applyTextStyle(theme.typography.title)
            it.setTextColor(theme.colors.text.title.toArgb())
        }
    }

    fun loadCategories() {
        // The country is the default locale's country code, such as "ES".
        viewModel.getCategories(language, Locale.getDefault().country)
        binding?.featuredPlacesTitle?.let {
            it.text =
                ecLanguageService.translate(competitionId, MapTranslations.FEATURED_PLACES_TITLE)
        }
    }

    override fun onFeaturedPlaceClicked(
        id: String?,
        name: String,
        category: String,
        type: FeaturedPlaceType
    ) {
        // Category narrows the main map to this single category and closes the bottom sheet. POI
        // marks the sheet as initialized before opening the detail screen at zoom 16.
        when (type) {
            FeaturedPlaceType.Category -> {
                // If the main map or the bottom sheet is null, that step is skipped.
                val mainMapFragment = viewModel.getMainFragment()
                mainMapFragment?.filterByCategory(listOf(category))
                val bottomSheetFragment = viewModel.getMainBottomSheet()
                bottomSheetFragment?.hideSheet()
            }

            FeaturedPlaceType.POI -> {
                val bottomSheetFragment = viewModel.getMainBottomSheet()
                bottomSheetFragment?.isInitialized = true
                // The id reaches the detail screen unchanged, even when it is null.
                Navigation.showDetail(
                    activity = requireActivity(),
                    placeId = id,
                    parameters = initialParameters,
                    zoomLevel = 16f,
                    isFeaturedPlace = true
                )
            }
        }
        // This runs after either branch. For example, name "Fan Zone" logs the action "Toolbar -
        // Featured place - Fan Zone" with screen "city/<cityName>/map/". It is skipped when
        // analyticsListener is null.
        analyticsListener?.onEvent(
            Event(
                event_action = "Toolbar - Featured place - $name",
                screen_name = "city/${cityName}/map/"
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A local non-null binding avoids safe calls here. It is stored in the field and its root
        // is returned.
        val binding = FeaturedPlacesCategoriesFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field after super.onDestroyView stops the fragment from holding the
        // destroyed view's widgets.
        binding = null
    }

    companion object
}
