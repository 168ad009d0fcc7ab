/*
 * Wraps one event participant; its person field may be null.
 */
package com.bradara.android.core.api.match.model.event

import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.match.model.Player

@JsonClass(generateAdapter = true)
data class EventActor(
    val person: Player?
)
