package com.bradara.ucl.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Watches whether Google Tag Manager loaded a container. gtmInitialisationFlow emits true while
 * the last GoogleTagManager log line said that no container was loaded.
 */
@HiltViewModel
class GtmTestViewModel @Inject constructor() : ViewModel() {

    val gtmStatus = GtmStatus()

    val gtmInitialisationFlow: StateFlow<Boolean> = gtmStatus.noContainer

    init {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                readGtmLogcat()
            } catch (e: IOException) {
                // No logcat on this device: the status stays as it is.
                Timber.e(e)
            }
        }
    }

    class GtmStatus {
        private val _noContainer = MutableStateFlow(false)
        val noContainer: StateFlow<Boolean> = _noContainer.asStateFlow()

        fun setNoContainer(noContainer: Boolean) {
            _noContainer.value = noContainer
        }
    }
}
