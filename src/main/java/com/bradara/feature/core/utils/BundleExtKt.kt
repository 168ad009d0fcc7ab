/*
 * Converts a Bundle to a map of strings, and compares two bundles by their keys and values,
 * descending into nested bundles recursively.
 */
package com.bradara.feature.core.utils

import android.os.Bundle

fun Bundle.toStringMap(): HashMap<String, String> {
    val map = hashMapOf<String, String>()
        this.keySet().forEach{ key ->
        map[key] = this.get(key)?.toString() ?: "null"
    }
    return map
}

/**
 * Extension function to compare two bundles efficiently and handle nested bundles recursively.
 */
fun Bundle?.areBundlesEqual(other: Bundle?): Boolean {
    if (this == null && other == null) return true
    if (this == null || other == null) return false
    if (this.size() != other.size()) return false

    val keys = this.keySet()
    val otherKeys = other.keySet()

    // Efficient key check with early exit
    if (!keys.containsAll(otherKeys)) return false

    for (key in keys) {
        val value1 = this.get(key)
        val value2 = other.get(key)

        // Two nested bundles are compared by their content. Any other pair uses equals, and a
        // Bundle paired with a non-Bundle fails that check.
        if (value1 is Bundle && value2 is Bundle) {
            if (!value1.areBundlesEqual(value2)) return false
        } else if (value1 != value2) {
            return false
        }
    }
    return true
}
