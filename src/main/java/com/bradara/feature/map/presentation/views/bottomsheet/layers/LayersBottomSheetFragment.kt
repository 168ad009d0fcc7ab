/*
 * Bottom sheet with two radio toggles that switch the closed-road and walking-route layers on the
 * map. It opens half-expanded and can be hidden. onViewCreated looks up the BottomSheetBehavior of
 * the parent container. onViewStateRestored runs after it and uses that behavior to register a
 * state callback; it also seeds the toggles from the fragment arguments, fills in translated
 * titles, wires a RouteToggleListener to each toggle and applies the competition theme. When the
 * sheet is hidden, the callback tells the main bottom sheet and hides the main fragment's overlay;
 * onDestroyView unregisters the callback.
 */
package com.bradara.feature.map.presentation.views.bottomsheet.layers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bradara.feature.core.panenka.applyTextStyle
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.themeForCompetition
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.map.MapTranslations
import com.bradara.feature.map.databinding.LayersBottomSheetFragmentBinding
import com.bradara.feature.map.presentation.Utils
import com.bradara.feature.map.presentation.views.bases.BaseBottomSheet
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseBottomSheet::class)
class LayersBottomSheetFragment : Hilt_LayersBottomSheetFragment() {

    /**
     * Set in onCreateView; every later use goes through ?. so a null binding skips that block
     * instead of throwing.
     */
    private var binding: LayersBottomSheetFragmentBinding? = null

    companion object {}

    override val viewModel: LayersBottomSheetViewModel by viewModels()

    @Inject
    lateinit var themeProvider: ThemeProvider

    @Inject
    lateinit var ecLanguageService: ECLanguageService

    /**
     * Assigned in onViewCreated; registering the callback in onViewStateRestored and removing it
     * in onDestroyView both require this to be set first.
     */
    lateinit var behavior: BottomSheetBehavior<FragmentContainerView>

    private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    override fun createViewModel() = viewModel

    override fun createTheme(competitionId: String): Theme = themeForCompetition(themeProvider, competitionId, null, null)

    override fun onDestroyView() {
        // sheetCallback only becomes non-null in onViewStateRestored, which runs after behavior is
        // assigned, so this lateinit is read only once it is initialised.
        sheetCallback?.let { behavior.removeBottomSheetCallback(it) }
        sheetCallback = null
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayersBottomSheetFragmentBinding.inflate(inflater, container, false)
        return requireNotNull(binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root must sit directly inside a FragmentContainerView that carries a
        // BottomSheetBehavior; otherwise the cast or BottomSheetBehavior.from throws.
        behavior = BottomSheetBehavior.from(binding?.root?.parent as FragmentContainerView)
        behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        behavior.isHideable = true
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        binding?.apply {
            // A missing arguments bundle or an absent key leaves the toggle unchecked.
            rbClosedRoads.isChecked = arguments?.getBoolean("cravailable", false) ?: false
            rbWalkingRoutes.isChecked = arguments?.getBoolean("wravailable", false) ?: false

            title.text = ecLanguageService.translate(competitionId, MapTranslations.MAP_DETAILS_TITLE)

            walkingRoutesText.text = ecLanguageService.translate(competitionId, MapTranslations.WALKING_ROUTES_TITLE)
            roadClosedText.text = ecLanguageService.translate(competitionId, MapTranslations.ROAD_CLOSURES_TITLE)
        }

        sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        // Both calls are null-safe, so nothing happens if the main sheet or main
                        // fragment cannot be reached.
                        viewModel.getMainBottomSheet()?.onLayersSheetHidden()
                        viewModel.getMainFragment()?.binding?.overlay?.visibility = View.GONE
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }.also { behavior.addBottomSheetCallback(it) }

        binding?.apply {
            // The listeners are attached only after the initial isChecked values are set above, so
            // seeding the toggles does not trigger route updates or analytics events. Id 0 selects
            // closed roads and 1 selects walking routes.
            rbClosedRoads.setOnCheckedChangeListener(RouteToggleListener(this@LayersBottomSheetFragment, 0))
            rbWalkingRoutes.setOnCheckedChangeListener(RouteToggleListener(this@LayersBottomSheetFragment, 1))
        }

        binding?.apply {
            title.applyTextStyle(theme.typography.headline)
            title.setTextColor(theme.colors.text.primary.toArgb())

            walkingRoutesText.applyTextStyle(theme.typography.body)
            walkingRoutesText.setTextColor(theme.colors.text.primary.toArgb())

            rbClosedRoads.buttonTintList =
                Utils.createColorStateList(theme.colors.base.accent.toArgb(), theme.colors.base.accent.toArgb())
            rbWalkingRoutes.buttonTintList =
                Utils.createColorStateList(theme.colors.base.accent.toArgb(), theme.colors.base.accent.toArgb())

            roadClosedText.applyTextStyle(theme.typography.body)
            roadClosedText.setTextColor(theme.colors.text.primary.toArgb())

            secondSeparator.setBackgroundColor(theme.colors.border.divider.toArgb())
        }
    }
}
