package com.bradara.gaminghub.uclfantasy.framework.ui.potm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.core.FantasyGamingHubConstant
import com.bradara.gaminghub.uclfantasy.business.domain.potm.POTMPlayer
import com.bradara.gaminghub.uclfantasy.business.interactor.GetPOTMByMD
import com.bradara.gaminghub.uclfantasy.business.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** One match day chip of the POTM screen. */
data class POTMMatchDayChip(val mdId: Int, val label: String)

/**
 * The players of the match of one match day. The screen opens on the match day of its
 * "pt_cal_md_id" argument; its chips offer that match day and every one before it.
 */
@HiltViewModel
class POTMViewModel @Inject constructor(
    private val getPOTMByMD: GetPOTMByMD,
    val store: Store,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    var selectedMdId: Int = savedStateHandle.get<Int>("pt_cal_md_id") ?: 1
        private set

    var isAppBarExpanded: Boolean = true

    private val _chipMatchDays = MutableLiveData<List<POTMMatchDayChip>>(
        (1..selectedMdId).map { POTMMatchDayChip(it, store.getTranslation("ls_rd$it")) }
    )
    val chipMatchDays: LiveData<List<POTMMatchDayChip>> get() = _chipMatchDays

    private val _potmPlayerList = MutableLiveData<List<POTMPlayer>>()
    val potmPlayerList: LiveData<List<POTMPlayer>> get() = _potmPlayerList

    /** true after a failed load (the screen shows its retry view), false after a good one. */
    private val _potmPlayerListError = MutableLiveData<Boolean>()
    val potmPlayerListError: LiveData<Boolean> get() = _potmPlayerListError

    private var fetchJob: Job? = null

    /** Loads the players of [mdId], which becomes the selected match day; an older load is dropped. */
    fun fetchPOTMPlayers(mdId: Int) {
        selectedMdId = mdId
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            val result = getPOTMByMD(
                store.config?.TOURID?.toString().orEmpty(),
                mdId,
                FantasyGamingHubConstant.getLanguageCode()
            )
            if (result is Resource.Success) {
                _potmPlayerList.value = result.data.orEmpty()
                _potmPlayerListError.value = false
            } else {
                _potmPlayerListError.value = true
            }
        }
    }

    fun refreshPOTM() {
        fetchPOTMPlayers(selectedMdId)
    }
}
