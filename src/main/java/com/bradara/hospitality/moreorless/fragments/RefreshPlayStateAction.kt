/*
 * A function object that reruns the lobby's updatePlayState when invoked.
 */
package com.bradara.hospitality.moreorless.fragments

/** see [Lobby] */
@Suppress("ImplicitUnit")
internal class RefreshPlayStateAction(private val lobby: Lobby) : () -> Unit {
    override fun invoke() {
        lobby.updatePlayState()
    }
}
