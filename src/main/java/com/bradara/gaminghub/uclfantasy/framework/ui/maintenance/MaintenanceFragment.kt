/*
 * Shows a full-screen notice whose image, texts, buttons, toolbar icon, header and menu all come
 * from MaintenanceViewModel's uiState, which is collected while the view is at least STARTED. Each
 * emitted state redraws the screen and reattaches the click listeners, so those listeners act on
 * the state that was current when it was emitted. Toolbar navigation and the update button instead
 * read the view model at click time. A HomeViewModel borrowed from a parent HomeFragment lets menu
 * items switch home tabs. onResume decides, from the fragment tag and store config, whether a back
 * handler is installed.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.maintenance

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil.imageLoader
import coil.request.ImageRequest
import com.bradara.gaminghub.core.library.GamingHub
import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.core.FantasyGamingHub
import com.bradara.gaminghub.uclfantasy.business.domain.FantasyInset
import com.bradara.gaminghub.uclfantasy.framework.Logger
import com.bradara.gaminghub.uclfantasy.framework.MenuItemEnum
import com.bradara.gaminghub.uclfantasy.framework.setUpMenuItems
import com.bradara.gaminghub.uclfantasy.framework.ui.common.doSafeBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.getContextCompactDrawable
import com.bradara.gaminghub.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.gaminghub.uclfantasy.framework.ui.common.invisible
import com.bradara.gaminghub.uclfantasy.framework.ui.common.launchPlayStore
import com.bradara.gaminghub.uclfantasy.framework.ui.common.loadImage
import com.bradara.gaminghub.uclfantasy.framework.ui.common.show
import com.bradara.gaminghub.uclfantasy.framework.ui.common.updateMargin
import com.bradara.gaminghub.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.gaminghub.uclfantasy.framework.ui.fantasyPopup
import com.bradara.gaminghub.uclfantasy.framework.ui.filter.adapter.SpinnerItem
import com.bradara.gaminghub.uclfantasy.framework.ui.home.HomeFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.home.HomeViewModel
import com.bradara.gaminghub.uclfantasy.framework.ui.rules.WebViewFragment
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentMaintenancePageBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.BaseVBFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseVBFragment::class)
class MaintenanceFragment :
    Hilt_MaintenanceFragment<UclfantasyFragmentMaintenancePageBinding>(UclfantasyFragmentMaintenancePageBinding::inflate) {

    companion object {
        /**
         * Argument key under which newInstance puts the MaintenanceBundle.
         */
        const val EXTRA_MAINTENANCE_BUNDLE = "maintenance_bundle"

        fun newInstance(maintenanceBundle: MaintenanceBundle): Fragment {
            // Arguments are set before the fragment is returned, so they are in place before it is
            // attached.
            return MaintenanceFragment().apply {
                arguments = bundleOf(EXTRA_MAINTENANCE_BUNDLE to maintenanceBundle)
            }
        }
    }

    @Inject
    lateinit var store: Store

    internal val viewModel: MaintenanceViewModel by viewModels()

    /**
     * This is resolved lazily, the first time onStartSale runs, and requireParentFragment throws
     * if there is no parent fragment then. It uses the parent's store and factory, so it returns
     * the same instance HomeFragment holds.
     */
    private val homeViewModel: HomeViewModel? by lazy {
        if (requireParentFragment() is HomeFragment) {
            ViewModelProvider(
                requireParentFragment().viewModelStore,
                requireParentFragment().defaultViewModelProviderFactory
            ).get(HomeViewModel::class.java)
        } else {
            // With any other parent this is null, and menu tab switching silently does nothing.
            null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        doSafeBinding {
            super.onViewCreated(view, savedInstanceState)
            // The navigation listener is attached once here, and the state collection below only
            // swaps the icon.
            setUpToolbar()
            bindUiState()
        }
    }

    private fun bindUiState() {
        doSafeBinding {
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection stops on STOP and restarts on START, so the screen is redrawn from
                // the flow on each return to the foreground.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.uiState.collect {
                        // A null state leaves whatever was drawn before untouched.
                        if (it == null) return@collect

                        ivMaintenanceImage.loadImage(it.imgUrl) {
                            placeholder(R.drawable.uclfantasy_img_maintenance_pitch)
                            error(R.drawable.uclfantasy_img_maintenance_pitch)
                        }
                        tvTitle.text = it.title
                        tvSubTitle.text = it.desc
                        btnUpdate.text = it.btnText
                        btnUpdate.isVisible = it.showButton

                        tvTryOnWeb.text = it.tryOnWebBtnText
                        tvTryOnWeb.isVisible = it.showTryOnWebBtn

                        collapsingToolbar.title = it.toolbarTitle
                        Logger.i(it.toolbarTitle)

                        // Icon clickables
                        val icon = when (it.navigationButton) {
                            // The codes mirror setUpToolbar: 1 shows the hamburger that opens the
                            // menu, 2 shows the back arrow that goes back, and any other value
                            // clears the icon.
                            1 -> R.drawable.uclfantasy_ic_hamburger
                            2 -> R.drawable.uclfantasy_ic_back_arrow
                            else -> null
                        }
                        binding.toolbar.navigationIcon = icon?.let { requireContext().getContextCompactDrawable(it) }

                        // Bg
                        if (it.showToolbarBg) {
                            // With a background the appbar is expanded and can be scrolled.
                            // Without one it is collapsed and disabled, and the header becomes
                            // invisible but still takes up layout space.
                            appbar.setExpanded(true)
                            appbar.isEnabled = true
                            ivOvHeaderBackground.show()
                        } else {
                            appbar.setExpanded(false)
                            appbar.isEnabled = false
                            ivOvHeaderBackground.invisible()
                        }

                        // This local drawable is loaded through Coil on every emission, whether or
                        // not the header is shown.
                        val url = R.drawable.uclfantasy_bg_overview_header
                        ivOvHeaderBackground.context.imageLoader.enqueue(
                            ImageRequest.Builder(ivOvHeaderBackground.context)
                                .data(url)
                                .target(ivOvHeaderBackground)
                                .build()
                        )

                        setupMenuItems(it.menuItems)

                        // The lambda captures this emission's state, so a later emission replaces
                        // it. A null tryOnWebUrl makes the tap do nothing.
                        binding.tvTryOnWeb.setOnClickListener { _ ->
                            it.tryOnWebUrl?.let { url ->
                                fantasyNavigate(
                                    WebViewFragment.newRulePageInstance("", url),
                                    "RulesFragment"
                                )
                            }
                        }

                        binding.btnUpdate.setOnClickListener {
                            // The mode comes from the view model at click time, not from the
                            // state. "game" and "section" open the Play Store page for this app's
                            // own package, "coming_soon" closes GamingHub, and any other mode
                            // ignores the tap.
                            when (viewModel.mode) {
                                "game", "section" -> requireContext().applicationContext.packageName.let { packageName ->
                                    Logger.i("Package name:$packageName")
                                    requireContext().launchPlayStore(packageName)
                                }

                                "coming_soon" -> GamingHub.close()
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     *
     * [setUpToolbar] sets up the toolbar and its click listener.
     */
    private fun setUpToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            // Reading the current value keeps the action in step with the icon drawn from the
            // latest state. A null state or any other code does nothing.
            when (viewModel.uiState.value?.navigationButton) {
                2 -> requireActivity().onBackPressed()
                1 -> FantasyGamingHub.openMenu()
            }
        }
    }

    /**
     * [setupMenuItems] sets up the menu items in the toolbar.
     *
     * @param menuItems List of SpinnerItem<MenuItemEnum> - The menu items to be displayed.
     */
    private fun setupMenuItems(menuItems: List<SpinnerItem<MenuItemEnum>>) {
        doSafeBinding {
            // The button is hidden for an empty list, but setUpMenuItems is still called with that
            // list.
            imgBtnToolbarMenu.isGone = menuItems.isEmpty()
            imgBtnToolbarMenu.setUpMenuItems(
                list = menuItems,
                fragment = this@MaintenanceFragment,
                store = store,
                onStartSale = { homeViewModel?.setSelectTab(it) }
            )
        }
    }

    /**
     *
     * Called when resumed.
     */
    override fun onResume() {
        super.onResume()
        // No back handler is installed when the tag is one of these four tab names and
        // comingSoonMaintenance is not true; a null config counts as not true. For example, tag
        // "MyTeamFragment" with config null returns here, while the same tag with
        // comingSoonMaintenance true falls through.
        if (tag in listOf(
                "LeaguesFragment",
                "MyTeamFragment",
                "OverviewFragment",
                "HomeMatchesFragment"
            ) && store.config?.comingSoonMaintenance != true
        ) {
            return
        }

        // This runs on every resume and returns true, so it consumes the back press. Modes "game"
        // and "coming_soon" pop to "SplashFragment" with true, and every other mode gets a plain
        // pop.
        handleBackPress {
            if (viewModel.mode != "game" && viewModel.mode != "coming_soon") {
                fantasyPopup()
            } else {
                fantasyPopup("SplashFragment", true)
            }
            return@handleBackPress true
        }
    }

    override fun applyInset(inset: FantasyInset) {
        super.applyInset(inset)
        // The toolbar's margin is set to the top inset.
        binding.toolbar.updateMargin(inset.top)
    }

}
