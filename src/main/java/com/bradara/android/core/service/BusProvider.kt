package com.bradara.android.core.service

import com.squareup.otto.Bus
import com.squareup.otto.ThreadEnforcer

/**
 * The app-wide event bus, for events that one screen posts and others subscribe to (e.g. a line-up
 * becoming available). Events may be posted from any thread.
 */
object BusProvider {

    private val bus = Bus(ThreadEnforcer.ANY)

    @JvmStatic
    fun get(): Bus = bus
}
