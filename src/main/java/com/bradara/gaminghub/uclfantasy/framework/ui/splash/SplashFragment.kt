/*
 * Runs the splash screen. It records the screen view, loads the background, and binds the sponsor
 * image and label. It then fades the sponsor image in over 2.5 seconds, and only after that asks
 * SplashViewModel to initialize game data. The view model replies through navigateDirection, which
 * starts mixed polling and opens the next screen. The message LiveData delivers one-shot errors,
 * which are shown as toasts. Every observer is registered in onViewCreated before the fade can
 * finish, so no navigation result can arrive before its observer exists.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.splash

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import coil.size.Scale
import com.bradara.gaminghub.core.library.tracking.GamingHubTracking
import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.business.core.FantasyGamingHubConstant
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.Track
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.gaminghub.uclfantasy.business.domain.sponsors.Sponsor
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentSplashBinding
import com.bradara.gaminghub.uclfantasy.framework.Logger
import com.bradara.gaminghub.uclfantasy.framework.ui.FantasyViewModel
import com.bradara.gaminghub.uclfantasy.framework.ui.SharedSponsorViewModel
import com.bradara.gaminghub.uclfantasy.framework.ui.common.animateAlpha
import com.bradara.gaminghub.uclfantasy.framework.ui.common.fantasyFragmentViewModels
import com.bradara.gaminghub.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.gaminghub.uclfantasy.framework.ui.common.loadImage
import com.bradara.gaminghub.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.gaminghub.uclfantasy.framework.ui.fantasyPopup
import com.bradara.gaminghub.uclfantasy.framework.ui.home.HomeFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.onboarding.OnBoardingFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.team.eleven.Playing11Fragment
import com.bradara.gaminghub.uclfantasy.framework.ui.team.squad.SquadSelectionFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.common.BaseVBFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseVBFragment::class)
class SplashFragment : Hilt_SplashFragment<UclfantasyFragmentSplashBinding>(
    UclfantasyFragmentSplashBinding::inflate
) {

    @Inject
    lateinit var track: Track

    @Inject
    lateinit var preferenceManager: PreferenceManager

    /**
     * Created with viewModels(), so it is scoped to this fragment. The other two view models come
     * from fantasyFragmentViewModels.
     */
    private val viewModel: SplashViewModel by viewModels()

    private val fantasyViewModel: FantasyViewModel by fantasyFragmentViewModels()

    private val sharedSponsorViewModel: SharedSponsorViewModel by fantasyFragmentViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so recreating the view records another screen view.
        track.trackScreen(requireActivity(), TrackConstant.SPLASH_SCREEN.screenName)

        // Registered first so a sponsor that is already available is bound while the fade starts.
        loadPS5()

        bindAppVersionAndBuildType()

        loadSplashBg()

        animateLogo()

        bindNavigateDirection()

        bindMessage()
    }

    private fun bindAppVersionAndBuildType() {
        // The version label is hidden in production builds and visible in every other environment.
        binding.tvAppVersionBuildType.visibility =
            if (FantasyGamingHubConstant.isProductionBuild) View.GONE else View.VISIBLE

        // Shows the game_version string followed by the environment enum name, lowercased and in
        // parentheses.
        binding.tvAppVersionBuildType.text = String.format("%s (%s)", resources.getString(R.string.game_version),
            FantasyGamingHubConstant.environment.name.lowercase())
    }

    private fun loadSplashBg() {
        binding.ivBgSplash.loadImage(R.drawable.uclfantasy_bg_splash) {
            // Coil decodes a software ARGB_8888 bitmap rather than a hardware one. The image fills
            // the view and crossfades in over 100 ms.
            allowHardware(false)
            bitmapConfig(Bitmap.Config.ARGB_8888)
            scale(Scale.FILL)
            crossfade(100)
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered in onResume, so the handler is set again each time the fragment resumes. Back
        // pops this fragment by TAG, and returning true consumes the press.
        handleBackPress {
            fantasyPopup(SplashFragment.TAG, true)
            true
        }
    }

    private fun bindNavigateDirection() {
        // Polling starts on every emission, before the when, so it also runs for NAVIGATE_UNKNOWN
        // and null.
        viewModel.navigateDirection.observe(viewLifecycleOwner) {
            fantasyViewModel.startMixedPolling()
            when(it) {
                SplashViewModel.NavigateDirection.NAVIGATE_TO_ON_BOARDING -> {
                    fantasyNavigate(OnBoardingFragment(), "OnBoardingFragment")
                }

                SplashViewModel.NavigateDirection.NAVIGATE_TO_HOME -> {
                    fantasyNavigate(
                        HomeFragment().apply { arguments = this@SplashFragment.arguments },
                        "HomeFragment"
                    )
                }

                SplashViewModel.NavigateDirection.NAVIGATE_TO_SQUAD_SELECTION -> {
                    fantasyNavigate(
                        SquadSelectionFragment().apply { arguments = this@SplashFragment.arguments },
                        "SquadSelectionFragment"
                    )
                }

                SplashViewModel.NavigateDirection.NAVIGATE_TO_PLAYING_11 -> {
                    // Playing 11 is opened on top of the squad selection screen
                    if (fantasyNavigate(
                            SquadSelectionFragment().apply { arguments = this@SplashFragment.arguments },
                            "SquadSelectionFragment")
                    ) {
                        // Playing 11 is opened only when the squad selection navigation returned
                        // true.
                        fantasyNavigate(Playing11Fragment(), "Playing11Fragment")
                    }
                }

                // No screen is opened here, although polling has already been started.
                SplashViewModel.NavigateDirection.NAVIGATE_UNKNOWN, null -> {
                }
            }
        }
    }

    private fun bindMessage() {
        viewModel.message.observe(viewLifecycleOwner) {
            // getContentIfNotHandled returns the text only the first time, so re-observing after a
            // configuration change does not repeat the toast.
            it.getContentIfNotHandled()?.let { errorMessage ->
                Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun animateLogo() {
        // The fade runs from fully transparent to opaque over 2500 ms. Game data initialization,
        // and with it navigation, waits for the fade to complete.
        binding.ivSponsor.animateAlpha(0f, 1f, 2500L) {
            viewModel.initializeGameData()
        }
    }

    private fun loadPS5() {
        // Each sponsor emission reloads the image and text, replaces both click listeners, and
        // logs another banner impression.
        sharedSponsorViewModel.sponsor.observe(viewLifecycleOwner) {
            binding.ivSponsor.loadImage(it.imageUrl) {
                allowHardware(false)
                bitmapConfig(Bitmap.Config.ARGB_8888)
            }

            binding.tvLabelPresentedBy.text = it.introText
            binding.ivSponsor.setOnClickListener { view -> onSponsorImageClick(it, view) }
            binding.tvLabelPresentedBy.setOnClickListener { view -> onSponsorLabelClick(it, view) }
            track.trackSponsorBannerImpression(GamingHubTracking.BannerCreativeSlot.Splash, TrackConstant.SPLASH_SCREEN)
        }
    }

    private fun onSponsorImageClick(sponsor: Sponsor, view: View) {
        // The image and label clicks both emit the sponsor's hyperLink to the shared sponsor view
        // model.
        sharedSponsorViewModel.emitSponsorClickEvent(sponsor.hyperLink)
    }

    private fun onSponsorLabelClick(sponsor: Sponsor, view: View) {
        sharedSponsorViewModel.emitSponsorClickEvent(sponsor.hyperLink)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.i("onDestroyView: ")
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.i("onDestroy: ")
    }

    companion object {
        /**
         * Used by the back press handler to pop this fragment.
         */
        const val TAG = "SplashFragment"
    }
}
