/*
 * Carries log-in signals as Unit events through one app-wide shared flow.
 */
package com.bradara.feature.fanpass.preview.flow

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableSharedFlow

@Singleton
class AutologinWebviewOnLogIn @Inject constructor() {
    /**
     * Replay 1 gives late collectors the latest signal.
     */
    val _logInEvents = MutableSharedFlow<Unit>(replay = 1)
    val logInEventsShared = _logInEvents
}
