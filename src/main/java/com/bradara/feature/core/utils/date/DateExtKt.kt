/*
 * Signed difference in whole seconds, receiver minus argument, with the millisecond remainder
 * truncated toward zero.
 */
package com.bradara.feature.core.utils.date

import java.util.Date

fun Date.diffInSeconds(date: Date): Int =
    ((this.time - date.time) / 1000).toInt()
