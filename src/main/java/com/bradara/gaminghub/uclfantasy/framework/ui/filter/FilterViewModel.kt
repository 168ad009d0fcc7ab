package com.bradara.gaminghub.uclfantasy.framework.ui.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.domain.Team
import com.bradara.gaminghub.uclfantasy.business.domain.constraint.NewPriceFilter
import com.bradara.gaminghub.uclfantasy.business.interactor.GetTeams
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * What the player filter sheets share: the applied filter, the clubs to pick from and the price
 * range of the players.
 */
@HiltViewModel
class FilterViewModel @Inject constructor(
    val filterManager: FilterManager,
    getTeams: GetTeams,
    private val store: Store
) : ViewModel() {

    /** The clubs of the tour; null until they are read. */
    private val _allTeams = MutableLiveData<List<Team>?>()
    val allTeams: LiveData<List<Team>?> get() = _allTeams

    /** The price range from the game's constraints; 0 to 0 while none are stored. */
    val newPrice: NewPriceFilter
        get() = store.constraints?.newPriceFilter ?: NewPriceFilter(0f, 0f)

    init {
        getTeams()
            .onEach { resource -> resource.data?.let { _allTeams.value = it } }
            .launchIn(viewModelScope)
    }
}
