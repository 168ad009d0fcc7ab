/*
 * Lists the app-environment row, every API base and every third-party config type, building the
 * list in onViewCreated and handing it to the adapter. The fragment also acts as the change
 * listener: tapping the app-environment row logs the user out through the identity provider and
 * then restarts the app. onCreateView must run first, because later steps use the binding it sets.
 */
package com.bradara.ucl.ui.settings.environment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bradara.android.core.ui.base.BaseListFragment
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.network.GigyaError
import com.bradara.android.core.api.Base
import com.bradara.android.core.base.ThirdPartyConfigs
import com.bradara.android.core.helper.DeviceHelper
import com.bradara.idp.Idp
import com.bradara.idp.IdpResponseHandler
import com.bradara.ucl.databinding.FragmentSettingsBinding
import com.bradara.ucl.helper.idp.IdpHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseListFragment::class)
class EnvironmentSettingsFragment : Hilt_EnvironmentSettingsFragment(), AppEnvAdapterDelegate.OnEnvironmentChangedListener {
    private var adapter: EnvironmentSettingsAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addResetButton()

        // The adapter outlives view recreation for as long as this fragment instance lives, so it
        // is built only once.
        if (adapter == null) {
            adapter = EnvironmentSettingsAdapter(this)
        }

        recyclerView?.adapter = adapter

        // The insertion order fixes the row order: the marker goes at index 0, then all Base
        // values, then all config types.
        val elements = arrayListOf<Any>().apply {
            add(INITIAL_VALUE, AppEnvAdapterDelegate.BaseEnvSetting()) // placeholder for displaying the app-environment row.
            addAll(Base.values().toList()) // followed by all API environments.
            addAll(ThirdPartyConfigs.Type.values().toList())
        }

        adapter?.items = elements
        adapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        setToolbarTitle("Adjust API environment")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onEnvironmentChanged() {
        val ticketsAndBenefitsDataSource = IdpHelper.localTicketsAndBenefitsDataSource
        // The app restarts in both callbacks, so leaving this screen through a restart happens
        // even when logout fails.
        Idp.getInstance().logout(object : IdpResponseHandler<GigyaApiResponse>() {
            override fun onFailure(error: GigyaError) {
                DeviceHelper.restartApp(activity)
            }

            override fun onSuccess(data: GigyaApiResponse) {
                DeviceHelper.restartApp(activity)
            }
        })
    }

    private fun addResetButton() {
        binding.loginButtonText?.apply {
            text = "RESET DEFAULTS"
            setOnClickListener {
                // This rebinds the rows from the current items, so the config subtitles re-read
                // their values from the configuration.
                adapter?.notifyDataSetChanged()
            }
        }
    }

    private lateinit var binding: FragmentSettingsBinding

    companion object {
        private const val INITIAL_VALUE = 0
    }
}
