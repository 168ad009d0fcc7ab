/*
 * Shows a one-button info prompt in a bottom sheet, drawn with Compose from the
 * InfoPromptContentForLanguage passed as a fragment argument. onCreate fills in that argument
 * before onCreateView reads it. The composable's theme comes from the onboarding content's
 * allowedTheme. Pressing the button dismisses the sheet, and onViewCreated clears the background
 * of the sheet's container.
 */
package com.bradara.ucl.ui.onboarding.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.feature.common.datamodels.general.Content
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.android.core.api.settings.model.InfoPromptContentForLanguage
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.theme.compose.ThemeProvider
import com.bradara.android.core.theme.compose.UefaTheme
import com.bradara.android.core.theme.compose.themeFromCompetitionCode
import com.bradara.android.core.component.ui.dialog.OneButtonDialogComponent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BottomSheetDialogFragment::class)
@FragmentWithArgs
class InfoPromptBottomSheetFragment : Hilt_InfoPromptBottomSheetFragment() {
    /**
     * Set only by argument injection in onCreate; because it is lateinit, reading it before then
     * throws.
     */
    @Arg(key = KEY_INFO_PROMPT)
    lateinit var infoPromptContent: InfoPromptContentForLanguage

    @Inject
    lateinit var themeProvider: ThemeProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Argument injection must follow super.onCreate and come before onCreateView, which reads
        // infoPromptContent.
        FragmentArgs.inject(this)
        InfoPromptBottomSheetFragmentBuilder.injectArguments(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Null when there is no onboarding content or it has no allowedTheme; it is read once,
        // when the view is built.
        val allowedTheme = SettingsHelper.getContent(CoreContent.Type.ONBOARDING, null)?.allowedTheme

        return ComposeView(requireContext()).apply {
            setContent {
                UefaTheme(themeProvider.themeFromCompetitionCode(allowedTheme)) {
                    // Title, description, button text and logo all come from the argument, and the
                    // button only closes the sheet.
                    OneButtonDialogComponent(
                        title = infoPromptContent.title,
                        description = infoPromptContent.description,
                        buttonText = infoPromptContent.cta,
                        logoId = infoPromptContent.logoId,
                        onButtonClick = { dismiss() }
                    )
                }
            }
        }
    }

    /**
     * Clears the background of the view's parent, which the cast assumes is a View, so only what
     * the composable draws is seen there.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (view.parent as View).setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.transparent
            )
        )
    }

    companion object {
        private const val KEY_INFO_PROMPT = "infoPrompt"
    }
}
