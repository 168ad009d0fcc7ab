/*
 * Forwards selected analytics to Facebook app events. Screen views, a fixed set of gaEvent login,
 * logout and registration actions, and screenviews under a "user/" path become Facebook events.
 * Each carries a bundle with the platform, login state and optional content, newsletter and
 * registration fields. Every such event goes through logEvent, which sends it both to the Facebook
 * logger and to NetworkHelpers with this tracker and the report tool.
 */
package com.bradara.ucl.tracker

import android.app.Application
import android.os.Bundle
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.bradara.feature.core.configuration.IAnalyticsReportTool
import com.bradara.feature.core.tracking.global.BaseTracker
import com.bradara.feature.core.utils.toStringMap
import com.bradara.ucl.helper.idp.IdpHelper
import java.util.Locale
import app.network.NetworkHelpers

class FacebookTracker(
        application: Application,
        platformName :String?,
        private val analyticsReportTool: IAnalyticsReportTool?
) : BaseTracker
{
    companion object
    {
        class Event {
            companion object {
                val ContentView = "fb_mobile_content_view"

            }
        }

        class Parameter

        // A null bundle or a missing key compares a null string with a non-null value, which gives
        // false, so absent data never matches. The comparison ignores case.
        private fun Bundle?.parameterEquals(key: String, value: String): Boolean {
            return this?.toStringMap()?.get(key).equals(value, true)
        }

        // Any value equal to "email" ignoring case, for example "EMAIL", gives "Email". Every
        // other value, including a missing one, gives "Social".
        private fun Bundle?.getRegistrationMethod(): String {
            return if (this?.toStringMap()?.get("ua_event_label").equals("email", true))
                "Email"
            else
                "Social"
        }

        // Only "true" in any letter case gives "yes"; missing or other values give "no".
        private fun Bundle?.getNewsletterStatus(): String {
            return if (this?.toStringMap()?.get("newsletter_subscriber").equals("true", true))
                "yes"
            else
                "no"
        }

    }

    private val appEventsLogger = AppEventsLogger.newLogger(application.applicationContext)
    private var platform :String?

    init
    {
        FacebookSdk.setIsDebugEnabled(false)
        // Example: "ucl" becomes "UCL_ANDROID". A null platformName leaves platform null, and that
        // null is then stored in every bundle.
        platform = platformName?.uppercase(Locale.getDefault())?.plus("_ANDROID")
    }

    override val trackerName
            = "Facebook"

    override fun trackScreen(application: Application?, screenName: String)
    {
        val bundle = buildAnalyticsBundle(IdpHelper.isUserLoggedIn())
        bundle.putString("screenName", screenName)
        logEvent(bundle, "ScreenView")
    }

    override fun setUserProperty(key: String, value: String?)
    {
    }

    // Login and logout are exclusive branches, but the registration checks are separate ifs after
    // them, so one gaEvent can log more than one Facebook event. The user-path check below runs
    // for any event name, gaEvent included.
    override fun trackAppEvent(bundle: Bundle?, event: String)
    {
        if(bundle != null)
        {
            if(event.equals("gaEvent", true))
            {
                if(bundle.parameterEquals("ua_event_category", "User Login"))
                {
                    logEvent(buildAnalyticsBundle(), "User Login")
                }
                else if(bundle.parameterEquals("ua_event_action", "Logout") && !bundle.parameterEquals("ua_event_action", "Keep me signed in"))
                    logEvent(buildAnalyticsBundle(), "User Logout")
                if(bundle.parameterEquals("ua_event_category", "User Registration") && (bundle.parameterEquals("ua_event_action", "Create Account") || bundle.parameterEquals("ua_event_action", "Complete Mandatory Profile")))
                    logEvent(buildAnalyticsBundle(IdpHelper.isUserLoggedIn(), bundle?.toStringMap()?.get("screen_name"), bundle?.getNewsletterStatus(), bundle?.getRegistrationMethod()), "Create Account")
                // Unlike Create Account and Subscribe, the completed-registration event carries no
                // registration type.
                if(bundle.parameterEquals("ua_event_category", "User Registration") && bundle.parameterEquals("ua_event_action", "Complete Profile"))
                    logEvent(buildAnalyticsBundle(IdpHelper.isUserLoggedIn(), bundle?.toStringMap()?.get("screen_name"), bundle?.getNewsletterStatus()), "fb_mobile_complete_registration")
                if(bundle.parameterEquals("ua_event_category", "User Registration") && bundle.parameterEquals("ua_event_action", "Newsletter Registration"))
                    logEvent(buildAnalyticsBundle(IdpHelper.isUserLoggedIn(), bundle?.toStringMap()?.get("screen_name"), bundle?.getNewsletterStatus(), bundle?.getRegistrationMethod()), "Subscribe")
            }

            val stringMap = bundle.toStringMap()
            val virtualPath = stringMap["virtPath"]

            // Track views of user pages as content views
            if(event.equals("screenview", true) && virtualPath != null && virtualPath.startsWith("user/", true))
                // Example: virtPath "User/profile" matches because the prefix test ignores case,
                // and the path becomes the content name.
                logEvent(buildAnalyticsBundle(IdpHelper.isUserLoggedIn(), virtualPath), Event.ContentView)
        }
    }


    // Each null argument leaves its key out, while platform is always put, even when it is null.
    fun buildAnalyticsBundle(
            loggedIn: Boolean? = null,
            contentName: String? = null,
            newsletterSubscriber: String? = null,
            registrationType: String? = null
    ): Bundle {
        val returnBundle = Bundle()

        returnBundle.putString("app platform", platform)

        if (loggedIn != null)
            returnBundle.putString("app user loggedin", loggedIn.toString())

        if (contentName != null)
            returnBundle.putString("app content name", contentName)

        if (newsletterSubscriber != null)
            returnBundle.putString("app subscriber", newsletterSubscriber)

        if (registrationType != null)
            returnBundle.putString("app registration type", registrationType)
        return returnBundle
    }

    // Sends the same event name and bundle to both sinks, Facebook first.
    private fun logEvent(bundle :Bundle, event :String)
    {
        appEventsLogger.logEvent(event, bundle)

        NetworkHelpers.trackEvent(this, event, bundle.toStringMap(), analyticsReportTool)
    }
}
