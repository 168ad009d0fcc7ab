/*
 * Clears a ConsentListFragment's search query on request and reapplies its filter.
 */
package app.audio.observers

import androidx.appcompat.widget.SearchView
import sdk.core.ui.screens.search.fragment.ConsentListFragment
import sdk.core.ui.screens.search.fragment.SearchContract

class SearchClearListener (val listFragment: ConsentListFragment): SearchContract.ClearListener, SearchView.OnCloseListener {

    override fun clearQuery() {
    val viewModel = listFragment.viewModel
    // The query is cleared before applySearchFilter, so the filter runs against the reset query.
    viewModel.searchQuery = ""
    viewModel.applySearchFilter()
    }

    // Returning false leaves closing to the search view's default handling.
    override fun onClose(): Boolean = false
}
