/*
 * Shows a full-screen splash dialog that cannot be cancelled. It themes its background and
 * competition logo from splash content settings, then starts app data loading and a Firebase
 * Remote Config fetch; the fetch reports to the view model whether it succeeds or fails.
 * onViewCreated queues a state collector that only runs once the fragment is started, so the
 * images, loadAppData and the fetch are all set up before the first state is handled. Each state
 * can request the update dialog and dismiss the splash, navigate to standings or show a debug
 * error, and render and track sponsors. Every dismissal ends in onDismiss, which navigates to
 * notifications, and the stateSaved flag decides whether a dismissal may run.
 */
package com.bradara.ucl.ui.onboarding.splashscreen

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.facebook.common.util.UriUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.listener.BaseRequestListener
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.Content
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.ads.components.SRPViewComponent
import com.bradara.feature.core.ads.components.SRPViewConfig
import com.bradara.feature.core.configuration.AppBuildVariant
import com.bradara.feature.core.configuration.BuildVariantProvider
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.tracking.SponsorTrackingHelper
import com.bradara.ucl.databinding.SplashscreenBinding
import com.bradara.ucl.ui.onboarding.dialogs.UpdateDialogFragment
import com.bradara.uel.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint(DialogFragment::class)
class SplashScreenFragment : Hilt_SplashScreenFragment() {

    @Inject lateinit var viewModel: SplashScreenFragmentViewModel

    @Inject lateinit var themeProvider: ThemeProvider
    @Inject lateinit var settingsHelperV2: SettingsHelperV2
    @Inject lateinit var navigator: Navigator
    /**
     * dagger.Lazy delays creating the provider until get() is first called, which happens only
     * when a state arrives without remote settings.
     */
    @Inject lateinit var buildVariantProvider: dagger.Lazy<BuildVariantProvider>
    @Inject lateinit var uiResourcesProvider: UefaUiResourcesProvider<CoreUiResources>

