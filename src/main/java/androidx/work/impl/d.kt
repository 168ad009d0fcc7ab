package androidx.work.impl

import com.bradara.feature.map.presentation.views.map.MainMapFragment
import com.bradara.feature.map.presentation.views.navigation.Navigation

/**
 * The map screen's deep link, run once the map has settled (an own helper of the map feature,
 * under the name its caller uses): a place opens its detail, else a search text opens the search
 * results, else a category list narrows the map to those categories. Nothing runs once the map
 * has left its activity.
 */
class d(
    private val poi: String?,
    private val fragment: MainMapFragment,
    private val search: String?,
    private val categories: List<*>?
) : Runnable {
    override fun run() {
        val activity = fragment.activity ?: return
        when {
            poi != null -> Navigation.showDetail(
                activity = activity,
                placeId = poi,
                parameters = fragment.initialParameters,
                deepLinkMode = true
            )
            search != null -> Navigation.showSearchResults(activity, search, fragment.initialParameters)
            categories != null -> fragment.filterByCategory(categories.filterIsInstance<String>())
        }
    }
}
