package com.bradara.gaminghub.core.library

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** Carries the hub's events (refresh, push, link) to whoever collects [GamingHub.event]. */
internal object GamingHubEventFlow {
    private val flow = MutableSharedFlow<GamingHubEvent>(extraBufferCapacity = 16)

    val eventFlow: SharedFlow<GamingHubEvent> = flow.asSharedFlow()

    fun emit(event: GamingHubEvent) {
        flow.tryEmit(event)
    }
}
