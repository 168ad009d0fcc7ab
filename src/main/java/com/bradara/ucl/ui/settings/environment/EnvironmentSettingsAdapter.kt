/*
 * Builds the list adapter for the environment settings screen from three delegates. Each delegate
 * claims items by type, so one List<Any> can mix the marker row, Base values and third-party
 * config types.
 */
package com.bradara.ucl.ui.settings.environment

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

class EnvironmentSettingsAdapter(onEnvironmentChangedListener: AppEnvAdapterDelegate.OnEnvironmentChangedListener) : ListDelegationAdapter<List<Any>>() {
    init {
        with(delegatesManager) {
            addDelegate(AppEnvAdapterDelegate(onEnvironmentChangedListener))
            addDelegate(ApiBaseAdapterDelegate())
            addDelegate(EnvironmentAdapterDelegate())
        }
    }
}
