package com.bradara.ucl.ui.onboarding.dialogs

import android.os.Process
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import com.bradara.android.core.component.ui.compose.updatescreen.UpdateScreen
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.panenka.compose.themeForPhase
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.ucl.helper.IntentHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlin.system.exitProcess

@AndroidEntryPoint
class UpdateDialogFragment : Hilt_UpdateDialogFragment() {

    private val viewModel: UpdateScreenViewModel by viewModels()

    override fun onBackPressed() = false

    @Composable
    override fun ScreenComponent() {
        // Remembered so the settings lookup runs once, not on every recomposition.
        val currentTheme = remember { SettingsHelper.getContent(CoreContent.Type.FORCE_UPDATE, null)?.allowedTheme }
        val baseTheme = remember { themeProvider().themeForPhase(currentTheme) }
        ProvideUefaTheme(theme = baseTheme) {
            UpdateScreen(
                actions = resolver().get<CoreUiResources>(themeProvider().scope().qualifier(currentTheme, null, null)).updateScreenActions(),
                viewModel = viewModel,
                onSkip = {
                    navigation().popBackStack()
                },
                onUpdate = {
                    val intent = context?.let { IntentHelper.getStoreIntent(it, it.packageName) }
                    if (intent != null) {
                        // Tracked only when a Play Store intent could be built; with no attached
                        // context no intent exists and nothing is tracked or opened.
                        GlobalTrackerHelper.Click.trackOutboundLink(intent.data.toString(), "FORCE_UPDATE")
                        navigation().navigateTo(intent)
                    }
                },
            )
        }
    }

    /**
     * Ending this view ends the app when the update is required, so the user can't get past it;
     * otherwise the back stack is cleared so the app continues from a fresh stack.
     */
    override fun onDestroyView() {
        // Leave the app if the update is required
        if (viewModel.state.value.isUpdateRequired) {
            Process.killProcess(Process.myPid())
            exitProcess(0)
        } else {
            navigation().clearBackStack()
        }
        super.onDestroyView()
    }
}
