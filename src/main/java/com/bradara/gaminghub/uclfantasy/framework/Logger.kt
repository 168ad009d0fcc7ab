package com.bradara.gaminghub.uclfantasy.framework

import timber.log.Timber

/**
 * The fantasy game's log: every line goes to Timber under one tag, or under the caller's tag.
 */
object Logger {
    private const val TAG = "UclFantasy"

    fun i(message: String) {
        Timber.tag(TAG).i(message)
    }

    fun i(tag: String, message: String) {
        Timber.tag(tag).i(message)
    }

    fun e(tag: String, message: String, throwable: Throwable? = null) {
        Timber.tag(tag).e(throwable, message)
    }
}
