/*
 * Shows a team's matches in a refreshable list. loadData asks the view model for the team's
 * matches, and the observer on uiState puts a successful result into the adapter and reports
 * completion or failure to the base class. Arguments are injected in onCreate, so teamId and
 * competitionId are set before onViewCreated and loadData read them.
 */
package com.bradara.android.core.ui.club

import com.bradara.android.core.ui.base.BaseRefreshableListFragment
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.api.RequestHelper
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.ui.adapter.ClubMatchesFragmentAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseRefreshableListFragment::class)
@FragmentWithArgs
class ClubMatchesFragment : Hilt_ClubMatchesFragment() {

    @Arg(required = true)
    lateinit var teamId: String

    @Arg(required = true)
    lateinit var competitionId: String

    @Inject
    lateinit var competitionThemeFactory: CompetitionTheme.Factory

    @Inject
    lateinit var settingsHelper: SettingsHelperV2

    private val viewModel: ClubMatchesFragmentViewModel by viewModels()

    private lateinit var adapter: ClubMatchesFragmentAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ClubMatchesFragmentBuilder.injectArguments(this)
        showToolbar = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter outlives a destroyed view, so it is built only once and is reused with its
        // loaded items when the view is created again.
        if (!::adapter.isInitialized) {
            val competitionTheme = competitionThemeFactory.create(competitionId)
            adapter = ClubMatchesFragmentAdapter(competitionThemeFactory, competitionTheme, settingsHelper)
        }

        adapter.setLayoutManager(recyclerViewLayoutManager)

        recyclerView?.adapter = adapter

        // Observing with viewLifecycleOwner ends this subscription along with the view, so a
        // recreated view does not add a second observer.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                ClubMatchesFragmentState.Error -> onLoadingFailed()
                is ClubMatchesFragmentState.Success -> {
                    // An empty list leaves the previous items and the scroll position as they
                    // were, but loading is still marked complete.
                    if (state.matches.isNotEmpty()) {
                        adapter.setMatchItemList(state.matches)
                        recyclerView?.scrollToPosition(adapter.getNearestMatchPosition())
                    }
                    onLoadingCompleted()
                }
                ClubMatchesFragmentState.Loading -> {
                    // no-op
                }
            }
        }

        loadInitialData()
    }

    override fun loadData(cacheControl: RequestHelper.CacheControl) {
        // Skips the request when teamId is empty or the fragment is not attached to an activity.
        if (!TextUtils.isEmpty(teamId) && activity != null) {
            viewModel.getMatchesForTeam(teamId)
        }
    }
}
