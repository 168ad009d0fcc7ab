package com.bradara.features.eidos.api.models.liveblog

/**
 * A reporter to a liveblog
 */
sealed class BaseReporter(
    id: String,
    name: String,
    role: String,
)
