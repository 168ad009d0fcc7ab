package com.bradara.gaminghub.uclfantasy.framework.ui.common

import java.util.concurrent.TimeUnit

/** [millis] as whole days, hours and minutes; a time already past gives zeros. */
fun getDayHrMin(millis: Long): Triple<Int, Int, Int> {
    val remaining = millis.coerceAtLeast(0L)
    val days = TimeUnit.MILLISECONDS.toDays(remaining)
    val hours = TimeUnit.MILLISECONDS.toHours(remaining) - TimeUnit.DAYS.toHours(days)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(remaining) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(remaining))
    return Triple(days.toInt(), hours.toInt(), minutes.toInt())
}
