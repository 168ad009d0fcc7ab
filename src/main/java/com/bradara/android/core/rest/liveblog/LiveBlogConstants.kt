/*
 * Wraps one Environment as a read-only property for the live blog code.
 */
package com.bradara.android.core.rest.liveblog

import com.bradara.feature.core.network.misc.Environment

class LiveBlogConstants(val environment: Environment) {

    companion object
}
