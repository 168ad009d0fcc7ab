/*
 * Shows a snackbar in the main activity's compose host, placed clear of the bottom navigation bar
 * and audio mini player. It sets radioActive, measures those views when invoked, looks up the
 * radio content's allowed theme, and passes everything to MainSnackbarTheme.
 */
package com.bradara.ucl.ui

import androidx.compose.ui.unit.dp
import androidx.core.view.isVisible
import com.bradara.android.core.component.ui.compose.snackbar.SnackbarData
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.utils.pxToDp

class MainActivityShowSnackbar(
    private val activity: MainActivity,
    private val data: SnackbarData
) : () -> Unit {

    override fun invoke() {
        activity.radioActive.value = true

        // Heights (in dp) of the views the snackbar has to stay above
        val bottomNavBarHeight = if (activity.binding.bottomNavigation.isVisible) activity.binding.bottomNavigation.height.pxToDp() + 1 else 0f
        val miniPlayerHeight = if (activity.binding.audioMiniPlayerContent.isVisible) activity.binding.audioMiniPlayerContent.height.pxToDp() else 0f

        // If competition settings have no radio content, this is null and null is passed as the
        // competition code.
        val radioTheme =
            SettingsHelper.getCompetitionSettings(null).getContentByType(CoreContent.Type.RADIO)?.allowedTheme

        // Setting content replaces any snackbar composition already on this view.
        activity.binding.snackbarCompose.setContent {
            MainSnackbarTheme(
                activity = activity,
                competitionCode = radioTheme,
                topOffset = miniPlayerHeight.dp,
                bottomOffset = bottomNavBarHeight.dp,
                data = data
            )
        }
    }
}
