/*
 * Base class for analytics backends. The constructor calls init, and init calls the subclass's
 * setupUserProperties only when the app defines a true bool resource named by
 * CONFIG_INIT_PROPERTIES. Subclasses implement the tracking methods, and getProviderInfo names
 * their implementation and id.
 */
package com.bradara.gaminghub.core.library.tracking

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.bradara.gaminghub.core.library.GamingHubConstants
import java.util.Locale

abstract class AnalyticsProvider(application: Application?) {
    /**
     * Describes a backend: providerImpl holds an implementation class name and id a short name,
     * which BlueConicAnalytics passes to AnalyticsInspector as the platform.
     */
    abstract class ProviderStruct {
        abstract val providerImpl: String
        abstract val id: String
    }

    @SuppressLint("DiscouragedApi")
    private fun setupPropsEnabled(application: Application?): Boolean {
        if (application != null) {
            val resources = application.resources
            val resId = resources.getIdentifier(
                CONFIG_INIT_PROPERTIES,
                "bool",
                application.packageName
            )
            if (resId > 0) {
                return resources.getBoolean(resId)
            }
        }
        return false
    }

    /**
     * Runs during base-class construction, so setupUserProperties executes before the subclass's
     * own property initializers.
     */
    init {
        init(application)
    }

    /**
     * The configured language or English, upper-cased, e.g. "de" becomes "DE", and a missing entry
     * gives "EN".
     */
    internal val language: String
        get() = (GamingHubConstants.config["language"] as String? ?: Locale.ENGLISH.language).uppercase()

    internal abstract fun getProviderInfo(): ProviderStruct

    internal fun init(application: Application?) {
        if (setupPropsEnabled(application)) {
            setupUserProperties(application)
        }
    }
    internal abstract fun setupUserProperties(application: Application?)
    internal abstract fun setUserProperty(context: Context?, name: String, value: String?)
    internal abstract fun setUserProperties(context: Context?, name: String, value: Collection<String>?)
    internal abstract fun trackBanner(context: Context?, id: String?, name: String?, creativeName: String, creativeSlot: String, promotion: Boolean, impression: Boolean, params: Bundle? = null)
    internal abstract fun trackEvent(context: Context?, eventName: String, params: Bundle? = null)
    internal abstract fun trackScreen(context: Activity?, screenName: String, params: Bundle? = null)

    internal abstract fun trackProduct(
        context: Context?,
        event: String,
        id: String?,
        name: String,
        category: String?,
        action: String?,
        label: String?,
        position: String?,
        quantity: Int?,
        params: Bundle? = null
    )

    companion object {
        private const val CONFIG_INIT_PROPERTIES = "gh_core_lib_analytics_init_properties"
    }
}
