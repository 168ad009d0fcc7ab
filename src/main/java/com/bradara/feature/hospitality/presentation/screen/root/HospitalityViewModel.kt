/*
 * Picks the screen the hospitality flow opens on and publishes it as a string event. Dagger
 * assisted injection supplies the optional pass id through Factory, and the repository comes from
 * the graph. In init, a coroutine in viewModelScope reads the local user data once. It emits
 * "Home" when that data has a pass type, and "PassType" otherwise, including when no user data
 * exists.
 */
package com.bradara.feature.hospitality.presentation.screen.root

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.feature.hospitality.data.repository.HospitalityRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow

class HospitalityViewModel @AssistedInject constructor(
    @Assisted private val passId: String?,
    private val repository: HospitalityRepository
) : ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(
            passId: String?
        ): HospitalityViewModel
    }

    /**
     * Emits the screen the hospitality flow should start on.
     */
    private val mutableEvents =
        MutableSharedFlow<String>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * A replay of one keeps the chosen screen for collectors that subscribe after init has
     * emitted.
     */
    val events: SharedFlow<String> = mutableEvents

    init {
        viewModelScope.launch {
            // fetchPass is called only when a pass id was given, before user data is read.
            passId?.let {
                repository.localDataSource.fetchPass()
            }
            repository.localDataSource.getUserData().first()?.let {
                if (it.hasPassType()) {
                    mutableEvents.emit("Home")
                } else {
                    mutableEvents.emit("PassType")
                }
            } ?: run {
                mutableEvents.emit("PassType")
            }
        }
    }
}
