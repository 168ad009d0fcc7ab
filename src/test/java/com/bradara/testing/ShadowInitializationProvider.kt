package com.bradara.testing

import androidx.preference.PreferenceManager
import androidx.startup.InitializationProvider
import com.bradara.android.core.App
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * The host's part of a device on which the debug menu stored the TEST environment in an earlier
 * run: the stored choice is there when androidx.startup runs the app's initializers, so they
 * reach the replacement servers too.
 */
@Implements(InitializationProvider::class)
class ShadowInitializationProvider {
    @RealObject
    private lateinit var provider: InitializationProvider

    @Implementation
    protected fun onCreate(): Boolean {
        PreferenceManager.getDefaultSharedPreferences(provider.context!!).edit()
            .putString("ENV_OVERRIDE_APP", App.Env.TEST).commit()
        return reflector(Real::class.java, provider).onCreate()
    }

    @ForType(InitializationProvider::class)
    private interface Real {
        @Direct
        fun onCreate(): Boolean
    }
}
