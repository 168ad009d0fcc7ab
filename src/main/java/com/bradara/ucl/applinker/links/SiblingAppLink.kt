/*
 * Contributes an AppLink that sends a universal link on to an installed sibling app. The link
 * matches when its "url" parameter contains a slug of an installed sibling package. findSiblingApp
 * is called once while matching and again when opening, because the matched package is not stored.
 * Push links never match.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.applinker.UniversalLinkAppLinkerOutput
import com.bradara.ucl.helper.SiblingAppHelper
import com.bradara.ucl.helper.onboarding.OnboardingFlowManager
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
class SiblingAppLink {
    // First installed sibling app that has one of its slugs in the url.
    fun findSiblingApp(siblingAppHelper: SiblingAppHelper, url: String?): String? {
        // A null or empty url returns early, so the helper is not asked for installed packages.
        if (url.isNullOrEmpty()) {
            return null
        }
        // A match is a plain substring test, so a slug found anywhere in the url counts. When
        // several packages match, the first one in getInstalledSiblingPackages order wins.
        return siblingAppHelper.getInstalledSiblingPackages().find { packageName ->
            SiblingAppHelper.getSlugsForPackage(packageName).any { slug -> url.contains(slug) }
        }
    }

    @Provides
    @IntoSet
    fun makeLink(
        navigator: Navigator,
        rsRepository: Lazy<RSRepository>,
        onboardingFlowManager: OnboardingFlowManager,
        siblingAppHelper: SiblingAppHelper,
    ): AppLink {
        // The link has id 0, an empty name and no content type. Matching uses only the url
        // parameter of the universal link.
        return AnyAppLink(
            0,
            "",
            contentType = null,
            universalLinkMatcher = { universalLink ->
                val url = universalLink?.urlParams?.get("url")
                val siblingApp = findSiblingApp(siblingAppHelper, url)
                !url.isNullOrEmpty() && !siblingApp.isNullOrEmpty()
            },
            pushLinkMatcher = { false },
            rsRepository.get(),
            openAction = { output, trackingParams, coreContent ->
                val url = (output as UniversalLinkAppLinkerOutput).universalLink.urlParams["url"]
                val siblingApp = findSiblingApp(siblingAppHelper, url)
                onboardingFlowManager.isPermissionRequested = true
                if (!siblingApp.isNullOrEmpty() && !url.isNullOrEmpty()) {
                    // The cast above relies on this link matching only universal links. The url is
                    // opened with the sibling package name as the title argument.
                    navigator.openUrlWithTitle(siblingApp, url)
                }
            },
        )
    }
}
