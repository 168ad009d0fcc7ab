/*
 * Holds the shared MainNav reference, which stays null until an implementation assigns it.
 */
package com.bradara.android.core.util

object NavHelper {
    @JvmField
    var mainNav: MainNav? = null
}
