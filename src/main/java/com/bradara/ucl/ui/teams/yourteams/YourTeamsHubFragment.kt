/*
 * Builds the your-teams hub from the FAVOURITE_FOLLOWED settings content. onCreate picks the theme
 * and UI resources for that content's phase and sets the starting mode. onViewCreated then fills
 * the header, the gender pager and its tabs before drawing the mode toggle. The read/edit mode is
 * held in the activity-scoped view model, and both the toggle's label and updateContent read it
 * from there. theme must be assigned in onCreate before onViewCreated styles the tabs and toggle
 * with it. Once the binding is cleared, renderModeToggle returns early and updateContent falls
 * back to the first position with an empty gender.
 */
package com.bradara.ucl.ui.teams.yourteams

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.viewpager.widget.ViewPager
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.ui.base.BaseFragment
import com.bradara.android.core.util.NavHelper
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.YourTeamsOpener
import com.bradara.feature.core.navigation.YourTeamsUsage
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.panenka.compose.themeForPhase
import com.bradara.ucl.databinding.FragmentYourTeamsHubBinding
import com.bradara.ucl.ui.teams.TeamsPagerAdapter
import com.bradara.ucl.ui.teams.TeamsViewPagerPageItems
import com.bradara.uel.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The your-teams hub: a header, one page of favourite and followed clubs per gender, and a toggle
 * between reading and editing. The mode lives in the activity-scoped YourTeamsViewModel, so every
 * page follows it.
 */
@FragmentWithArgs
@AndroidEntryPoint(BaseFragment::class)
class YourTeamsHubFragment : Hilt_YourTeamsHubFragment() {

    /**
     * Kept in viewModel.mode rather than in this fragment, so the pages and a recreated hub see
     * the same value.
     */
    enum class Mode {
        READ, EDIT
    }

    /**
     * Required argument. PROFILE makes the hub start in EDIT mode, and the value is also passed to
     * every screen-tracking call.
     */
    @Arg(bundler = ParcelerArgsBundler::class)
    lateinit var usage: YourTeamsUsage

    @Arg(required = false)
    @JvmField
    var hideProfileIcon: Boolean = false

    @Inject lateinit var yourTeamsOpener: YourTeamsOpener
    /**
     * Source of the FAVOURITE_FOLLOWED content whose allowedTheme selects the phase theme and
     * resources.
     */
    @Inject lateinit var settingsHelper: SettingsHelperV2
    @Inject lateinit var themeProvider: ThemeProvider
    @Inject lateinit var uiResourceProvider: UefaUiResourcesProvider<CoreUiResources>

    /**
     * Assigned in onCreate. Reading it earlier throws, so the view code relies on onCreate having
     * run.
     */
    lateinit var theme: Theme
    lateinit var uiResources: CoreUiResources

    // Activity-scoped, shared with the gender pages
    val viewModel: YourTeamsViewModel by ViewModelLazy(
        YourTeamsViewModel::class,
        ActivityStoreProvider(this),
        ActivityFactoryProvider(this),
        ActivityExtrasProvider(this),
    )

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentYourTeamsHubBinding? = null
    private var pagerAdapter: TeamsPagerAdapter? = null

