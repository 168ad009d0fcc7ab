package com.bradara.feature.map.presentation.views.bottomsheet.main

import android.view.View
import com.bradara.feature.map.android.analytics.Event
import com.bradara.feature.map.presentation.views.navigation.Navigation

/**
 * mode 1 is the sponsor image; every other value is the cancel text of the search.
 */
class BottomSheetClickListener(private val fragment: BottomSheetFragment, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            1 -> {
                // With no analytics listener the click is not reported.
                val sponsorName = fragment.initialParameters?.sponsorService?.name ?: ""
                fragment.analyticsListener?.onEvent(
                    Event("Map - Sponsor - $sponsorName", "city/" + fragment.cityName + "/map/")
                )
            }
            else -> {
                // Ends the search: the field is emptied without submitting, the search screens
                // leave the back stack and the featured places come back in the half-open sheet.
                fragment.isSearchActive = false
                fragment.binding?.let { binding ->
                    binding.searchView.setQuery("", false)
                    binding.searchView.clearFocus()
                    binding.cancelSearch.visibility = View.GONE
                }
                fragment.activity?.supportFragmentManager?.popBackStack(
                    null,
                    androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                Navigation.showFeaturedPlacesCategories(fragment.requireActivity(), fragment.initialParameters)
                fragment.showSheet()
            }
        }
    }
}
