/*
 * Holds the profile screen's navigation openers, supplied by Hilt, and two flags that the dialog
 * actions write. The open methods forward to the matching opener. The show methods build a
 * ProfileItemClickListener and call its onClick with a new View on the given fragment context, so
 * a dialog description reaches onDialogRequested without a real click. dialogClosed is set to
 * false when a dialog is built and to true by its actions, and languageChanged goes true after a
 * new language is applied.
 */
package com.bradara.ucl.ui.profile

import android.view.View
import androidx.lifecycle.ViewModel
import com.bradara.android.core.component.ui.compose.dialog.AlertDialogComposeData
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.core.navigation.NotificationSettingsOpener
import com.bradara.feature.core.navigation.YourTeamsHubOpener
import com.bradara.feature.core.navigation.YourTeamsUsage
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.eventcompanion.settings.EventCompanionSettingsOpener
import com.bradara.ucl.helper.opener.OneTrustOpener
import dagger.Lazy
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * oneTrustOpener comes wrapped in dagger Lazy, so its instance is created only on the first get().
 */
@HiltViewModel
class ProfileScreenViewModel @Inject constructor(
    val notificationSettingsOpener: NotificationSettingsOpener,
    val articleDetailOpener: ArticleDetailOpener,
    val ecSettingsOpener: EventCompanionSettingsOpener,
    val yourTeamsHubOpener: YourTeamsHubOpener,
    val rsRepository: RSRepository,
    val themeProvider: ThemeProvider,
    val oneTrustOpener: Lazy<OneTrustOpener>
) : ViewModel() {
    /**
     * Starts false; LanguageDialogConfirmAction sets it to true only when the confirmed language
     * differs from the current one.
     */
    val languageChanged = MutableStateFlow(false)
    val dialogClosed = MutableStateFlow(false)

    fun openFollowedClubs() = yourTeamsHubOpener.openYourTeamsHub(YourTeamsUsage.PROFILE)

    fun openNotificationSettings(competitionId: String?) =
        notificationSettingsOpener.openNotificationSettings(competitionId)

    fun openEventCompanion() = ecSettingsOpener.openSettings()

    /** Opens the GDPR article with [tag] (terms and conditions, privacy policy). */
    fun openGdprPage(tag: String, competitionId: String?) {
        // The builder receives tag and competitionId; if build() returns null, no article is
        // opened.
        ArticleDetailParams.Builder().apply {
            this.tag = tag
            this.competitionId = competitionId
        }.build()?.let { articleDetailOpener.open(it) }
    }

    /** Hands the video autoplay dialog to [onDialogRequested]. */
    fun showAutoplayDialog(
        context: ViewComponentManager.FragmentContextWrapper,
        onDialogRequested: (AlertDialogComposeData) -> Unit
    ) = ProfileItemClickListener(this, context, onDialogRequested).onClick(View(context))

    /** Hands the language dialog to [onDialogRequested]. */
    fun showLanguageDialog(
        onDialogRequested: (AlertDialogComposeData) -> Unit,
        context: ViewComponentManager.FragmentContextWrapper
    ) = ProfileItemClickListener(this, onDialogRequested, context).onClick(View(context))
}
