/*
 * Shows search results for a text passed in the fragment arguments. It asks the view model for
 * results using the inherited language and the device locale's country, then fills a recycler
 * adapter when the result LiveData emits. The adapter is built once, on the first emission, and
 * reused for every later list. Selecting an item hides the keyboard, marks the main bottom sheet
 * view model initialized, opens the detail screen, shows that sheet and shifts the three stored
 * recent searches.
 */
package com.bradara.feature.map.presentation.views.search

import com.bradara.feature.map.presentation.views.bases.BaseFragment
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.themeForCompetition
import com.bradara.feature.map.databinding.SearchResultFragmentBinding
import com.bradara.feature.map.presentation.extensions.hideKeyboard
import com.bradara.feature.map.presentation.views.navigation.Navigation
import com.bradara.uel.R
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
class SearchResultFragment : Hilt_SearchResultFragment(),
    SearchResultAdapter.OnSearchItemListener {

    @Inject
    lateinit var themeProvider: ThemeProvider

    override val viewModel by viewModels<SearchResultViewModel>()

    override fun createViewModel() = viewModel

    /**
     * Set in onCreateView; while it is null the result observer ignores emissions.
     */
    var binding: SearchResultFragmentBinding? = null
    /**
     * Stays null until the first search result arrives, so the theme is read only once.
     */
    private var adapter: SearchResultAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.search_result_fragment, container, false)
        binding = SearchResultFragmentBinding.bind(view)
        return view
    }

    override fun initViews() {
        // A missing argument becomes an empty string, and the search is still requested.
        val searchText = arguments?.getString("search_text") ?: ""

        loadSearchResults(searchText)

        // Any scroll state change, including returning to idle, dismisses the keyboard.
        binding?.recycler?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                activity?.let { hideKeyboard(it) }
            }
        })
    }

    fun loadSearchResults(searchText: String) {
        viewModel.getSearchResult(
            searchText,
            language,
            Locale.getDefault().country
        )
    }

    override fun initObservers() {
        viewModel.searchResult.observe(this) {
            val binding = binding ?: return@observe
            val adapter = adapter
            if (adapter != null) {
                adapter.searchItems = it
                adapter.notifyDataSetChanged()
                // Reattaches the existing adapter when the recycler holds a different one or none,
                // for example after a new binding was inflated.
                if (binding.recycler.adapter !== adapter) binding.recycler.adapter = adapter
            } else {
                val theme = theme
                // The theme is captured here and kept for the adapter's lifetime; later emissions
                // only replace its items.
                this.adapter = SearchResultAdapter(it, this, theme)
                binding.recycler.adapter = this.adapter
            }

        }
    }

    override fun createTheme(competitionId: String): Theme =
        themeForCompetition(themeProvider, competitionId, null, null)

    override fun onSearchItemSelected(name: String, placeId: String) {
        // Close keyboard
        activity?.let { hideKeyboard(it) }

        // When no main bottom sheet view model exists, the flag step is skipped but navigation
        // still happens.
        val genericBottomSheetVM = viewModel.getMainBottomSheet()
        if (genericBottomSheetVM != null) {
            genericBottomSheetVM.isInitialized = true
        }

        // Display detail screens
        Navigation.showDetail(
            activity = requireActivity(),
            placeId = placeId,
            parameters = initialParameters,
            isFromSearchResult = true
        )

        // Fetched again after navigation, and the sheet is shown only if one is present.
        val findBottomSheet = viewModel.getMainBottomSheet()

        findBottomSheet?.showSheet()

        // Persists last three recent searches
        context?.let {
            val sharedPreferences: SharedPreferences =
                it.getSharedPreferences("recentsearchpref", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            // The cast throws ClassCastException if the context is not a Hilt
            // FragmentContextWrapper.
            val contextWrapper = it as ViewComponentManager.FragmentContextWrapper

            // Every read sees the old values because the editor is applied only at the end. With
            // names A in slot 1, B in slot 2 and C in slot 3, selecting D stores D, A, B, and C is
            // dropped. An empty slot copies as null, which removes the key.
            editor.putString(
                "recentsearchname3",
                contextWrapper.getSharedPreferences(
                    "recentsearchpref",
                    Context.MODE_PRIVATE
                )?.getString(
                    "recentsearchname2",
                    null
                )
            )
            val recentSearchName2 = contextWrapper.getSharedPreferences(
                "recentsearchpref",
                Context.MODE_PRIVATE
            )?.getString(
                "recentsearchname1",
                null
            )
            editor.putString(
                "recentsearchname2",
                recentSearchName2
            )
            editor.putString("recentsearchname1", name)
            // Place ids shift in the same way as the names, so each slot pairs one name with its
            // place id.
            editor.putString(
                "recentsearchplaceid3",
                contextWrapper.getSharedPreferences(
                    "recentsearchpref",
                    Context.MODE_PRIVATE
                )?.getString(
                    "recentsearchplaceid2",
                    null
                )
            )
            val recentSearchPlaceId2 = contextWrapper.getSharedPreferences(
                "recentsearchpref",
                Context.MODE_PRIVATE
            )?.getString(
                "recentsearchplaceid1",
                null
            )
            editor.putString(
                "recentsearchplaceid2",
                recentSearchPlaceId2
            )
            editor.putString("recentsearchplaceid1", placeId)
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, without reporting failures.
            editor.apply()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
