/*
 * Adds the article deep link to the injected set of AppLinks. A universal link matches when its
 * destination is "ARTICLE", it carries competitionSlug and articleId groups, and matchesUrl holds.
 * A push link matches on type "ARTICLE" with a non-null "id" parameter. When the link is opened,
 * the article id and the optional anchor are read from whichever source produced the output. They
 * are then passed, with the competition id, to the article detail opener.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.applinker.PushNotificationAppLinkerOutput
import com.bradara.ucl.applinker.UniversalLinkAppLinkerOutput
import com.bradara.ucl.helper.onboarding.OnboardingFlowManager
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import timber.log.Timber

@Module
@InstallIn(SingletonComponent::class)
class ArticleLink {

    /**
     * rsRepository is resolved with get() when the link is built, not when it is opened.
     */
    @Provides
    @IntoSet
    fun makeLink(
        articleDetailOpener: ArticleDetailOpener,
        rsRepository: Lazy<RSRepository>,
        onboardingFlowManager: OnboardingFlowManager,
    ): AppLink {
        return AnyAppLink(
            order = 102,
            type = "ARTICLE",
            contentType = CoreContent.Type.ARTICLE_DETAIL,
            universalLinkMatcher = { link ->
                link != null &&
                    link.destination == "ARTICLE" &&
                    link.groupNameValues.containsKey("competitionSlug") &&
                    link.groupNameValues.containsKey("articleId") &&
                    link.matchesUrl()
            },
            pushLinkMatcher = { link ->
                link != null && "ARTICLE" == link.type && link.params["id"] != null
            },
            rsRepository = rsRepository.get(),
            openAction = { output, _, _ ->
                val competitionId = output.competitionId
                val articleId = when (output) {
                    is PushNotificationAppLinkerOutput -> output.pushNotificationLink.params["id"]
                    is UniversalLinkAppLinkerOutput -> output.universalLink.groupNameValues["articleId"]
                }
                val anchor = when (output) {
                    is PushNotificationAppLinkerOutput -> output.pushNotificationLink.params["anchor"]
                    is UniversalLinkAppLinkerOutput -> output.universalLink.groupNameValues["anchor"]
                }
                val trimmedAnchor = anchor?.removePrefix("#")
                if (articleId != null) {
                    // With no article id, nothing opens and the permission flag is left alone; the
                    // debug log below still runs.
                    onboardingFlowManager.isPermissionRequested = true
                    val builder = ArticleDetailParams.Builder()
                    builder.articleId = articleId
                    builder.fromDeepLink = true
                    // An anchor such as "#intro" arrives as "intro", and a null anchor stays null.
                    builder.anchorToOpen = trimmedAnchor
                    builder.competitionId = competitionId
                    // build() may return null, and in that case nothing is opened.
                    builder.build()?.let { articleDetailOpener.open(it) }
                }
                Timber.d("Open Article from link")
            },
        )
    }
}
