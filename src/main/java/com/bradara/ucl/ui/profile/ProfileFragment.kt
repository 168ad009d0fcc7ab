/*
 * Shows a themed profile screen: a collapsing app bar with a greeting header above a list of
 * settings rows, and the list is rebuilt each time the login status stream emits. onCreate
 * resolves the competition, theme and phase resources, registers the account-page launcher and
 * starts the view-model flow collectors. onCreateView and onViewCreated bind the layout, style the
 * toolbar and attach a ProfileAdapter that onResume later fills. One compose view hosts every
 * dialog; its content is swapped by the showDialog callback, by the view model's dialogClosed flow
 * and by the logoutDialogVisible flow. Returning from the account page starts an identity sync
 * through doSyncIfLoggedIn.
 */
package com.bradara.ucl.ui.profile

import android.content.Intent
import android.graphics.Matrix
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bradara.android.core.ui.base.BaseListFragment
import com.google.android.material.appbar.AppBarLayout
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.dialog.AlertDialogComposeComponent
import com.bradara.android.core.component.ui.compose.dialog.AlertDialogComposeData
import com.bradara.android.core.helper.DeviceHelper
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.ui.profile.ProfileLoginPromotionViewModel
import com.bradara.android.core.ui.profile.models.ProfileFooterUiModel
import com.bradara.android.core.ui.profile.models.ProfileHeaderUiModel
import com.bradara.android.core.ui.profile.models.ProfileSettingUiModel
import com.bradara.android.core.ui.view.CropDrawable
import com.bradara.android.core.ui.view.SpacingViewModel
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.loader.drawable.DrawableImageLoader
import com.bradara.android.core.picasso.PicassoProvider
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.themeForPhase
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.panenka.utils.TextViewStyle
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.feature.homefeed.presentation.utils.HomeFeedCardsTracking
import com.bradara.idp.Idp
import com.bradara.ucl.databinding.FragmentProfileBinding
import com.bradara.ucl.helper.idp.IdpHelper
import com.bradara.ucl.helper.idp.IdpSyncController
import com.bradara.ucl.helper.idp.LoginStatusStateModel
import com.bradara.uel.R
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseListFragment::class)
@FragmentWithArgs
class ProfileFragment : Hilt_ProfileFragment(), AppBarLayout.OnOffsetChangedListener {

    override fun isTopLevel(): Boolean {
        return false
    }

    /**
     * Nullable because onDestroyView clears it; every later use goes through a safe call, so
     * callbacks arriving without a view do nothing.
     */
    private var binding: FragmentProfileBinding? = null
    /**
     * Assigned in onViewCreated; the onResume subscriber calls setItems on it, which works because
     * onResume always follows onViewCreated.
     */
    private lateinit var adapter: ProfileAdapter
    /**
     * Resolved once in onCreate and shared by toolbar styling, the header greeting, the background
     * and the dialogs built through showDialog.
     */
    lateinit var theme: Theme
    /**
     * Must be registered in onCreate, because the Activity Result API rejects registration once
     * the fragment is started.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * When no argument is given, the competition currently selected in competitionSwitcher is used
     * instead.
     */
    @Arg(required = false)
    var competitionId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (competitionId == null) {
            competitionId = competitionSwitcher.getCompetition().competitionId
        }

        // The PROFILE content's allowedTheme selects both the theme and the phase resources; if
        // that content is missing, a null phase is passed to both.
        val phase = SettingsHelper.getContent(CoreContent.Type.PROFILE, null)?.allowedTheme
        theme = themeProvider.themeForPhase(phase)
        coreResources = uiResourceProvider.getPhaseResources(phase, null, null)

