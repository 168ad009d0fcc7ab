/*
 * Shows a themed Compose screen with a title, a body text and two buttons, and turns the user's
 * choice into an onboarding action. Allow goes through requestNotificationPermission, which either
 * launches the system prompt or answers at once. Skip answers directly. The prompt's result, the
 * no-prompt answer and Skip all end in onPermissionAnswered, which hands onboardingFlowManager an
 * accept or refuse action.
 */
package com.bradara.ucl.ui.onboarding.permissions

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.ui.base.BaseFragment
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.utils.hasNotificationPermission
import com.bradara.ucl.helper.onboarding.OnboardingAction
import com.bradara.ucl.helper.onboarding.OnboardingFlowManager
import com.bradara.uel.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The onboarding step that asks for the notification permission. Allowing runs the system prompt
 * (from API 33; older versions need no grant); either answer ends the onboarding flow.
 */
@FragmentWithArgs
@AndroidEntryPoint(BaseFragment::class)
class OnboardingPermissionNotificationFragment : Hilt_OnboardingPermissionNotificationFragment() {

    /**
     * Receives the permission-requested flag and the final accept or refuse action. Hilt injects
     * it into the fragment before the view exists, so the click handlers can use it.
     */
    @Inject
    lateinit var onboardingFlowManager: OnboardingFlowManager

    // Registered at construction, as the Activity Result API requires.
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            onPermissionAnswered(granted)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        showToolbar = false
        return ComposeView(requireContext()).apply {
            setContent {
                ProvideUefaTheme(themeProviderBase.theme) {
                    Column(
                        modifier = Modifier.fillMaxSize().padding(24.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp, androidx.compose.ui.Alignment.CenterVertically)
                    ) {
                        Text(text = stringResource(R.string.onboarding_notification_permission_title))
                        Text(text = stringResource(R.string.onboarding_notification_permission_body))
                        // Allow does not assume a grant by itself; it lets
                        // requestNotificationPermission decide whether a system prompt is needed.
                        Button(
                            modifier = Modifier.fillMaxWidth(),
                            onClick = { requestNotificationPermission() }
                        ) {
                            Text(text = stringResource(R.string.onboarding_notification_permission_allow))
                        }
                        // Skip counts as a refusal and never shows the system prompt.
                        TextButton(
                            modifier = Modifier.fillMaxWidth(),
                            onClick = { onPermissionAnswered(false) }
                        ) {
                            Text(text = stringResource(R.string.onboarding_notification_permission_skip))
                        }
                    }
                }
            }
        }
    }

    private fun requestNotificationPermission() {
        // A prompt is shown only on API 33 or newer while the permission is not yet held. For
        // example, on API 32, or with the permission already granted, Allow goes straight to the
        // accept action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !requireContext().hasNotificationPermission()) {
            // Set before launching, so the flag is already true by the time the prompt's result
            // reaches onPermissionAnswered.
            onboardingFlowManager.isPermissionRequested = true
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            onPermissionAnswered(true)
        }
    }

    /**
     * A denied prompt and a Skip tap give the same refuse action. The only difference the flow
     * manager receives is isPermissionRequested, which only the prompt path sets.
     */
    private fun onPermissionAnswered(granted: Boolean) {
        onboardingFlowManager.handleAction(
            if (granted) OnboardingAction.ACCEPT_FROM_NOTIFICATION_PERMISSION
            else OnboardingAction.REFUSE_FROM_NOTIFICATION_PERMISSION
        )
    }
}
