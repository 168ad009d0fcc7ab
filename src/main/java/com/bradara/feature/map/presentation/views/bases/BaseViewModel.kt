/*
 * Looks up the main map fragment and main bottom sheet by tag in the fragment manager held by
 * fragmentFactory, which BaseFragment and BaseBottomSheet set right after calling createViewModel.
 */
package com.bradara.feature.map.presentation.views.bases

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel

import com.bradara.feature.map.presentation.views.bottomsheet.main.BottomSheetFragment
import com.bradara.feature.map.presentation.views.map.MainMapFragment

@StabilityInferred(parameters = 0)
abstract class BaseViewModel() : ViewModel() {

    lateinit var fragmentFactory: FragmentsFactory

    fun getMainFragment(): MainMapFragment? {
        // Returns null when no fragment has the tag; the lookup throws if fragmentFactory was
        // never set.
        return fragmentFactory.fragmentManager.findFragmentByTag(
            "mainFragment"
        ) as MainMapFragment?
    }

    fun getMainBottomSheet(): BottomSheetFragment? {
        return fragmentFactory.fragmentManager.findFragmentByTag(
            "mainBottomSheet"
        ) as BottomSheetFragment?
    }
}
