package com.bradara.feature.map.presentation.views.bottomsheet.main

import android.view.View
import com.bradara.feature.map.presentation.views.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BottomSheetViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Brings back the map's centre-on-my-location button while the sheet leaves room for the map.
     * Does nothing when there is no main map fragment or it has no view.
     */
    fun showCenterButton() {
        getMainFragment()?.binding?.centerButton?.visibility = View.VISIBLE
    }
}
