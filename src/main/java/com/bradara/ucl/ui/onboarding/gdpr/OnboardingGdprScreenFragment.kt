/*
 * Shows the onboarding privacy consent screen, with a themed Compose title and description, a
 * background image, a logo, a read-more link and a start button. onCreateView writes a preference,
 * inflates the binding and fills the Compose container. onViewCreated then sets the images and
 * theme colors and hands both buttons to PrivacyClickListener, which reads the openers, resolver,
 * flow manager and extraParams back from this fragment. The binding and toggledViews exist only
 * from onCreateView to onDestroyView, so every later access goes through a null-safe call.
 */
package com.bradara.ucl.ui.onboarding.gdpr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.core.navigation.GdprExtraParams
import com.bradara.feature.core.navigation.HomeOpener
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.ucl.databinding.FragmentOnboardingGdprBinding
import com.bradara.ucl.helper.UclPreferences
import com.bradara.ucl.helper.onboarding.OnboardingFlowManager
import com.bradara.ucl.ui.helper.deeplink.DeepLinkResolver
import com.bradara.uel.R
import dagger.Lazy
import com.bradara.android.core.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
@FragmentWithArgs
class OnboardingGdprScreenFragment : Hilt_OnboardingGdprScreenFragment() {

    /**
     * Set in the initializer, so the value is already in place before any lifecycle callback runs.
     */
    init {
        showToolbar = false
    }

    @Inject
    lateinit var uiResource: UefaUiResourcesProvider<CoreUiResources>

    @Inject
    lateinit var themeProvider: ThemeProvider

    @Inject
    lateinit var articleDetailOpener: ArticleDetailOpener

    @Inject
    lateinit var homeOpener: HomeOpener

    /**
     * Wrapped in Lazy, so the resolver is only obtained when get() is called, which happens only
     * on the FINISH path when deep-link data is present.
     */
    @Inject
    lateinit var deepLinkResolver: Lazy<DeepLinkResolver>

    @Inject
    lateinit var onboardingFlowManager: OnboardingFlowManager

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentOnboardingGdprBinding? = null

    // Views that are hidden while the loading spinner is visible
    private val toggledViews = mutableListOf<View>()

    /**
     * Optional argument; when it or its deepLinkData is null, accepting hands control to
     * onboardingFlowManager instead of the deep-link resolver.
     */
    @Arg(required = false)
    var extraParams: GdprExtraParams? = null

    /**
     * PrivacyClickListener calls this on acceptance. Without a binding, it does nothing: the listed
     * views are dropped with the view.
     */
    fun showLoadingSpinner() {
        _binding?.loadingSpinner?.root?.visibility = View.VISIBLE
        toggledViews.forEach { it.visibility = View.GONE }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs on every view creation, before inflation; the edit extension applies the change
        // asynchronously by default.
        UclPreferences.getDefaultPreferences(requireContext()).edit {
            putBoolean("PREF_SHOW_INFO_PROMPT_V4", false)
        }

        val binding =
            FragmentOnboardingGdprBinding.inflate(
                inflater,
                container,
                false
            )
        _binding = binding

        // These must be views of the current binding; onDestroyView clears the list, so a
        // recreated view does not leave views from the old binding here.
        toggledViews.addAll(
            listOf(
                binding.textComposeContainer,
                binding.privacyReadMoreText,
                binding.privacyLetsStartButton
            )
        )

        // After these three lines the three content views are visible and the spinner is gone, so
        // the screen starts in its content state.
        showLoadingSpinner()
        toggledViews.forEach { it.visibility = View.VISIBLE }
        _binding?.loadingSpinner?.root?.visibility = View.GONE
        // The theme must wrap PrivacyText so that the UefaTheme dimensions, colors and typography
        // it reads resolve to themeProvider.theme.
        _binding?.textComposeContainer?.setContent {
            ProvideUefaTheme(themeProvider.theme) {
                PrivacyText()
            }
        }
        return _binding?.root
    }

    /**
     * A column with the heading title and the body description. Both have large start and end
     * padding, and the description also gets medium top and large bottom padding.
     */
    @Composable
    private fun PrivacyText() {
        Column {
            Text(
                text = getString(R.string.privacy_onboarding_screen_title),
                modifier = Modifier.padding(
                    start = UefaTheme.dimensions.spacing.large,
                    end = UefaTheme.dimensions.spacing.large
                ),
                color = UefaTheme.colors.text.primary,
                style = UefaTheme.typography.heading
            )
            Text(
                text = stringResource(R.string.privacy_onboarding_screen_description_variant),
                modifier = Modifier.padding(
                    start = UefaTheme.dimensions.spacing.large,
                    top = UefaTheme.dimensions.spacing.medium,
                    end = UefaTheme.dimensions.spacing.large,
                    bottom = UefaTheme.dimensions.spacing.large
                ),
                color = UefaTheme.colors.text.primary,
                style = UefaTheme.typography.body
            )
        }
    }

    /**
     * Drops the binding and the view list together, so nothing holds the destroyed view hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        toggledViews.clear()
    }

    override fun onResume() {
        super.onResume()

        // Sent on every resume, so returning to this screen reports it again.
        requireActivity().application.trackScreenWithConfig(
            ScreenTrackingDefinition(
                "priming",
                "t&c",
                "onboarding",
                screenContentType = CoreContent.Type.GDPR,
                competition = UefaCoreConfiguration.current.fallbackCompetition,
                screenNameSuffix = "onboarding/primingfortc/"
            )
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The background and logo resource ids come from the default UI resources, cast to
        // CoreUiResources.
        val backgroundDrawable =
            ContextCompat.getDrawable(
                requireContext(),
                (uiResource.getDefaultResources() as CoreUiResources).onboardingGdprScreenFragmentBackgroundId()
            )

        _binding?.privacyBackgroundImage?.setImageDrawable(backgroundDrawable)

        _binding?.privacyReadMoreText?.setColor(themeProvider.theme.colors.base.accent.toArgb())
        // The read-more link uses the ANY opener, which opens the privacy policy article.
        _binding?.privacyReadMoreText?.setOnClickListener(
            PrivacyClickListener(this, opener = PrivacyClickListener.Opener.ANY)
        )

        _binding?.logoImage?.setImageResource(
            (uiResource.getDefaultResources() as CoreUiResources).onboardingGdprLogoId()
        )

        _binding?.privacyLetsStartButton?.setTextColor(themeProvider.theme.colors.base.onHighlight.toArgb())
        _binding?.privacyLetsStartButton?.setBackgroundColor(themeProvider.theme.colors.base.accent.toArgb())
        // The start button uses the FINISH opener, which records acceptance and leaves onboarding
        // consent.
        _binding?.privacyLetsStartButton?.setOnClickListener(
            PrivacyClickListener(this, opener = PrivacyClickListener.Opener.FINISH)
        )
    }
}
