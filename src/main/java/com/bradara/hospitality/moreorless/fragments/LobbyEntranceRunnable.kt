/*
 * Fades in the lobby's controls when run. The close button always fades in, and the score block
 * unless showScore is set. The leaderboard button fades in only when both flags are false. A
 * logged-in user then gets the play button with autoPlay or updatePlayState without it, and a
 * logged-out user gets the login button.
 */
package com.bradara.hospitality.moreorless.fragments

import com.bradara.gaminghub.core.library.GamingHubAuthManager

import com.bradara.hospitality.moreorless.util.Util

// Entrance animation of the lobby.
class LobbyEntranceRunnable(private val lobby: Lobby, private val showScore: Boolean, private val showLeaderboard: Boolean, private val autoPlay: Boolean) : Runnable {
    override fun run() {
        // The toolbar binding and the lobby binding are force-unwrapped, so this must run while
        // the lobby's views exist.
        val toolbarBinding = lobby.toolbarBinding!!
        Util.fadeIn(toolbarBinding.close).start()

        if (!showScore) Util.fadeIn(toolbarBinding.scoreBlock).start()

        if (!showScore && !showLeaderboard) Util.fadeIn(lobby.binding!!.leaderboard).start()

        if (GamingHubAuthManager.isLoggedIn()) {
            if (autoPlay) {
                Util.fadeIn(lobby.binding!!.play
                    , action = lobbyPlayAction(lobby)
                ).start()
            }
            else lobby.updatePlayState()
        } else Util.fadeIn(lobby.binding!!.login
            , action = lobbyLoginAction(lobby)
        ).start()
    }
}