        // The result code and data are ignored: any return from the launched activity starts a
        // sync.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            doSyncIfLoggedIn()
        }

        // Collected on the fragment's lifecycleScope rather than the view's, so it keeps running
        // while the view is recreated; a true value restarts the whole app.
        lifecycleScope.launch {
            viewModel.languageChanged.collectLatest {
                if (it) {
                    DeviceHelper.restartApp(activity)
                }
            }
        }

        lifecycleScope.launch {
            // A true value clears the shared dialog view; if the view is already gone, binding is
            // null and nothing happens.
            viewModel.dialogClosed.collect {
                if (it) {
                    binding?.dialogComposeView?.setContent {}
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        val view = inflater.inflate(R.layout.fragment_profile, container, false)
        binding = FragmentProfileBinding.bind(view)
        // The !! cannot fail here, since binding was assigned on the line above.
        return binding?.root!!
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val binding = binding ?: return
        // Maps the collapse progress onto 0 to 1. For example, with totalScrollRange 200 and
        // verticalOffset -50 the result is 50 / 2 / 100 = 0.25, and at -200 it is 1. The toolbar
        // title therefore fades in as the header fades out.
        val alpha = (-verticalOffset) / (appBarLayout.totalScrollRange / 100F) / 100
        binding.toolbarTitle.alpha = alpha
        binding.profileHeader.alpha = 1 - alpha
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume, so the listener is only attached while the
        // fragment is resumed.
        binding?.appBarLayout?.removeOnOffsetChangedListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the view can be collected; the fragment itself may outlive
        // its view.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        binding?.appBarLayout?.addOnOffsetChangedListener(this)
        // distinctUntilChanged drops repeated login values, and startWith emits the current state
        // first so the header and list render immediately on resume. The startWith value is not
        // passed through distinctUntilChanged, so it is emitted even when it equals the next
        // value. Each onResume adds a new subscription.
        disposables.addAll(
            IdpHelper.loginStatusSubject
                .distinctUntilChanged()
                .map { isLoggedIn -> LoginStatusStateModel(isLoggedIn, IdpHelper.getUserProfile()?.firstName) }
                .startWith(
                    if (IdpHelper.isUserLoggedIn()) {
                        LoginStatusStateModel(true, IdpHelper.getUserProfile()?.firstName)
                    } else {
                        LoginStatusStateModel(false, null)
                    }
                )
                .subscribe {
                    val profileVisibility = binding?.profileHeader
                    // This reads IdpHelper.isUserLoggedIn() directly rather than the emitted model, so
                    // the header always follows the helper's current state.
                    if (IdpHelper.isUserLoggedIn()) {
                        profileVisibility?.visibility = View.VISIBLE
                        // The header model exists only when a first name is present; a logged-in
                        // user without one still gets a visible header, but its greeting and photo
                        // are left as they were.
                        val headerUiModel = IdpHelper.getUserProfile()?.firstName?.let { name ->
                            ProfileHeaderUiModel(name, IdpHelper.getUserProfile()?.photoUrl)
                        }
                        if (headerUiModel != null) {
                            profileVisibility?.let { header ->
                                val style = TextViewStyle.fromTextStyle(
                                    header.context,
                                    theme.typography.headline
                                )
                                // The header view exposes its own binding, which holds the name
                                // and image views.
                                val headerBinding = header.binding
                                val greeting = headerBinding.profileName
                                greeting.typeface = style.typeface
                                greeting.setTextSize(style.fontSize)
                                // The resource string is used as a format pattern, with the first
                                // name as its argument.
                                greeting.text = header.context
                                    .getString(R.string.core_lib_profile_header_hi)
                                    .format(headerUiModel.name)
                                greeting.setTextColor(theme.colors.text.primary.toArgb())
                                // The photo loads only when photoUrl is non-null. Picasso fits and
                                // center-crops the image to the view, clips it to a circle and
                                // shows the placeholder while loading.
                                headerUiModel.imageUrl?.let { imageUrl ->
                                    val creator = PicassoProvider.with(header.context)
                                        .load(imageUrl)
                                    creator.fit()
                                    creator.centerCrop()
                                    creator.transform(PicassoProvider.CircleTransformation())
                                    creator.placeholder(R.drawable.placeholder_person_rounded)
                                    creator.into(headerBinding.profileImage, null)
                                }
                            }
                        }
                    } else {
                        profileVisibility?.visibility = View.GONE
                    }
                    // The list is rebuilt only while the fragment is attached to a context;
                    // without one, just the header is updated.
                    context?.also { context ->
                        val currentCompetitionId = competitionId
                            ?: competitionSwitcher.getCompetition().competitionId
                        // Opens the identity provider's screen with the "screen" extra through the
                        // launcher, so its return triggers a sync.
                        val showMyAccountPage: () -> Unit = {
                            activity?.also {
                                val intent =
                                    IdpHelper.getIdpIntent(it).apply {
                                        putExtra("screen", "updateProfile")
                                    }
                                activityResultLauncher.launch(intent)
                            }
                        }
                        // Handed to the view model's autoplay and language dialogs, which call it
                        // with the data to render in the shared compose view.
                        val showDialog: (AlertDialogComposeData) -> Unit = { data ->
                            binding?.dialogComposeView?.apply {
                                lifecycleScope.launch {
                                    setContent {
                                        AlertDialogComposeComponent(data, theme)
                                    }
                                }
                            }
                        }
                        // Only flips the state flow; the collector started in onViewCreated does
                        // the rendering.
                        val showLogoutDialog: () -> Unit = { logoutDialogVisible.value = true }

                        // Read once, so the account row, the logout row and the login promotion
                        // all agree for this rebuild.
                        val isLoggedIn = IdpHelper.isUserLoggedIn()
                        // Typed Any? so that a hidden autoplay row can be added as null and
                        // removed by filterNotNull before reaching the adapter.
                        val items = ArrayList<Any?>()
                        val rsRepository = viewModel.rsRepository

                        // Missing YOUR_CLUBS content counts as disabled. Inserting at index 0 into
                        // the still-empty list makes this row first, until the login promotion is
                        // later inserted above it.
                        val followedClubsEnabled = rsRepository
                            .getContent(CoreContent.Type.YOUR_CLUBS, currentCompetitionId)
                            ?.enabled ?: false
                        if (followedClubsEnabled) {
                            items.add(
                                0,
                                ProfileSettingUiModel(
                                    title = context.getString(R.string.profile_followed_clubs_title),
                                    imageLoader = DrawableImageLoader(R.drawable.actions_followed),
                                    onClick = { viewModel.openFollowedClubs() }
                                )
                            )
                        }

                        // Added for every user, logged in or not.
                        items.add(
                            ProfileSettingUiModel(
                                title = context.getString(R.string.settings_item_manage_notifications),
                                imageLoader = DrawableImageLoader(R.drawable.notifications_active_outline),
                                onClick = { viewModel.openNotificationSettings(currentCompetitionId) }
                            )
                        )

                        // Shown when any event companion competition is enabled
                        val eventCompanionEnabled = rsRepository
                            .getCompetitionsForContent(CoreContent.Type.EVENT_COMPANION, null)
                            .map { competition ->
                                rsRepository.getContent(
                                    CoreContent.Type.EVENT_COMPANION,
                                    competition.competitionId
                                )
                            }
                            .any { content -> content?.enabled ?: false }
                        if (eventCompanionEnabled) {
                            items.add(
                                ProfileSettingUiModel(
                                    title = context.getString(R.string.profile_event_companion_title),
                                    imageLoader = DrawableImageLoader(R.drawable.features_event_companion),
                                    onClick = { viewModel.openEventCompanion() }
                                )
                            )
                        }

                        // Account settings are offered only to logged-in users.
                        if (isLoggedIn) {
                            items.add(
                                ProfileSettingUiModel(
                                    title = context.getString(R.string.settings_item_account_settings),
                                    imageLoader = DrawableImageLoader(R.drawable.support_account),
                                    onClick = { showMyAccountPage() }
                                )
                            )
                        }

                        // The context is cast to Hilt's fragment context wrapper for the view
                        // model's dialogs; any other context type makes the cast throw
                        // ClassCastException.
                        val contextWrapper = context as ViewComponentManager.FragmentContextWrapper
                        // Null when the video player hides the autoplay setting; filterNotNull
                        // removes it below.
                        val autoplayItem =
                            if (VideoPlayerManager.getInstance().isAutoplaySettingHidden) {
                                null
                            } else {
                                ProfileSettingUiModel(
                                    title = context.getString(R.string.profile_video_autoplay_title),
                                    textColor = 0,
                                    imageLoader = DrawableImageLoader(R.drawable.av_autoplay),
                                    onClick = { viewModel.showAutoplayDialog(contextWrapper, showDialog) }
                                )
                            }
                        items.add(autoplayItem)

                        // The language row is always added, followed by a spacer that separates
                        // the setting rows from the legal rows.
                        items.add(
                            ProfileSettingUiModel(
                                title = context.getString(R.string.profile_language_title),
                                textColor = 0,
                                imageLoader = DrawableImageLoader(R.drawable.actions_language),
                                onClick = { viewModel.showLanguageDialog(showDialog, contextWrapper) }
                            )
                        )
                        items.add(SpacingViewModel())

                        // Falls back to an empty tag when GDPR content is missing for this
                        // competition.
                        val termsAndConditionsTag = rsRepository
                            .getContent(CoreContent.Type.GDPR, currentCompetitionId)
                            ?.termsAndConditionsTag ?: ""
                        items.add(
                            ProfileSettingUiModel(
                                title = context.getString(R.string.settings_terms_and_conditions),
                                onClick = {
                                    viewModel.openGdprPage(termsAndConditionsTag, currentCompetitionId)
                                }
                            )
                        )
                        // GDPR content is looked up again here, with the same empty-tag fallback.
                        val privacyPolicyTag = rsRepository
                            .getContent(CoreContent.Type.GDPR, currentCompetitionId)
                            ?.privacyPolicyTag ?: ""
                        items.add(
                            ProfileSettingUiModel(
                                title = context.getString(R.string.settings_privacy_policy),
                                onClick = {
                                    viewModel.openGdprPage(privacyPolicyTag, currentCompetitionId)
                                }
                            )
                        )
                        // The opener is resolved through get() at click time, not when the list is
                        // built.
                        items.add(
                            ProfileSettingUiModel(
                                title = context.getString(R.string.settings_privacy_settings),
                                onClick = { viewModel.oneTrustOpener.get().openPrivacySettings() }
                            )
                        )

                        if (isLoggedIn) {
                            // The logout colour comes from the PROFILE theme of the current
                            // competition, which can differ from the theme resolved in onCreate
                            // with a null competition.
                            val profileTheme = viewModel.themeProvider.themeForPhase(
                                rsRepository.getContent(CoreContent.Type.PROFILE, currentCompetitionId)
                                    ?.allowedTheme
                            )
                            items.add(
                                ProfileSettingUiModel(
                                    title = context.getString(R.string.login_button_logout),
                                    textColor = profileTheme.colors.status.negative.toArgb(),
                                    onClick = { showLogoutDialog() }
                                )
                            )
                        } else {
                            // The promotion goes to the very top. When logged out with everything
                            // enabled, the order is: promotion, followed clubs, notifications,
                            // event companion, autoplay, language, spacer, terms, privacy policy,
                            // privacy settings, footer.
                            items.add(0, ProfileLoginPromotionViewModel)
                        }
                        items.add(ProfileFooterUiModel)

                        // setItems replaces all rows, and notifyDataSetChanged redraws the whole
                        // list after every login emission.
                        adapter.setItems(items.filterNotNull())
                        adapter.notifyDataSetChanged()
                    }
                }
        )
        // Tracked on every resume; the second field is "fav" or "no fav", depending on whether any
        // favourite team ids are stored.
        requireActivity().application.trackScreenWithConfig(
            ScreenTrackingDefinition(
                "profile",
                if (Preferences.getInstance().favouriteTeamIds.isNotEmpty()) "fav" else "no fav",
                "profile",
                null,
                null,
                false,
                CoreContent.Type.PROFILE,
                UefaCoreConfiguration.get().currentCompetition,
                "profile/"
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setBackgroundColor(theme.colors.background.primary.toArgb())

        binding?.apply {
            // The phase background image is drawn in the app bar through CropDrawable with CENTER
            // scaling; if the drawable is missing, the background is left unchanged.
            ContextCompat.getDrawable(
                requireContext(),
                coreResources.defaultBackgroundId()
            )?.let { drawable ->
                appBarLayout.background = CropDrawable(drawable, Matrix.ScaleToFit.CENTER)
            }
            val style = TextViewStyle.fromTextStyle(
                requireContext(),
                theme.typography.toolbarTitle
            )
            toolbarTitle.typeface = style.typeface
            toolbarTitle.setTextSize(style.fontSize)
            toolbarTitle.text = getString(R.string.title_profile)
        }

        // Uses the same competition fallback as onCreate and the onResume rebuild, so the adapter
        // and the rows refer to one competition.
        adapter = ProfileAdapter(
            competitionId ?: competitionSwitcher.getCompetition().competitionId,
            theme,
            homeFeedCardsTracking
        )
        // recyclerView is nullable-accessed, so the adapter is only attached when the list view
        // exists.
        recyclerView?.adapter = adapter

        // Collected on viewLifecycleOwner, so the collector ends with the view. Because a
        // StateFlow replays its current value, a logout dialog that was open before the view was
        // recreated is shown again.
        binding?.dialogComposeView?.also { dialogComposeView ->
            viewLifecycleOwner.lifecycleScope.launch {
                logoutDialogVisible.collect { visible ->
                    if (visible) {
                        dialogComposeView.setContent {
                            AlertDialogComposeComponent(
                                AlertDialogComposeData(
                                    null,
                                    ComposeStringBuilder(R.string.logout_popup_message),
                                    null,
                                    emptyList(),
                                    null,
                                    AlertDialogComposeData.SelectionAction(
                                        ComposeStringBuilder(R.string.login_button_logout)
                                    ) {
                                        // Confirming hides the dialog, logs out through Idp and
                                        // records the click. The logout then reaches the login
                                        // status stream, which rebuilds the list.
                                        logoutDialogVisible.value = false
                                        Idp.getInstance().logout(null)
                                        GlobalTrackerHelper.Click.trackClick(
                                            ClickTrackingDefinition(
                                                "select_logout",
                                                "Logout",
                                                "profile"
                                            )
                                        )
                                    },
                                    AlertDialogComposeData.Action(
                                        ComposeStringBuilder(android.R.string.cancel)
                                    ) { logoutDialogVisible.value = false }
                                ) { logoutDialogVisible.value = false },
                                themeProvider.theme
                            )
                        }
                    } else {
                        dialogComposeView.setContent {}
                    }
                }
            }
        }
    }

    companion object {
        /** The account page's result is ignored; its return alone triggers the sync. */
        @JvmStatic
        fun handleActivityResult(fragment: ProfileFragment) {
            // Runs the same sync as the launcher callback registered in onCreate.
            fragment.doSyncIfLoggedIn()
        }
    }

    /**
     * Runs only while the fragment is attached. The login state is not checked here; the sync runs
     * on the injected coroutineScope rather than lifecycleScope, with an empty completion
     * callback.
     */
    private fun doSyncIfLoggedIn() {
        context?.also { context ->
            val syncController = IdpSyncController.getInstance(context, coroutineScope)
            IdpSyncController.logSync("Sync from MyAccount page return")
            syncController.syncFromAppStart {}
        }
    }

    @Inject
    lateinit var themeProvider: ThemeProvider

    @Inject
    lateinit var uiResourceProvider: UefaUiResourcesProvider<CoreUiResources>

    @Inject
    lateinit var competitionSwitcher: CompetitionSwitcher

    @Inject
    lateinit var homeFeedCardsTracking: HomeFeedCardsTracking

    /**
     * Used only by doSyncIfLoggedIn to obtain the sync controller.
     */
    @Inject
    lateinit var coroutineScope: CoroutineScope

    /**
     * Scoped to this fragment, and created on first access from the onCreate collectors.
     */
    private val viewModel: ProfileScreenViewModel by viewModels()
    /**
     * Assigned in onCreate and read in onViewCreated for the app bar background.
     */
    private lateinit var coreResources: CoreUiResources
    /**
     * Starts false. It is set to true by the logout row, and reset by every dialog action and by
     * dismissal.
     */
    private val logoutDialogVisible = MutableStateFlow(false)
}
