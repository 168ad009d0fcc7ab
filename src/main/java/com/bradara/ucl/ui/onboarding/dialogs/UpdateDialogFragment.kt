/*
 * Hosts the update prompt as a themed Compose screen, with a Skip action that removes the fragment
 * and an update action that opens the store listing. The required flag comes from the view model,
 * computed once when it is created. onDestroyView reads that flag: a required prompt ends the
 * process on teardown, while a recommended one clears the back stack.
 */
package com.bradara.ucl.ui.onboarding.dialogs

import android.os.Process
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.bradara.android.core.component.ui.compose.updatescreen.UpdateScreen
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.ucl.helper.IntentHelper
import com.bradara.ucl.ui.base.ComposeScreenFragment
import com.bradara.uel.R
import dagger.hilt.android.AndroidEntryPoint
import kotlin.system.exitProcess

@AndroidEntryPoint(ComposeScreenFragment::class)
class UpdateDialogFragment : Hilt_UpdateDialogFragment() {

    private val viewModel: UpdateScreenViewModel by viewModels()

    @Composable
    override fun ScreenComponent() {
        // remember runs the settings lookup once per composition. With no FORCE_UPDATE content, or
        // no theme in it, this is null, and listOfNotNull below then passes an empty list to
        // resolveTheme.
        val currentTheme = remember { SettingsHelper.getContent(CoreContent.Type.FORCE_UPDATE, null)?.allowedTheme }
        val baseTheme = remember { themeProvider.resolveTheme(listOfNotNull(currentTheme)) }
        ProvideUefaTheme(theme = baseTheme) {
            UpdateScreen(
                imageResId = R.drawable.img_update_a13,
                vm = viewModel,
                onSkipClick = {
                    // The prompt is on no back stack (LegacyNavigatorImpl.showUpdateDialog): Skip removes it.
                    parentFragmentManager.beginTransaction().remove(this@UpdateDialogFragment).commitAllowingStateLoss()
                },
                onUpdateNotClickListener = {
                    val intent = context?.let { IntentHelper.getStoreIntent(it, it.packageName) }
                    if (intent != null) {
                        // Tracking and the store launch happen only when a context exists and a
                        // store intent was built; otherwise the tap does nothing.
                        GlobalTrackerHelper.Click.trackOutboundLink(intent.data.toString(), "FORCE_UPDATE")
                        navigator.startActivity(intent)
                    }
                },
            )
        }
    }

    override fun onDestroyView() {
        // Leave the app if the update is required
        if (viewModel.state.value.isUpdateRequired) {
            // exitProcess never returns, so super.onDestroyView runs only in the non-required
            // branches.
            Process.killProcess(Process.myPid())
            exitProcess(0)
        } else if (!parentFragmentManager.isStateSaved) {
            parentFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        super.onDestroyView()
    }
}
