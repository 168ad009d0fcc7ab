/*
 * Routes the map feature's screens by packing inputs into argument bundles and swapping fragments
 * through the activity's support fragment manager. Each show method builds a fresh fragment,
 * attaches its bundle and passes it to replaceFragment, which replaces whatever sits in the target
 * container in a single committed transaction. Featured categories, recent search and search
 * results share the content container, while the detail screen goes into the bottom-sheet
 * container. Only the featured-categories screen is shown without a back stack entry.
 */
package com.bradara.feature.map.presentation.views.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.bradara.feature.map.presentation.InitialParameters
import com.bradara.feature.map.presentation.views.bases.BaseFragment
import com.bradara.feature.map.presentation.views.detail.DetailFragment
import com.bradara.feature.map.presentation.views.featuredplaces.featuredplaces.FeaturedPlacesCategoriesFragment
import com.bradara.feature.map.presentation.views.search.SearchResultFragment
import com.bradara.feature.map.presentation.views.search.recent.RecentSearchFragment
import com.bradara.uel.R

object Navigation {
    fun showFeaturedPlacesCategories(
        activity: FragmentActivity,
        parameters: InitialParameters?,
    ) {
        with(activity.supportFragmentManager) {
            // Bundle keys are plain strings, so the receiving fragment has to read exactly the
            // same name.
            val bundle = bundleOf("initialParameters" to parameters)
            val fragment = FeaturedPlacesCategoriesFragment()
            fragment.arguments = bundle
            // Kept off the back stack, so pressing Back does not undo this replacement.
            replaceFragment(this, R.id.content, fragment, false)
        }
    }

    fun showDetail(
        activity: FragmentActivity,
        placeId: String?,
        parameters: InitialParameters?,
        zoomLevel: Float = 18f,
        isFeaturedPlace: Boolean = false,
        isFromSearchResult: Boolean = false,
        deepLinkMode: Boolean = false,
    ) {
        with(activity.supportFragmentManager) {
            // An already shown detail sheet is replaced rather than stacked
            if (fragments.isNotEmpty()) {
                // The fragments list is ordered by addition, so the last entry is the most
                // recently added fragment.
                val lastRegisteredFragment = fragments.last()
                if (lastRegisteredFragment is DetailFragment) {
                    // popBackStack is queued rather than run at once, and it runs before the
                    // replace committed below because both go through the manager's pending queue.
                    popBackStack()
                }
            }
            val bundle = bundleOf(
                "place_id" to (placeId ?: ""),
                "zoomlevel" to zoomLevel,
                "initialParameters" to parameters,
                "isFeaturedPlace" to isFeaturedPlace,
                "isSearchResult" to isFromSearchResult,
                "deepLinkMode" to deepLinkMode,
            )
            val fragment = DetailFragment()
            fragment.arguments = bundle
            // Added to the back stack, so Back removes the detail sheet and restores the previous
            // contents of the bottom-sheet container.
            replaceFragment(this, R.id.main_bottom_sheet_fragment, fragment, true)
        }
    }

    fun showRecentSearch(
        activity: FragmentActivity,
        parameters: InitialParameters?,
    ) {
        with(activity.supportFragmentManager) {
            val bundle = bundleOf("initialParameters" to parameters)
            val fragment = RecentSearchFragment()
            fragment.arguments = bundle
            replaceFragment(this, R.id.content, fragment, true)
        }
    }

    fun showSearchResults(
        activity: FragmentActivity,
        writtenText: String,
        parameters: InitialParameters?,
    ) {
        with(activity.supportFragmentManager) {
            val bundle = bundleOf(
                "search_text" to writtenText,
                "initialParameters" to parameters,
            )
            val fragment = SearchResultFragment()
            fragment.arguments = bundle
            replaceFragment(this, R.id.content, fragment, true)
        }
    }

    /**
     * Shared by all show methods; with addToBackstack true, Back reverses the replace, and with
     * false the previous fragment is simply removed.
     */
    fun replaceFragment(
        fragmentManager: FragmentManager,
        layoutResource: Int,
        fragmentToReplace: BaseFragment,
        addToBackstack: Boolean,
    ) {
        fragmentManager.beginTransaction().apply {
            if (addToBackstack) {
                // Recorded without a name, so it can only be popped by position, not by name.
                addToBackStack(null)
            }
            replace(layoutResource, fragmentToReplace, null)
        }.commit()
    }
}
