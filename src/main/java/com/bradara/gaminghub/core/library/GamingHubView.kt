package com.bradara.gaminghub.core.library

import android.os.Bundle

/**
 * A game that the hub shows as an Android view: the hub makes it with its (Context) constructor
 * and hands it the launch data before it is shown.
 */
interface GamingHubView {
    fun initialize(launcher: Bundle?)
}
