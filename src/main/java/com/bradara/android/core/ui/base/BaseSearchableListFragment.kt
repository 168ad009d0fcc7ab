/*
 * Adds a SearchView to the refreshable list. Every loading start, a pull included, clears the
 * query, and the pull is disabled while the view this fragment listens to holds focus. The
 * keyboard is also hidden on pause.
 */
package com.bradara.android.core.ui.base

import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.SearchView
import com.bradara.android.core.helper.UiHelper

abstract class BaseSearchableListFragment : BaseRefreshableListFragment(),
    SearchView.OnQueryTextListener,
    View.OnFocusChangeListener
    {
    protected abstract fun getSearchView(): SearchView?

    fun clearSearchQuery() {
        val searchView = getSearchView()
        // Only a non-empty query is reset, and it is set with submit false.
        if (searchView != null && !TextUtils.isEmpty(searchView.getQuery())) {
            searchView.setQuery("", false)
        }
    }

    // Called on each tap on the search view (ClickDispatcher); subclasses react to it.
    open fun onSearchViewClicked() {
    }

    override fun onLoadingStarted() {
        clearSearchQuery()
    }

    // A submit returns false, which leaves it to the SearchView's default handling, and subclasses
    // cannot change this.
    final override fun onQueryTextSubmit(query: String): Boolean {
        return false
    }

    final override fun onFocusChange(v: View?, hasFocus: Boolean) {
        swipeRefreshLayout?.isEnabled = !hasFocus
    }

    override fun onPause() {
        super.onPause()
        UiHelper.hideKeyboard(this.recyclerView)
    }
}
