package com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.bradara.gaminghub.uclfantasy.business.domain.FantasyInset
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.Track
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentMyTeamBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.BaseVBFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.common.updateMargin
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** The home's my team tab: the user's team name and overall points. */
@AndroidEntryPoint(BaseVBFragment::class)
class MyTeamFragment : Hilt_MyTeamFragment<UclfantasyFragmentMyTeamBinding>(UclfantasyFragmentMyTeamBinding::inflate) {

    @Inject
    lateinit var track: Track

    internal val myTeamViewModel: MyTeamViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        track.trackScreen(requireActivity(), TrackConstant.VIEW_MY_TEAM.screenName)
        binding.tvLabelPts.text = myTeamViewModel.store.getTranslation("mPts")
        myTeamViewModel.teamNameAndTotPoints.observe(viewLifecycleOwner, Observer(TeamTitleAndPointsHandler(binding)))
        myTeamViewModel.showLoader.observe(viewLifecycleOwner) { binding.progressBar.isVisible = it }
        myTeamViewModel.message.observe(viewLifecycleOwner) { message ->
            message?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        }
    }

    override fun applyInset(inset: FantasyInset) {
        super.applyInset(inset)
        binding.toolbar.updateMargin(top = inset.top)
    }
}
