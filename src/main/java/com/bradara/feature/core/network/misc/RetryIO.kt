package com.bradara.feature.core.network.misc

import java.io.IOException
import kotlinx.coroutines.delay

/**
 * Runs [block] up to [times] times while it fails with an IOException, waiting [initialDelay] ms
 * before the second try and [factor] times longer before each next one, at most [maxDelay] ms.
 * The last try's failure is thrown.
 */
suspend fun <T> retryIO(
    times: Int,
    initialDelay: Long,
    maxDelay: Long,
    factor: Double,
    block: suspend () -> T
): T {
    var currentDelay = initialDelay
    repeat(times - 1) {
        try {
            return block()
        } catch (e: IOException) {
            // retried below
        }
        delay(currentDelay)
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    return block()
}
