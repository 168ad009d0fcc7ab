package com.bradara.ucl.ui.hospitality

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.helper.LoginManagerProvider
import com.bradara.android.core.push.PushwooshHelper
import com.bradara.android.core.util.NavHelper
import com.bradara.feature.core.utils.hasNotificationPermission
import com.bradara.feature.eidos.article.ArticleNavigationListener
import com.bradara.feature.hospitality.presentation.screen.registration.HospitalityRegistrationViewModel
import com.bradara.feature.hospitality.presentation.screen.root.HospitalityComposeScreen
import com.bradara.feature.hospitality.presentation.screen.root.HospitalityViewModel
import com.bradara.idp.Idp
import com.bradara.ucl.helper.ThirdPartyEnvironments
import com.bradara.ucl.helper.idp.IdpHelper
import com.bradara.ucl.ui.base.ComposeScreenFragment
import com.bradara.uclmoreorless.MoreOrLessGame
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The hospitality hub: pass type, host team and push registration, then the hospitality home. An
 * access code (the "accessCode" argument) opens the pass it belongs to.
 */
@FragmentWithArgs
@AndroidEntryPoint(ComposeScreenFragment::class)
class HospitalityComposeFragment : Hilt_HospitalityComposeFragment() {

    @Arg
    lateinit var competitionId: String

    @Arg(key = "accessCode", required = false)
    var hospitalityId: String? = null

    /** Whether the host shows its bottom navigation with this screen (the "hasBottomNavigation" argument). */
    @Arg(key = "hasBottomNavigation", required = false)
    var topLevel: Boolean = true

    @Inject lateinit var articleNavigationListener: ArticleNavigationListener
    @Inject lateinit var hospitalityViewModelFactory: HospitalityViewModel.Factory
    @Inject lateinit var registrationViewModelFactory: HospitalityRegistrationViewModel.Factory

    // Whether notifications are allowed, read again each time the user comes back from the
    // system's notification settings.
    private val notificationToggleFlow = MutableStateFlow(false)

    private val notificationSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            notificationToggleFlow.value = requireContext().hasNotificationPermission()
        }

    private val viewModel: HospitalityViewModel by viewModels {
        viewModelFactory { initializer { hospitalityViewModelFactory.create(hospitalityId) } }
    }

    private val registrationViewModel: HospitalityRegistrationViewModel by viewModels {
        viewModelFactory {
            initializer {
                registrationViewModelFactory.create(notificationSettingsLauncher, notificationToggleFlow, competitionId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HospitalityComposeFragmentBuilder.injectArguments(this)
        notificationToggleFlow.value = requireContext().hasNotificationPermission()
        // The more-or-less game (its card here, its screen from a push) plays in the app's
        // environment, as the signed-in user, as the pass hub sets it up.
        MoreOrLessGame.setup(if (IdpHelper.isUserLoggedIn()) Idp.getSharedInstance().gigyaId else null,
            Idp.getSharedInstance().user?.nickname, ThirdPartyEnvironments.getValue(ThirdPartyEnvironments.Type.MORE_OR_LESS_GAME)) {
            IdpHelper.presentLogin(requireActivity(), LoginManagerProvider.LoginPageType.LOGIN)
        }
    }

    @Composable
    override fun ScreenComponent() {
        HospitalityComposeScreen(
            articleNavigationListener = articleNavigationListener,
            viewModel = viewModel,
            registrationViewModel = registrationViewModel,
            accessCode = hospitalityId,
            updatePushWoosh = { PushwooshHelper.updatePushChannelList(context) },
            exitHospitality = { navigator.popBackStack() },
            hideBottomBar = { NavHelper.mainNav?.hideBottomNavigation() },
            showBottomBar = { if (topLevel) NavHelper.mainNav?.showBottomNavigation() },
        )
    }
}
