/*
 * Derives a build variant from two flags; debug outranks adhoc, and neither set gives RELEASE.
 */
package com.bradara.android.core.base

enum class AppBuildVariant {
    DEBUG,
    ADHOC,
    RELEASE;

    companion object {
        @JvmStatic
        fun map(isDebug: Boolean, isAdhoc: Boolean): AppBuildVariant = when {
            isDebug -> DEBUG
            isAdhoc -> ADHOC
            else -> RELEASE
        }
    }
}