    private lateinit var viewBinding: SplashscreenBinding
    /**
     * Set true in onSaveInstanceState and reset in onStart, so it is true exactly while a dismiss
     * would come after state saving.
     */
    private var stateSaved = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is built, so it is called in onCreate rather than in
        // a later callback.
        setStyle(STYLE_NORMAL, R.style.SplashScreenStyle)
        // With cancelling off, back presses and outside taps cannot close the splash, so only the
        // state-driven dismissal below closes it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = SplashscreenBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    /**
     * Runs on every dismissal, including dismissAllowingStateLoss below, so closing the splash
     * always leads to the notifications screen.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        navigator.navigateToNotifications()
    }

    override fun onStart() {
        super.onStart()
        stateSaved = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        stateSaved = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no splash content, a null theme is passed to getPhaseResources.
        val coreContent: Content? = settingsHelperV2.getContent(CoreContent.Type.SPLASHSCREEN, null)

        val uiResources = uiResourcesProvider.getPhaseResources(coreContent?.allowedTheme, null, null)

        // Observe view model state changes
        lifecycleScope.launchWhenStarted {
            // launchWhenStarted pauses collection while the fragment is below STARTED;
            // collectLatest drops an older state's handling if a newer one arrives first.
            viewModel.state.collectLatest { state ->
                state?.let {

                    if (it.dismissScreen) {

                        // Display update dialog if indicated
                        if (state.showUpdateDialog) {
                            navigator.showUpdateDialog(UpdateDialogFragment())
                        }

                        // isAdded and isShowing stop a second dismissal, and with it a second
                        // notifications navigation; while stateSaved is true, this state's
                        // dismissal is skipped.
                        if (isAdded && dialog?.isShowing == true && !stateSaved) {
                            dismissAllowingStateLoss()
                        }
                    }

                    val settings = it.remoteSettingsModel

                    // A missing remote settings model counts as a failed load; the alert shows
                    // only on ADHOC or DEBUG builds while attached, and its message reads "Error =
                    // null" when there is no throwable.
                    if (settings == null) {

                        // Check if an error dialog should be shown.
                        val appVariant = buildVariantProvider.get().getBuildVariant()
                        if ((appVariant == AppBuildVariant.ADHOC || appVariant == AppBuildVariant.DEBUG) && isAdded) {
                            AlertDialog.Builder(requireContext())
                                .setTitle("Unable to update RS")
                                .setMessage("Error = ${it.throwable?.message}")
                                .show()
                        }
                    } else {
                        // Runs for every state that has settings, including one that also
                        // dismissed the splash above.
                        navigator.navigateToStandings()
                    }

                    // Display sponsors
                    val sponsors = it.sponsors
                    // An empty list leaves the sponsor grid as it was and skips tracking.
                    if (sponsors.isNotEmpty()) {
                        // setContent replaces any earlier composition, so a later state redraws
                        // the grid with its own sponsors.
                        viewBinding.sponsorsGrid.setContent {
                            ProvideUefaTheme(themeProvider.theme) {
                                SRPViewComponent(
                                    srpViewConfig = SRPViewConfig.fromSponsors(
                                        state.sponsors,
                                        SRPViewConfig.SRPSize.SMALL,
                                        SRPViewConfig.PresentedByOrientation.HORIZONTAL,
                                    )
                                )
                            }
                        }

                        // Track sponsors
                        it.creativeNameSponsorTracking?.let { position ->
                            val sponsorCreatives = sponsors.mapTo(ArrayList()) { sponsor -> sponsor.trackingName }
                            // Runs only when a tracking position is present, and sends the
                            // sponsors' tracking names in list order under the "splash" label.
                            SponsorTrackingHelper.trackSponsorCreatives(position, "splash", sponsorCreatives)
                        }
                    }
                }
            }
        }

        // The background is chosen from the same phase resources as the logo, so both follow the
        // splash content's theme.
        viewBinding.background.setImageResource(uiResources.splashScreenBackgroundId())

        // Set competition logo
        (viewBinding.competitionLogo as? SimpleDraweeView)?.let {
            with(uiResources) {
                val logoResIdentifier = splashScreenCompetitionLogoId()
                // The URI uses the local resource scheme with the numeric resource id as its path,
                // so Fresco loads the app's own drawable.
                val uri = Uri.Builder()
                    .scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                    .path(logoResIdentifier.toString())
                    .build()

                // Load the logo using Fresco
                val request = ImageRequestBuilder.newBuilderWithSource(uri)
                    .setProgressiveRenderingEnabled(true)
                    .setRequestListener(object : BaseRequestListener() {
                        // On load failure, the same logo resource is set as the view's background
                        // rather than as its image.
                        override fun onRequestFailure(request: ImageRequest, requestId: String, throwable: Throwable, isPrefetch: Boolean) {
                            // Display the specified logo by UI configuration
                            lifecycleScope.launch {
                                // Switches to the main dispatcher so the view is only touched on
                                // the main thread, whatever thread the listener runs on.
                                withContext(Dispatchers.Main) {
                                    // Ensure to set the local resource
                                    viewBinding.competitionLogo.setBackgroundResource(splashScreenCompetitionLogoId())
                                }
                            }
                        }
                    })
                    .build()

                // Because no old controller is passed, nothing is reused; tap-to-retry lets a
                // failed load be retried by tapping the logo.
                val controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(null)
                    .setImageRequest(request)
                    .setTapToRetryEnabled(true)
                    .build()

                viewBinding.competitionLogo.controller = controller

            }
        } ?: run {
            viewBinding.competitionLogo.setImageResource(uiResources.splashScreenCompetitionLogoId())
        }

        // Start view model loading
        viewModel.loadAppData()

        // Fetch and activate Firebase Remote Config
        FirebaseApp.getInstance().get(RemoteConfigComponent::class.java)
            .get("firebase")
            .fetchAndActivate()
            .addOnSuccessListener { viewModel.onRemoteConfigLoaded() }
            .addOnFailureListener { viewModel.onRemoteConfigLoaded() }
    }
}
