/*
 * Lets startup initializers that Hilt does not construct get their dependencies from the
 * application-wide singleton component. An initializer first calls obtainEntryPoint with a context
 * and then passes itself to its matching inject method. That call fills its injected members from
 * the singleton graph.
 */
package com.bradara.ucl.di.startup

import android.content.Context
import com.bradara.ucl.di.startup.initializer.ApiInitializer
import com.bradara.ucl.di.startup.initializer.CoreInitializer
import com.bradara.ucl.di.startup.initializer.IdpInitializer
import com.bradara.ucl.di.startup.initializer.ServicesAndProvidersInitializer
import com.bradara.ucl.di.startup.initializer.SettingsHelperInitializer
import com.bradara.ucl.di.startup.initializer.TrackersInitializer
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/**
 * Used to provide an injector which can be called directly from initializer objects.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface InitializerEntryPoint {

    /**
     * Each inject method performs members injection, so the initializer's injected fields are
     * usable only after the call returns.
     */
    fun injectSettingsHelper(settingsHelperInitializer: SettingsHelperInitializer)
    fun injectServicesAndProviders(servicesAndProvidersInitializer: ServicesAndProvidersInitializer)
    fun injectApi(apiInitializer: ApiInitializer)
    fun injectIdp(idpInitializer: IdpInitializer)
    fun injectCore(coreInitializer: CoreInitializer)
    fun injectTrackers(trackersInitializer: TrackersInitializer)

    companion object {
        fun obtainEntryPoint(appContext: Context) : InitializerEntryPoint {
            // Looks up the entry point on the application's singleton component, so any context
            // belonging to the Hilt application can be passed.
            return EntryPointAccessors.fromApplication(appContext, InitializerEntryPoint::class.java)
        }
    }

}
