package com.bradara.ucl.ui.profile

import android.view.View
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.ucl.helper.UclPreferences

/**
 * Confirm action of the autoplay dialog, given the selected index or null.
 */
class AutoPlayAlertDialogData2(private val view: View, private val viewModel: ProfileScreenViewModel) :
    (Int?) -> Unit {
    override fun invoke(it: Int?) {
        // Throws if the view has no context.
        val context = view.context!!
        // A null index is treated as 0. The permission is stored as its toString() text, which the
        // listener later reads back with valueOf.
        UclPreferences.getDefaultPreferences(context)
            .edit().putString(
                "PREF_AUTOPLAY_PERMISSION", when (it ?: 0) {
                    0 -> VideoPlayerManager.AutoPlayPermission.ALWAYS
                    1 -> VideoPlayerManager.AutoPlayPermission.NEVER
                    else -> VideoPlayerManager.AutoPlayPermission.WIFI
                }.toString()
            ).apply()
        // apply() updates the in-memory preference at once and writes to disk later, so the new
        // value is readable here.
        VideoPlayerManager.onAutoPlayPermissionChanged()
        GlobalTrackerHelper.Click.trackClick(
            clickTrackingDefinition = ClickTrackingDefinition(
                feature = "change_autoplay_settings",
                elementId = when (when (it ?: 0) {
                    0 -> VideoPlayerManager.AutoPlayPermission.ALWAYS
                    1 -> VideoPlayerManager.AutoPlayPermission.NEVER
                    else -> VideoPlayerManager.AutoPlayPermission.WIFI
                }) {
                    VideoPlayerManager.AutoPlayPermission.ALWAYS -> "Change autoplay settings - always"
                    VideoPlayerManager.AutoPlayPermission.WIFI -> "Change autoplay settings - wifi"
                    VideoPlayerManager.AutoPlayPermission.NEVER -> "Change autoplay settings - never"
                },
                section = "profile",
            )
        )
        // Marks the dialog closed only after the preference is stored and the click is tracked.
        viewModel.dialogClosed.value = true
    }
}
