package com.bradara.ucl.ui.onboarding.dialogs.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.component.ui.dialog.OneButtonDialogComponent
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.InfoPromptFragmentData
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.themeForPhase
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BottomSheetDialogFragment::class)
@FragmentWithArgs
class InfoPromptBottomSheetFragment : Hilt_InfoPromptBottomSheetFragment() {
    @Arg
    lateinit var infoPromptContent: InfoPromptFragmentData

    @Inject
    lateinit var themeProvider: ThemeProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both calls fill the @Arg fields from the arguments bundle; they must run here, before
        // onCreateView reads infoPromptContent, or the lateinit access throws.
        FragmentArgs.inject(this)
        InfoPromptBottomSheetFragmentBuilder.injectArguments(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Content is read once per view creation and may be null, which then passes a null phase
        // to themeForPhase.
        val onboardingContent = SettingsHelper.getContent(CoreContent.Type.ONBOARDING, null)

        setContent {
            // remember keeps the theme from being looked up again on every recomposition.
            val theme = remember { themeProvider.themeForPhase(onboardingContent?.allowedTheme) }

            ProvideUefaTheme(theme) {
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the view has no parent or the parent is not a View.
        val parent = view.parent as View

        // Making the container transparent leaves only the composed dialog visible.
        parent.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
    }

    companion object
}
