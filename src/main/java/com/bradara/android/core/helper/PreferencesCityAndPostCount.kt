/*
 * Serializable value pairing a city id with a count of posts.
 */
package com.bradara.android.core.helper

import kotlinx.serialization.Serializable

@Serializable
data class PreferencesCityAndPostCount(
    val cityId: String,
    val postsCount: Int,
)
