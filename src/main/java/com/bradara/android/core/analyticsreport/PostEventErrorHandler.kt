/*
 * Callback for failed analytics event posts; it discards every error it is given.
 */
package com.bradara.android.core.analyticsreport

class PostEventErrorHandler : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // Errors are ignored.
    }
}
