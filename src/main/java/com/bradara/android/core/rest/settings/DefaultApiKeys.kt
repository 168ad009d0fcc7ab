/*
 * Holds the default feed and client identifiers as compile-time constants.
 */
package com.bradara.android.core.rest.settings

object DefaultApiKeys {
    const val UCL_RELEVANCY_FEED_ID = "UCL_GROUP"
    const val UCL_RELEVANCY_CLIENT_ID = "UCL_ANDROID"
}
