/*
 * Shows a static screen used when the hospitality setting is off. It inflates a fixed layout,
 * paints the background from the current theme's resources and hides the bottom navigation. Its
 * back button pops the activity's back stack. The injected resource provider is read only in
 * onViewCreated, after Hilt has injected it on attach.
 */
package com.bradara.ucl.ui.hospitality

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.OnClick

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.theme.compose.UefaUiResourcesProvider
import com.bradara.ucl.R

import com.bradara.android.core.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
@FragmentWithArgs
class HospitalityDisabledFragment : Hilt_HospitalityDisabledFragment() {
    @Inject
    lateinit var uiResources: UefaUiResourcesProvider<CoreUiResources>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_hospitality_disabled, container, false)
    }

    @OnClick(R.id.fragment_hospitality_disabled_back_button)
    fun onBackButtonClicked() {
        baseActivity.popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The background is chosen per theme on every view creation, so a theme change is picked
        // up when the view is rebuilt.
        view.setBackgroundResource(uiResources.forCurrentTheme().hospitalityDisabledFragmentBackgroundId())
    }

    /**
     * Tells the base fragment this screen has no bottom navigation.
     */
    override fun hasBottomNavigation() = false
}
