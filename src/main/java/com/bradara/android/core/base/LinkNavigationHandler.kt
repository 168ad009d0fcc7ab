/*
 * Declares link handling for a nullable URL, with forcePassToSystem defaulting to false.
 */
package com.bradara.android.core.base

import android.content.Context

interface LinkNavigationHandler {
    fun handleLink(context: Context, url: String?, forcePassToSystem: Boolean = false)
}
