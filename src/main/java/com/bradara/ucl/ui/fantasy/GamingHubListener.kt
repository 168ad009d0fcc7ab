/*
 * Gives each of the nine gaming hub callbacks an empty body, so concrete subclasses override only
 * the callbacks they handle and ignore the rest.
 */
package com.bradara.ucl.ui.fantasy

import android.os.Bundle

@Suppress("EmptyFunctionBlock")
abstract class GamingHubListener : com.bradara.gaminghubrncorelibrary.GamingHubListener {
    override fun close() { }

    override fun open(game_id: String, data: Bundle?) { }

    override fun logout() { }

    override fun login(game_id: String, reg_campaign: String?) { }

    override fun openMenu() { }

    override fun register(game_id: String, reg_campaign: String?) { }

    override fun authChanged(status: Int) { }

    override fun authError() { }

    override fun openLink(url: String) { }
}
