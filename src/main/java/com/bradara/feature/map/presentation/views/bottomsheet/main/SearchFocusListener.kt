package com.bradara.feature.map.presentation.views.bottomsheet.main

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bradara.feature.map.databinding.MainBottomSheetFragmentBinding
import com.bradara.feature.map.presentation.views.navigation.Navigation

/**
 * Focus on the search field starts a search: the sheet opens fully, the cancel text shows and the
 * recent searches take the place of the featured places. Losing focus changes nothing; the cancel
 * text ends the search.
 */
class SearchFocusListener(
    private val fragment: BottomSheetFragment,
    private val binding: MainBottomSheetFragmentBinding
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus && !fragment.isSearchActive) {
            fragment.isSearchActive = true
            fragment.isSearchExpanded = true
            binding.cancelSearch.visibility = View.VISIBLE
            fragment.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            Navigation.showRecentSearch(fragment.requireActivity(), fragment.initialParameters)
        }
    }
}
