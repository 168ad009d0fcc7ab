package com.bradara.ucl.ui.profile

import androidx.lifecycle.ViewModel
import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.core.navigation.NotificationSettingsOpener
import com.bradara.feature.core.navigation.YourTeamsHubOpener
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.eventcompanion.settings.EventCompanionSettingsOpener
import com.bradara.ucl.helper.opener.OneTrustOpener
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Openers are exposed as public vals so the click listeners can call them directly.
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
     * Becomes true only after a different language is applied. Nothing in these files resets it.
     */
    val languageChanged = MutableStateFlow(false)
    /**
     * MutableStateFlow skips values equal to the current one, so listeners set this false before
     * showing a dialog.
     */
    val dialogClosed = MutableStateFlow(false)
}
