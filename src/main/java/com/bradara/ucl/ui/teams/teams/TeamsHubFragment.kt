/*
 * Shows a teams hub screen made of a Compose headline, an app bar background, a tab strip and a
 * view pager with one page per gender. Search text and focus from the SearchView are written into
 * an activity-scoped TeamsViewModel rather than handled here. The pager adapter is built on first
 * request and reused afterwards. onCreateView must run first, since it sets the binding and theme
 * that onViewCreated reads. onResume attaches a page listener that sends a screen-tracking event
 * whenever a page is selected.
 */
package com.bradara.ucl.ui.teams.teams

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.SearchView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager

import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.ui.view.CropDrawable
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.ucl.databinding.FragmentTeamsHubBinding
import com.bradara.ucl.ui.teams.TeamsPagerAdapter
import com.bradara.ucl.ui.teams.TeamsViewPagerPageItems
import com.bradara.uel.R

import com.bradara.android.core.ui.base.BaseTabbedWithPagerFragment
import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(BaseTabbedWithPagerFragment::class)
class TeamsHubFragment : Hilt_TeamsHubFragment(), SearchView.OnQueryTextListener,
    View.OnFocusChangeListener {

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentTeamsHubBinding
    private lateinit var viewPagerAdapter: TeamsPagerAdapter

    @Inject
    lateinit var coreResources: UefaUiResourcesProvider<CoreUiResources>

    @Inject
    lateinit var themeProvider: ThemeProvider
    /**
     * Read once from themeProvider in onCreateView and reused for the header text and tab colours.
     */
    private lateinit var theme: Theme

    /**
     * Scoped to the host activity, so the search state outlives this fragment's view.
     */
    private val teamsViewModel: TeamsViewModel by activityViewModels()

    override fun getViewPagerAdapter(): TeamsPagerAdapter {
        // Built lazily so the base class and onViewCreated share one instance;
        // childFragmentManager makes the page fragments children of this fragment.
        if (!::viewPagerAdapter.isInitialized){
            // Each page fragment is created per gender with its bottom navigation turned off.
            viewPagerAdapter = TeamsPagerAdapter(
                childFragmentManager,
                TeamsViewPagerPageItems(requireContext(), CoreContent.Type.CLUBS) { gender ->
                    TeamsFragmentBuilder(gender).hasBottomNavigation(false).build()
                }
            )
        }

            return viewPagerAdapter
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Only the search view's focus is forwarded; focus changes from any other view are
        // ignored.
        when(v){
            binding.searchview -> {
                teamsViewModel.searchFocused.value = hasFocus
            }
        }
    }

    /**
     * Returning false lets SearchView run its default submit handling.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Runs on every text change, including clearing, so the view model always holds the
        // current text, which may be null.
        teamsViewModel.searchQuery.value = newText
        return true
    }

    private val trackingListener: ViewPager.SimpleOnPageChangeListener =
        object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Positions at or beyond the adapter's page count send no tracking event.
                if (viewPagerAdapter.count > position) {
                    val utmParameters = GlobalTrackerHelper.utmParameters

                    trackScreenWithConfig(
                        application = requireActivity().application, trackingScreen = ScreenTrackingDefinition(
                            pageType = "hub",
                            innerPageSubType = "teams",
                            contentSection2 = "teams",
                            screenContentType = CoreContent.Type.CLUBS,
                            competition = CompetitionHelper.getCurrentCompetition(),
                            screenNameSuffix = "teams/" + if (position == 0) Gender.MALE.trackingName() else Gender.FEMALE.trackingName()
                        )
                    )
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        theme = themeProvider.theme
        // Inflated without attaching to the container, because the fragment manager attaches the
        // returned root.
        return inflater.inflate(R.layout.fragment_teams_hub, container, false).let {
            FragmentTeamsHubBinding.bind(it).also {
                binding = it
            }
        }.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.headerTextComposeContainer.setContent {
            ProvideUefaTheme(theme) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = getString(R.string.core_lib_menu_only_clubs),
                        modifier = Modifier.padding(start = UefaTheme.sizes.spacing.horizontal, end = UefaTheme.sizes.spacing.horizontal),
                        color = UefaTheme.colors.text.primary,
                        style = UefaTheme.typography.headline
                    )
                }
            }
        }

        // Setting background
        (coreResources.getDefaultResources() as CoreUiResources).let {
            // If the background resource resolves to null, the app bar keeps its existing
            // background; otherwise the drawable is wrapped in CropDrawable.
            ContextCompat.getDrawable(binding.appBarLayout.context, it.clubsBackgroundId())?.let { drawable ->
                binding.appBarLayout.background =
                    CropDrawable(
                        drawable
                    )
            }
        }

        // Theme colours for the tabs
        if (getViewPagerAdapter().count > 1) {
            // Tab colours and visibility change only when there are at least two pages; with one
            // page the tab layout keeps the visibility set in the layout.
            val unselectedTabColor = theme.colors.text.secondary.toArgb()
            val selectedTabColor = theme.colors.brand.accent.toArgb()
            binding.tabLayout.setSelectedTabIndicatorColor(selectedTabColor)
            binding.tabLayout.setTabTextColors(unselectedTabColor, selectedTabColor)
            binding.tabLayout.visibility = View.VISIBLE
        }

        // If the close button is not found, neither the close handler nor the query and focus
        // listeners are registered.
        val searchCloseBtn = binding.searchview.findViewById<ImageView>(R.id.search_close_btn)
        if (searchCloseBtn != null) {
            // Clears the query and drops the focus from the search field
            searchCloseBtn.setOnClickListener {
                // Setting an empty query without submitting fires onQueryTextChange, so the view
                // model's query becomes empty as well.
                binding.searchview.setQuery("", false)
                binding.searchview.clearFocus()
                searchCloseBtn.clearFocus()
            }
            binding.searchview.setOnQueryTextListener(this)
            binding.searchview.setOnQueryTextFocusChangeListener(this)
        }
    }

    companion object {
        const val INITIAL_PAGE = 0
    }

    override fun onResume() {
        super.onResume()
        // Removing the listener before adding it again keeps repeated onResume calls from
        // registering it twice, which would send duplicate tracking events.
        binding.viewPager.removeOnPageChangeListener(trackingListener)
        binding.viewPager.addOnPageChangeListener(trackingListener)
    }

}
