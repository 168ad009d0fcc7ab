/*
 * Shows the recent searches and opens a place's detail when one is tapped. onCreateView keeps the
 * binding, initObservers puts each new list into a fresh adapter, and loadData has the view model
 * read the saved slots. A tap hides the keyboard, opens the detail as if it came from a search
 * result, and shows the main bottom sheet.
 */
package com.bradara.feature.map.presentation.views.search.recent

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.themeForCompetition
import com.bradara.feature.map.databinding.RecentSearchFragmentBinding
import com.bradara.feature.map.presentation.extensions.hideKeyboard
import com.bradara.feature.map.presentation.views.bases.BaseFragment
import com.bradara.feature.map.presentation.views.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The last places picked from a search, shown while the search field is empty; picking one opens
 * its detail as a search result does.
 */
@AndroidEntryPoint(BaseFragment::class)
class RecentSearchFragment : Hilt_RecentSearchFragment(),
    RecentSearchAdapter.OnRecentSearchListener {

    /**
     * Injected by Hilt; createTheme uses it to build the theme for the competition.
     */
    @Inject
    lateinit var themeProvider: ThemeProvider

    override val viewModel by viewModels<RecentSearchViewModel>()

    /**
     * Set in onCreateView. The observer reaches it through ?., so a list that arrives while the
     * binding is null is dropped.
     */
    var binding: RecentSearchFragmentBinding? = null

    override fun createViewModel() = viewModel

    override fun createTheme(competitionId: String): Theme =
        themeForCompetition(themeProvider, competitionId, null, null)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = RecentSearchFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun initObservers() {
        // Each list creates a whole new adapter rather than updating the rows of the current one.
        viewModel.recentSearches.observe(this) { searches ->
            binding?.recycler?.adapter = RecentSearchAdapter(searches, this, theme)
        }
    }

    override fun loadData() {
        // The file name has to match the one the search result screen writes its slots to.
        viewModel.loadRecentSearches(
            requireContext().getSharedPreferences("recentsearchpref", Context.MODE_PRIVATE)
        )
    }

    override fun onRecentSearchClick(name: String, placeId: String) {
        activity?.let { hideKeyboard(it) }
        // If there is no main bottom sheet, both this call and showSheet below are skipped, while
        // the detail still opens.
        viewModel.getMainBottomSheet()?.isInitialized = true
        Navigation.showDetail(
            activity = requireActivity(),
            placeId = placeId,
            parameters = initialParameters,
            isFromSearchResult = true
        )
        // The sheet is shown after the detail has been pushed.
        viewModel.getMainBottomSheet()?.showSheet()
    }

    companion object {}
}
