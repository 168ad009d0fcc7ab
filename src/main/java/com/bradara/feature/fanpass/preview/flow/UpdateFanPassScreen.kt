package com.bradara.feature.fanpass.preview.flow

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Tells an open fan pass preview to refresh: the event companion emits on [flow] when it comes
 * back to the front, and the preview collects [updates].
 */
@Singleton
class UpdateFanPassScreen @Inject constructor() {
    val flow = MutableSharedFlow<Unit>()
    val updates: SharedFlow<Unit> = flow
}
