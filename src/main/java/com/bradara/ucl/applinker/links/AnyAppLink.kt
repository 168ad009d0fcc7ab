/*
 * Implements an AppLink whose matching and opening are supplied as lambdas, so one class serves
 * many link kinds. Both matches and handle run the shared adapters over the URI query and keep the
 * first adapted output that the push or universal-link matcher accepts. handle then applies the
 * caller's canOpenLink gate, and requires that remote settings list the link's destination before
 * calling openAction. In every other case it falls back to default.
 */
package com.bradara.ucl.applinker.links

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.applinker.AppLinkerOutput
import com.bradara.ucl.applinker.PushNotificationAppLinkerOutput
import com.bradara.ucl.applinker.UniversalLinkAppLinkerOutput
import com.bradara.ucl.applinker.adapters.PushNotificationLink
import com.bradara.ucl.applinker.adapters.PushNotificationLinkAdapter
import com.bradara.ucl.applinker.adapters.UniversalLink
import com.bradara.ucl.applinker.adapters.UniversalLinkAdapter
import com.bradara.ucl.helper.SiblingAppHelper

internal class AnyAppLink(
    override val order: Int,
    override val type: String,
    override val contentType: CoreContent.Type? = null,
    private val universalLinkMatcher: (UniversalLink?) -> Boolean,
    private val pushLinkMatcher: (PushNotificationLink?) -> Boolean,
    private val rsRepository: RSRepository,
    private val openAction: (AppLinkerOutput, TrackingParams?, Boolean) -> Unit,
) : AppLink {

    override fun matches(
        siblingAppHelper: SiblingAppHelper,
        uriQuery: Map<String, String?>,
    ): Boolean {
        // Every adapter is run here, eagerly. The result is true if at least one adapter yields an
        // output its matcher accepts; an adapter returning null or an empty list adds nothing.
        return adapters.mapNotNull { adapter ->
            adapter.adapt(siblingAppHelper, uriQuery)?.firstOrNull {
                // The when is used as a Boolean expression with no else, so it must cover every
                // AppLinkerOutput subtype; a new subtype needs a branch here and in handle.
                when (it) {
                    is PushNotificationAppLinkerOutput -> pushLinkMatcher(it.pushNotificationLink)
                    is UniversalLinkAppLinkerOutput -> universalLinkMatcher(it.universalLink)
                }
            }
        }.isNotEmpty()
    }

    override fun handle(
        uriQuery: Map<String, String?>,
        params: TrackingParams?,
        isHandlerOverriden: Boolean,
        canOpenLink: (AppLinkerOutput) -> Boolean,
        settingsHelper: SettingsHelperV2,
        siblingAppHelper: SiblingAppHelper,
        default: (() -> Unit)?,
    ): Boolean {
        // asSequence makes this lazy: once PushNotificationLinkAdapter yields a match,
        // UniversalLinkAdapter is never run. Adapter order therefore decides which output wins.
        val handleableLink = adapters.asSequence().mapNotNull { adapter ->
            adapter.adapt(siblingAppHelper, uriQuery)?.firstOrNull {
                when (it) {
                    is PushNotificationAppLinkerOutput -> pushLinkMatcher(it.pushNotificationLink)
                    is UniversalLinkAppLinkerOutput -> universalLinkMatcher(it.universalLink)
                }
            }
        }.firstOrNull()

        if (handleableLink != null) {
            if (!canOpenLink(handleableLink)) {
                // The link matched but must not be opened, go to default
                default?.invoke()
            } else {
                // A push output is compared by its link type, a universal output by its
                // destination. For example, a push link of type "ARTICLE" opens only if some
                // remote universal link has destination "ARTICLE".
                val sourceIsSettingsV2 =
                    rsRepository.remoteSettings.universalLinks.any { universalLink ->
                        when (handleableLink) {
                            is PushNotificationAppLinkerOutput -> {
                                universalLink.destination == handleableLink.pushNotificationLink.type
                            }

                            is UniversalLinkAppLinkerOutput -> {
                                universalLink.destination == handleableLink.universalLink.destination
                            }
                        }
                    }
                if (sourceIsSettingsV2) {
                    openAction(handleableLink, params, isHandlerOverriden)
                } else {
                    default?.invoke()
                }
            }
            // True is returned whenever a matching output was found, whether it opened, went to
            // default, or did nothing because default was null.
            return true
        }

        // False only when no adapter produced an output accepted by the matchers.
        return false
    }

    companion object {
        /**
         * The companion holds one list shared by every AnyAppLink instance, and its order sets
         * adapter priority in handle.
         */
        val adapters = listOf(
            PushNotificationLinkAdapter(),
            UniversalLinkAdapter(),
        )
    }
}
