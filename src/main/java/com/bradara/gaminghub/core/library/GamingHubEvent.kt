/*
 * Carries a named event with an optional Bundle payload; each instance gets a fresh random UUID
 * string as its id unless one is passed in.
 */
package com.bradara.gaminghub.core.library

import android.os.Bundle
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import java.util.UUID

data class GamingHubEvent(
    val name: String,
    val data: Bundle? = null,
    val id: String = UUID.randomUUID().toString(),
) {
    companion object {
        const val ON_REFRESH = "onRefresh"
        const val ON_PUSH = "onPush"
        const val ON_LINK = "onLink"
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class Event
}
