package com.bradara.feature.core.configuration

/**
 * The kind of build the app is: a developer build, an internal test (ad hoc) build or the store
 * release.
 */
enum class AppBuildVariant {
    DEBUG,
    ADHOC,
    RELEASE,
}
