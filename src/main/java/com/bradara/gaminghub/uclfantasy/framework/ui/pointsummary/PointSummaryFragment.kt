/*
 * A fragment shows the user's season points summary under a toolbar with a back arrow and a
 * translated title. The arrow calls the activity's onBackPressed, and back presses are taken over
 * in onResume to pop this fragment. The toolbar is moved below the top inset.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.pointsummary

import android.os.Bundle
import android.view.View
import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.domain.FantasyInset
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentPointSummaryBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.BaseVBFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.gaminghub.uclfantasy.framework.ui.common.updateMargin
import com.bradara.gaminghub.uclfantasy.framework.ui.fantasyPopup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** The points summary of the user's season, opened from the overview's points card. */
@AndroidEntryPoint(BaseVBFragment::class)
class PointSummaryFragment :
    Hilt_PointSummaryFragment<UclfantasyFragmentPointSummaryBinding>(UclfantasyFragmentPointSummaryBinding::inflate) {

    @Inject
    lateinit var store: Store

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
    }

    private fun setUpToolbar() {
        binding.toolbar.setNavigationIcon(R.drawable.uclfantasy_ic_back_arrow)
        // Goes through the activity's back handling rather than popping directly, so it ends in
        // the handler set in onResume.
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.toolbar.title = store.getTranslation("pointsSummary") { "Points summary" }
    }

    override fun onResume() {
        super.onResume()
        // Back returns to the overview beneath.
        handleBackPress {
            fantasyPopup()
            true
        }
    }

    override fun applyInset(inset: FantasyInset) {
        super.applyInset(inset)
        // Only the toolbar moves down. The content below is left to the base class's applyInset.
        binding.toolbar.updateMargin(top = inset.top)
    }
}
