/*
 * Declares three no-argument lifecycle operations for implementers to provide.
 */
package com.bradara.theme

interface DistributionHelper {
    fun prepare()

    fun release()

    fun refresh()
}
