/*
 * Builds the chooser dialog for either the app language or video autoplay and hands it to the
 * onDialogRequested callback instead of showing it itself. Which dialog is built is fixed at
 * construction: the two public constructors take the same types in a different order, one storing
 * mode 1 for autoplay and the other mode 0 for language. On click it first sets the view model's
 * dialogClosed flag to false, then assembles the title, the items, the preselected index and the
 * cancel, confirm and dismiss actions. The item order in each dialog is the index contract the
 * matching confirm action relies on.
 */
package com.bradara.ucl.ui.profile

import android.content.Context
import android.view.View
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.dialog.AlertDialogComposeData
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.ucl.helper.UclPreferences
import com.bradara.uel.R
import dagger.hilt.android.internal.managers.ViewComponentManager

/**
 * The primary constructor is private, so mode is only ever 0 or 1 as set by the public
 * constructors; the context is needed for the localized language labels and for reading the stored
 * autoplay preference.
 */
class ProfileItemClickListener private constructor(
    // 0 opens the language dialog, anything else the video autoplay dialog
    private val mode: Int,
    private val viewModel: ProfileScreenViewModel,
    private val context: Context,
    private val onDialogRequested: (AlertDialogComposeData) -> Unit
) : View.OnClickListener {

    // Video autoplay dialog
    constructor(
        viewModel: ProfileScreenViewModel,
        context: ViewComponentManager.FragmentContextWrapper,
        onDialogRequested: (AlertDialogComposeData) -> Unit
    ) : this(1, viewModel, context, onDialogRequested)

    // Language dialog
    constructor(
        viewModel: ProfileScreenViewModel,
        onDialogRequested: (AlertDialogComposeData) -> Unit,
        context: ViewComponentManager.FragmentContextWrapper
    ) : this(0, viewModel, context, onDialogRequested)

    /**
     * The clicked view is used only by the autoplay branch, as the source of context for
     * AutoPlayDialogConfirmAction; the language branch passes the listener's own context instead.
     */
    override fun onClick(view: View) {
        when (mode) {
            // Language dialog: selectedIndex is the current language's position in values(), and
            // indexOf returns -1 when no entry equals it.
            0 -> {
                // Reset to false whenever a dialog is built; the cancel and dismiss actions, and
                // the autoplay confirm action, set it back to true.
                viewModel.dialogClosed.value = false
                // Items follow Language.values() order, the same order LanguageDialogConfirmAction
                // uses to turn the index back into a language.
                onDialogRequested(
                    AlertDialogComposeData(
                        title = ComposeStringBuilder(
                            R.string.profile_language_title
                        ),
                        items = Language.values().map { language ->
                            ComposeStringBuilder(
                                when (language) {
                                    // Each label is resolved through that language's own
                                    // getStringForLanguage with its string resource; the else
                                    // branch covers EN and any value not listed here, and all of
                                    // them show EN's label.
                                    Language.FR -> language.getStringForLanguage(
                                        context,
                                        R.string.core_lib_supported_language_fr
                                    )
                                    Language.DE -> language.getStringForLanguage(
                                        context,
                                        R.string.core_lib_supported_language_de
                                    )
                                    Language.ES -> language.getStringForLanguage(
                                        context,
                                        R.string.core_lib_supported_language_es
                                    )
                                    Language.PT -> language.getStringForLanguage(
                                        context,
                                        R.string.core_lib_supported_language_pt
                                    )
                                    Language.IT -> language.getStringForLanguage(
                                        context,
                                        R.string.core_lib_supported_language_it
                                    )
                                    Language.RU -> language.getStringForLanguage(
                                        context,
                                        R.string.core_lib_supported_language_ru
                                    )
                                    else -> Language.EN.getStringForLanguage(
                                        context,
                                        R.string.core_lib_supported_language_en
                                    )
                                }
                            )
                        },
                        negativeButton = AlertDialogComposeData.Action(
                            text = ComposeStringBuilder(
                                R.string.core_lib_cancel
                            ),
                            onClick = LanguageDialogCancelAction(viewModel)
                        ),
                        positiveButton = AlertDialogComposeData.SelectionAction(
                            text = ComposeStringBuilder(
                                R.string.core_lib_ok
                            ),
                            onClick = LanguageDialogConfirmAction(context, viewModel)
                        ),
                        selectedIndex = Language.values().indexOf(LanguageHelper.getCurrentLanguage()),
                        onDismiss = LanguageDialogDismissAction(viewModel)
                    )
                )
            }
            else -> {
                // Autoplay dialog: the items are fixed as always, wifi and never at indexes 0, 1
                // and 2, the order AutoPlayDialogConfirmAction maps back to permissions.
                viewModel.dialogClosed.value = false
                // The preselected index comes from the same preference entry the confirm action
                // writes, with WIFI as the default when the entry is absent.
                onDialogRequested(
                    AlertDialogComposeData(
                        title = ComposeStringBuilder(
                            R.string.profile_video_autoplay_title
                        ),
                        items = listOf(
                            ComposeStringBuilder(
                                R.string.video_player_auto_play_permission_always
                            ),
                            ComposeStringBuilder(
                                R.string.video_player_auto_play_permission_wifi
                            ),
                            ComposeStringBuilder(
                                R.string.video_player_auto_play_permission_never
                            )
                        ),
                        negativeButton = AlertDialogComposeData.Action(
                            text = ComposeStringBuilder(
                                R.string.core_lib_cancel
                            ),
                            onClick = AutoPlayDialogCancelAction(viewModel)
                        ),
                        positiveButton = AlertDialogComposeData.SelectionAction(
                            text = ComposeStringBuilder(
                                R.string.core_lib_ok
                            ),
                            onClick = AutoPlayDialogConfirmAction(view, viewModel)
                        ),
                        selectedIndex = UclPreferences.getDefaultPreferences(context).getString(
                            "PREF_AUTOPLAY_PERMISSION",
                            VideoPlayerManager.AutoPlayPermission.WIFI.toString()
                        ).let { storedPermission ->
                            when (
                                try {
                                    // valueOf throws on text that names no permission, and the !!
                                    // throws if getString returns null; both are caught here and
                                    // become WIFI, so an unreadable entry preselects index 1.
                                    VideoPlayerManager.AutoPlayPermission.valueOf(storedPermission!!)
                                } catch (ex: Exception) {
                                    // For example, a stored NEVER preselects index 2, while a
                                    // stored lowercase wifi fails valueOf and also ends at index
                                    // 1.
                                    VideoPlayerManager.AutoPlayPermission.WIFI
                                }
                            ) {
                                // ALWAYS maps to 0, NEVER to 2, and everything else, WIFI
                                // included, to 1.
                                VideoPlayerManager.AutoPlayPermission.ALWAYS -> 0
                                VideoPlayerManager.AutoPlayPermission.NEVER -> 2
                                else -> 1
                            }
                        },
                        onDismiss = AutoPlayDialogDismissAction(viewModel)
                    )
                )
            }
        }
    }
}
