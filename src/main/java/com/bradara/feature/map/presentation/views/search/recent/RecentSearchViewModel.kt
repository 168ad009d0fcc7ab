package com.bradara.feature.map.presentation.views.search.recent

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import com.bradara.feature.map.presentation.views.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RecentSearchViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Name and place id of each recent search, the latest first.
     */
    val recentSearches = MutableLiveData<List<Pair<String, String>>>()

    /**
     * Reads the three slots the search result screen keeps in "recentsearchpref" (1 is the
     * latest). Slots without a name or a place id are left out.
     */
    fun loadRecentSearches(preferences: SharedPreferences) {
        val searches = (1..3).mapNotNull { slot ->
            val name = preferences.getString("recentsearchname$slot", null)
            val placeId = preferences.getString("recentsearchplaceid$slot", null)
            if (name != null && placeId != null) name to placeId else null
        }
        recentSearches.value = searches
    }
}
