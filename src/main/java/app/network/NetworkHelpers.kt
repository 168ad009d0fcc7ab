/*
 * Stateless helpers that each wrap one call: event logging, link and fragment navigation, Retrofit
 * and Moshi setup, named null checks and string building. createRetrofitBuilder returns a
 * Retrofit.Builder of the kind createService takes, and createService sets the base URL before
 * building the service.
 */
package app.network

import androidx.fragment.app.Fragment

import com.squareup.moshi.Moshi
import com.bradara.feature.core.configuration.IAnalyticsReportTool
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.links.LinkNavigationHandler
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.feature.core.tracking.global.BaseTracker

import kotlin.jvm.internal.Intrinsics

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object NetworkHelpers {

    fun trackEvent(
        tracker: BaseTracker,
        eventName: String,
        params: Map<*, *>?,
        analyticsReportTool: IAnalyticsReportTool?
    ) {
        // Logs the tracker's name together with the event name, and does nothing when
        // analyticsReportTool is null.
        analyticsReportTool?.logEvent(tracker.trackerName, eventName)
    }

    /**
     * The third argument to handleLink is always false. For example, defaultsMask 9 (binary 1001)
     * forces the fourth argument to false, while mask 1 passes flag through.
     */
    fun navigateToLink(
        handler: LinkNavigationHandler,
        link: String,
        trackingParams: TrackingParams,
        flag: Boolean,
        defaultsMask: Int
    ) {
        // Mask bit 8 set means the last argument takes its default value
        handler.handleLink(link, trackingParams, false, if ((defaultsMask and 8) != 0) false else flag)
    }

    /**
     * Opens a tapped link through the app's link handler, with the click's tracking.
     */
    fun handleLink(linkHandler: LinkNavigationHandler, link: String, trackingParams: TrackingParams) {
        linkHandler.handleLink(link, trackingParams)
    }

    /**
     * Int arithmetic wraps on overflow. For example, a map hash of 10 with offset 2 and multiplier
     * 31 gives 372.
     */
    fun combineHash(map: Map<*, *>, offset: Int, multiplier: Int): Int {
        return (map.hashCode() + offset) * multiplier
    }

    fun buildMoshi(
        builder: Moshi.Builder?,
        parameterName: String,
        moshiBuilder: Moshi.Builder
    ): Moshi {
        // Throws when builder is null, with parameterName in the message. The returned Moshi is
        // built from moshiBuilder.
        Intrinsics.checkNotNullParameter(builder, parameterName)
        return moshiBuilder.build()
    }

    fun <T> createService(
        builder: Retrofit.Builder,
        baseUrl: String,
        service: Class<T>,
        expression: String
    ): T {
        // This sets the base URL on the caller's builder, so the change stays on it after this
        // function returns.
        builder.baseUrl(baseUrl)
        val api = builder.build().create(service)
        // Fails with expression as the message if create returned null.
        Intrinsics.checkNotNullExpressionValue(api, expression)
        return api
    }

    fun appendListAndBuild(builder: StringBuilder, list: List<*>?, suffix: String?): String {
        // A null list or suffix is appended as the text null. For example, list [1, 2] with suffix
        // ")" adds [1, 2]) after whatever the builder already holds.
        builder.append(list)
        builder.append(suffix)
        return builder.toString()
    }

    fun createRetrofitBuilder(
        httpClient: OkHttpClient?,
        httpClientName: String,
        moshi: MoshiConverterFactory?,
        moshiName: String,
        converterFactory: MoshiConverterFactory
    ): Retrofit.Builder {
        // A null httpClient fails before moshi is checked. The converter added to the builder is
        // converterFactory.
        Intrinsics.checkNotNullParameter(httpClient, httpClientName)
        Intrinsics.checkNotNullParameter(moshi, moshiName)
        val builder = Retrofit.Builder()
        builder.client(httpClient!!)
        builder.addConverterFactory(converterFactory)
        return builder
    }

    fun checkParameters(
        first: String?,
        firstName: String,
        second: String?,
        secondName: String,
        third: String?,
        thirdName: String,
        fourth: String?,
        fourthName: String
    ) {
        // Checks run in argument order and stop at the first null, reporting the name paired with
        // it.
        Intrinsics.checkNotNullParameter(first, firstName)
        Intrinsics.checkNotNullParameter(second, secondName)
        Intrinsics.checkNotNullParameter(third, thirdName)
        Intrinsics.checkNotNullParameter(fourth, fourthName)
    }

    fun appendWithNumber(
        builder: StringBuilder,
        first: String?,
        second: String?,
        number: Int?,
        last: String?
    ) {
        builder.append(first)
        builder.append(second)
        // A null number is appended as null, the same as the strings.
        builder.append(number)
        builder.append(last)
    }

    fun navigateToFragment(navigator: Navigator, fragment: Fragment, firstFlag: Boolean, secondFlag: Boolean) {
        navigator.showFragment(fragment, firstFlag, secondFlag)
    }
}
