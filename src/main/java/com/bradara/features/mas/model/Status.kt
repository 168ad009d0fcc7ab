package com.bradara.features.mas.model

/**
 * Whether a media asset may be played: available, or restricted for this user or place.
 */
enum class Status {
    AVAILABLE,
    RESTRICTED,
}
