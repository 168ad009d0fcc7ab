package com.bradara.gaminghub.uclfantasy.framework.ui.stats

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.core.FantasyGamingHubConstant
import com.bradara.gaminghub.uclfantasy.business.data.repository.FeedRepository
import com.bradara.gaminghub.uclfantasy.business.domain.stats.SeasonStats
import com.bradara.gaminghub.uclfantasy.business.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The season statistics of the stats screen: one card per category, of which the selected one is
 * shown in full. The categories are offered in the feed's order; the first is selected at first.
 */
@HiltViewModel
class StatsViewModel @Inject constructor(
    private val feedRepository: FeedRepository,
    private val store: Store
) : ViewModel() {

    private var seasonStats: List<SeasonStats> = emptyList()

    private val _categories = MutableLiveData<List<CategoryDD>>()
    val categories: LiveData<List<CategoryDD>> get() = _categories

    private val _selectedStats = MutableLiveData<SeasonStats?>()
    val selectedStats: LiveData<SeasonStats?> get() = _selectedStats

    /** true after a failed load (the screen offers a retry), false after a good one. */
    private val _statsError = MutableLiveData<Boolean>()
    val statsError: LiveData<Boolean> get() = _statsError

    init {
        fetchStats()
    }

    fun fetchStats() {
        viewModelScope.launch {
            val result = feedRepository.getSeasonStats(
                store.config?.TOURID?.toString().orEmpty(),
                FantasyGamingHubConstant.getLanguageCode()
            )
            if (result !is Resource.Success) {
                _statsError.value = true
                return@launch
            }
            seasonStats = result.data.orEmpty()
            _statsError.value = false
            _categories.value = seasonStats.mapIndexed { index, stats ->
                CategoryDD(index, stats.cardNameTransText ?: "-", stats.categoryid ?: 0, stats.cardName.orEmpty())
            }
            _selectedStats.value = seasonStats.firstOrNull()
        }
    }

    fun selectCategory(category: CategoryDD) {
        _selectedStats.value = seasonStats.getOrNull(category.id)
    }
}
