/*
 * Picks and runs the handler for an incoming link, given either a lone "url" param or a decoded
 * data map. The first AppLink, by ascending order, whose matches accepts the params gets handle
 * together with an output filter. While handle runs, currentLink and currentParams hold the chosen
 * link and params so the filter can see the active link. The filter passes BROWSER and IDP_SSO
 * links that have no content type and always passes four content types. For any other type, it
 * asks settings whether that content is enabled for the output's competition.
 */
package com.bradara.ucl.applinker

import com.google.common.collect.ImmutableSet
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.ucl.helper.SiblingAppHelper
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class AppLinker @Inject constructor(
    links: ImmutableSet<AppLink>,
    private val settingsHelper: SettingsHelperV2,
    private val siblingAppHelper: SiblingAppHelper
) {
    /**
     * Sorted once on first use. sortedBy is stable, so links with equal order keep the iteration
     * order of the injected set.
     */
    private val links: Lazy<List<AppLink>> = lazy {
        links.sortedBy { it.order }
    }
    var currentLink: AppLink? = null
        private set
    var currentParams: Map<String, String?>? = null
        private set

    /**
     * Wraps the URL as the single "url" param and drops the result that says whether any link
     * matched.
     */
    fun launchUrl(url: String, trackingParams: TrackingParams?, allowTabbedActivity: Boolean, callback: (() -> Unit)?) {
        val params: Map<String, String?> = mapOf("url" to url)
        handleLink(params, trackingParams, allowTabbedActivity, callback)
    }

    /**
     * Link data that arrives already decoded, e.g. from a push payload. A null map matches no link.
     */
    fun launchDeeplinkData(
        data: Map<String, String>?,
        trackingParams: TrackingParams?,
        allowTabbedActivity: Boolean,
        callback: (() -> Unit)?
    ): Boolean = handleLink(data.orEmpty(), trackingParams, allowTabbedActivity, callback)

    fun handleLink(
        params: Map<String, String?>,
        trackingParams: TrackingParams?,
        launchInApp: Boolean,
        callback: (() -> Unit)?
    ): Boolean {
        val link = links.value.firstOrNull { link -> link.matches(siblingAppHelper, params) }
        Timber.d("Link tapped: $params")
        currentLink = link
        currentParams = params
        link?.handle(params, trackingParams, launchInApp, { output ->
            when (val type = currentLink?.contentType) {
                null -> currentLink?.type == "BROWSER" || currentLink?.type == "IDP_SSO"
                CoreContent.Type.VIDEOS, CoreContent.Type.TEAMS, CoreContent.Type.CLUBS, CoreContent.Type.ARTICLE_DETAIL -> true
                else -> settingsHelper.getContent(type, output.competitionId)?.enabled == true
            }
        }, settingsHelper, siblingAppHelper, callback)
        val found = link != null
        // Both are cleared once handle returns, so they are non-null only during handle. The
        // return value is computed before the reset and reports only whether a link matched,
        // whatever handle returned.
        currentParams = null
        currentLink = null
        return found
    }
}
