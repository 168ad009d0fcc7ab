/*
 * Handles clicks that open or close the map's layers bottom sheet, chosen by id. Opening hides the
 * main sheet, shows the layers container and overlay, and commits a LayersBottomSheetFragment
 * under the tag "layersBottomSheet". Closing looks that fragment up by the same tag.
 */
package com.bradara.feature.map.presentation.views.map

import android.view.View
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bradara.feature.map.databinding.MainMapFragmentBinding
import com.bradara.feature.map.presentation.views.bottomsheet.layers.LayersBottomSheetFragment
import com.bradara.feature.map.presentation.views.bottomsheet.main.BottomSheetFragment
import com.bradara.uel.R

class LayersClickListener(
    private val fragment: MainMapFragment, private val binding: MainMapFragmentBinding, private val id: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // id 0 opens the layers sheet, any other id dismisses it
        when (id) {
            0 -> {
                // The main sheet is hidden first so the two sheets are never shown together.
                fragment.viewModel.getMainBottomSheet()?.hideSheet()
                binding.layersContainer.visibility = View.VISIBLE
                binding.layersOverlay.visibility = View.VISIBLE
                showLayersFragment()
            }
            else -> {
                val bottomSheet: BottomSheetFragment? = fragment.viewModel.getMainBottomSheet()
                // While the main sheet is open, a dismiss click does nothing at all.
                if (bottomSheet == null || !bottomSheet.isOpen) {
                    binding.layersOverlay.visibility = View.GONE
                    val test = fragment.viewModel.fragmentFactory.fragmentManager
                        .findFragmentByTag("layersBottomSheet") as LayersBottomSheetFragment?
                    val state = test?.behavior?.state ?: BottomSheetBehavior.STATE_HIDDEN
                    // If the layers sheet is already hidden, the click closes the view model's
                    // sheet instead; otherwise it only hides the layers sheet.
                    if (state == BottomSheetBehavior.STATE_HIDDEN) {
                        fragment.viewModel.hideBottomSheet()
                    } else {
                        val layersBottomSheet = fragment.viewModel.fragmentFactory.fragmentManager
                            .findFragmentByTag("layersBottomSheet") as LayersBottomSheetFragment?
                        layersBottomSheet?.behavior?.state = BottomSheetBehavior.STATE_HIDDEN
                    }
                }
            }
        }
    }

    private fun showLayersFragment() {
        // Nothing is shown when the fragment is not attached to an activity.
        fragment.activity?.also { activity ->
            fragment.viewModel
            val walkingRoutes = fragment.routesOptions.find { it.routesType == RoutesType.WALKING }
            val closedRoutes = fragment.routesOptions.find { it.routesType == RoutesType.CLOSED }
            activity.supportFragmentManager.beginTransaction()
                .replace(R.id.layers_bottom_sheet_fragment, LayersBottomSheetFragment().apply {
                    // A flag is null when routesOptions has no entry of that route type.
                    arguments = bundleOf(
                        "initialParameters" to fragment.initialParameters,
                        "wravailable" to walkingRoutes?.isSelected,
                        "cravailable" to closedRoutes?.isSelected
                    )
                }, "layersBottomSheet").commit()
        }
    }
}
