/*
 * Converts every Bundle entry into a string pair and writes "null" for each null value.
 */
package com.bradara.android.core.component.ui.extensions

import android.os.Bundle

fun Bundle.toMap(): Map<String, String> {
    val map = mutableMapOf<String, String>()
    keySet().map { map[it] = get(it)?.toString() ?: "null" }
    return map
}
