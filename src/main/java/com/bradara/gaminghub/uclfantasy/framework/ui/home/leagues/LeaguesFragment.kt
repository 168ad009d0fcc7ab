/*
 * Sets up the leagues tab once its view exists: the toolbar title and the message are looked up in
 * the store by translation key. Whenever an inset is applied, the toolbar's top margin is set to
 * the inset's top value.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.leagues

import android.os.Bundle
import android.view.View
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.domain.FantasyInset
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentLeaguesBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.BaseVBFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.common.updateMargin
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** The home's leagues tab: its title and the call to create or join a league. */
@AndroidEntryPoint(BaseVBFragment::class)
class LeaguesFragment : Hilt_LeaguesFragment<UclfantasyFragmentLeaguesBinding>(UclfantasyFragmentLeaguesBinding::inflate) {

    /**
     * Filled by Hilt before onViewCreated runs, which reads it for the translations.
     */
    @Inject
    lateinit var store: Store

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title = store.getTranslation("leagues")
        binding.tvLeaguesMessage.text = store.getTranslation("createAndJoinLeague")
    }

    override fun applyInset(inset: FantasyInset) {
        super.applyInset(inset)
        binding.toolbar.updateMargin(top = inset.top)
    }
}
