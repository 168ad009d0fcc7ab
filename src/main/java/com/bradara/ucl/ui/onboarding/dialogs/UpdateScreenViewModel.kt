/*
 * Computes the update prompt's title, body and required flag once, at construction, from the app
 * version settings and a saved preference. It exposes them as state that the screen renders and
 * that the fragment reads on teardown.
 */
package com.bradara.ucl.ui.onboarding.dialogs

import android.content.Context
import androidx.lifecycle.ViewModel
import com.bradara.android.core.component.ui.compose.updatescreen.IUpdateScreenViewModel
import com.bradara.android.core.component.ui.compose.updatescreen.UpdateScreenStateModel
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.uel.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

/**
 * ViewModel responsible to handle the update screen state.
 */
@HiltViewModel
class UpdateScreenViewModel @Inject constructor(
    @ApplicationContext context: Context,
    preferences: Preferences
) : ViewModel(), IUpdateScreenViewModel {

    /**
     * The blank starting model is overwritten in init before the constructor returns, so
     * collectors only ever see the computed one.
     */
    override val state: MutableStateFlow<UpdateScreenStateModel> = MutableStateFlow(
        UpdateScreenStateModel(
            title = "",
            detailedText = "",
            isUpdateRequired = false
        )
    )

    init {
        val appVersion = SettingsHelper.getAppVersion(context)
        // Required if the version check says so or PREF_FORCE_UPDATE is true. A null app version
        // fails only the first test: for example, a null version with the flag unset gives the
        // recommended texts.
        val isUpdateRequired = appVersion?.isUpdateRequired(1643644337) == true
            || preferences.getSharedPrefs().getBoolean("PREF_FORCE_UPDATE", false)
        val (title, detailedText) = if (isUpdateRequired) {
            context.getString(R.string.update_required_title) to context.getString(R.string.update_dialog_body_required)
        } else {
            context.getString(R.string.update_recommended_title) to context.getString(R.string.update_dialog_body_recommended)
        }
        state.value = UpdateScreenStateModel(
            title = title,
            detailedText = detailedText,
            isUpdateRequired = isUpdateRequired
        )
    }
}