    /**
     * Re-runs updateContent on every page switch, so tracking carries the newly shown page's
     * gender. It is attached only while the fragment is resumed.
     */
    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            updateContent()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without FAVOURITE_FOLLOWED content the slug is null, and both the theme and resource
        // lookups receive null.
        val phaseSlug = settingsHelper.getContent(CoreContent.Type.FAVOURITE_FOLLOWED, null)?.allowedTheme
        theme = themeProvider.themeForPhase(phaseSlug)
        uiResources = uiResourceProvider.getPhaseResources(phaseSlug, null, null) as CoreUiResources
        // The profile opens straight into editing; the your-teams tab opens read-only.
        if (savedInstanceState == null) {
            // Runs only on a first start. After recreation, the activity-scoped view model still
            // holds the mode the user last chose, and this line would overwrite it.
            viewModel.mode.value = if (usage == YourTeamsUsage.PROFILE) Mode.EDIT else Mode.READ
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentYourTeamsHubBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return

        applyTheme(theme)

        binding.headerComposeView.setContent {
            HeaderComposeViewContent(this)()
        }

        // The factory's result is cast to Fragment so its arguments Bundle can be created when
        // missing and extended before the adapter hands the page out.
        val pageFactory = PagerItemFactory(this)
        val adapter = TeamsPagerAdapter(
            childFragmentManager,
            TeamsViewPagerPageItems(requireContext(), CoreContent.Type.FAVOURITE_FOLLOWED) { gender ->
                (pageFactory(gender) as Fragment).also { page ->
                    // Pages live inside this hub and have no bottom navigation of their own.
                    (page.arguments ?: Bundle().also { page.arguments = it }).putBoolean("hasBottomNavigation", false)
                }
            }
        )
        pagerAdapter = adapter
        binding.viewPager.adapter = adapter
        // Tabs are created from the adapter's pages. They are made visible and recoloured only
        // with more than one page; for example, a single gender leaves the tab layout as the
        // layout file set it.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        if (adapter.count > 1) {
            val unselectedTabColor = theme.colors.text.secondary.toArgb()
            val selectedTabColor = theme.colors.brand.accent.toArgb()
            binding.tabLayout.setSelectedTabIndicatorColor(selectedTabColor)
            binding.tabLayout.setTabTextColors(unselectedTabColor, selectedTabColor)
            binding.tabLayout.visibility = View.VISIBLE
        }

        // Drawn after the pager, so the label matches the mode chosen in onCreate.
        renderModeToggle()
    }

    override fun onResume() {
        super.onResume()
        // Added here and removed in onPause, so a page switch while paused sends no tracking. The
        // direct updateContent call covers the page shown at resume.
        binding?.viewPager?.addOnPageChangeListener(pageChangeListener)
        updateContent()
    }

    override fun onPause() {
        super.onPause()
        binding?.viewPager?.removeOnPageChangeListener(pageChangeListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the adapter together with the binding keeps updateContent from reading the
        // pages of a destroyed view.
        binding = null
        pagerAdapter = null
    }

    /**
     * Shows "Edit" in read mode and "Done" in edit mode; a tap switches to the other mode.
     */
    fun renderModeToggle() {
        val modeToggle = binding?.modeToggle ?: return
        val editing = viewModel.isEditMode()
        modeToggle.text = getString(if (editing) R.string.your_teams_done else R.string.your_teams_edit)
        modeToggle.setTextColor(theme.colors.brand.accent.toArgb())
        modeToggle.setOnClickListener(ModeToggleClickListener(this, if (editing) 1 else 0))
    }

    /**
     * The pages redraw from the view model's mode; here the bottom navigation follows the mode
     * (hidden while editing) and the shown page is tracked.
     */
    fun updateContent() {
        // Bottom navigation is changed only when hasBottomNavigation() is true. If
        // NavHelper.mainNav is null, nothing changes.
        if (hasBottomNavigation()) {
            val mainNav = NavHelper.mainNav
            if (viewModel.isEditMode()) mainNav?.hideBottomNavigation() else mainNav?.showBottomNavigation()
        }
        val position = binding?.viewPager?.currentItem ?: 0
        // Falls back to an empty gender when there is no adapter or the position is past its end.
        // For example, with 2 pages, position 2 tracks "".
        val gender = pagerAdapter?.takeIf { it.count > position }?.getGenderTrackingName(position) ?: ""
        // Tracks the screen on every call, with the mode read from the view model at that moment.
        YourTeamsTrackHelper.trackScreen(requireActivity().application, viewModel.mode.value, usage, gender)
    }
}
