/*
 * Saves the option picked in the video autoplay dialog and applies it. It is invoked with the
 * picked item's index and writes the matching AutoPlayPermission to the default preferences. It
 * then reads that entry back and passes it to the VideoPlayerManager singleton, sends a click
 * tracking event named after the choice, and finally sets the view model's dialogClosed flag. The
 * view only supplies the context for the preferences; when built through
 * ProfileScreenViewModel.showAutoplayDialog it is a new View made on the fragment context.
 */
package com.bradara.ucl.ui.profile

import android.view.View
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.ucl.helper.UclPreferences

class AutoPlayDialogConfirmAction(private val view: View, private val viewModel: ProfileScreenViewModel) :
    (Int?) -> Unit {
    override fun invoke(it: Int?) {
        val context = view.context!!
        // A null index is treated as 0; the indexes follow the dialog's items (always, wifi,
        // never). The permission is stored as its toString() text, which the
        // listener later reads back with valueOf.
        UclPreferences.getDefaultPreferences(context)
            .edit().putString(
                "PREF_AUTOPLAY_PERMISSION", when (it ?: 0) {
                    // Index 0 gives ALWAYS and 1 gives WIFI; any other value, such as 2, 7 or a
                    // negative number, falls to NEVER.
                    0 -> VideoPlayerManager.AutoPlayPermission.ALWAYS
                    1 -> VideoPlayerManager.AutoPlayPermission.WIFI
                    else -> VideoPlayerManager.AutoPlayPermission.NEVER
                }.toString()
            ).apply()
        // Reads back the entry just written and converts it with fromString, so the player
        // receives the permission as stored rather than the enum chosen above.
        VideoPlayerManager.getInstance().setAutoPlayPermission(
            VideoPlayerManager.AutoPlayPermission.fromString(
                UclPreferences.getDefaultPreferences(context).getString("PREF_AUTOPLAY_PERMISSION", null)
            )
        )
        // The index is mapped again with the same rules, so the tracked action matches what was
        // saved; for example index 1 gives WIFI and the action "Change autoplay settings - wifi"
        // with label "profile".
        GlobalTrackerHelper.Click.trackClick(
            clickDefinition = ClickTrackingDefinition(
                eventName = "change_autoplay_settings",
                action = when (when (it ?: 0) {
                    0 -> VideoPlayerManager.AutoPlayPermission.ALWAYS
                    1 -> VideoPlayerManager.AutoPlayPermission.WIFI
                    else -> VideoPlayerManager.AutoPlayPermission.NEVER
                }) {
                    VideoPlayerManager.AutoPlayPermission.ALWAYS -> "Change autoplay settings - always"
                    VideoPlayerManager.AutoPlayPermission.WIFI -> "Change autoplay settings - wifi"
                    VideoPlayerManager.AutoPlayPermission.NEVER -> "Change autoplay settings - never"
                },
                label = "profile",
            )
        )
        // Set last, after saving, applying and tracking; the cancel and dismiss actions set the
        // same flag without changing any setting.
        viewModel.dialogClosed.value = true
    }
}
