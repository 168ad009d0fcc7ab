/*
 * Holds the latest boolean notification choice in a singleton shared flow, emitting each update in
 * the injected coroutine scope.
 */
package com.bradara.feature.permissions.viewModel

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@Singleton
class NotificationPermissionService @Inject constructor(
    private val dispatcher: CoroutineScope,
) {
    /**
     * Replay 1 with DROP_OLDEST keeps only the newest value, so emit never suspends.
     */
    private val _sharedFlow = MutableSharedFlow<Boolean>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val publicFlow: SharedFlow<Boolean> = _sharedFlow

    fun updateValue(value: Boolean) {
        dispatcher.launch { _sharedFlow.emit(value) }
    }
}
