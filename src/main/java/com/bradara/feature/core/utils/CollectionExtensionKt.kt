/*
 * Joins collections and lists into comma-separated strings that skip null elements, and drops
 * null-valued map entries while keeping insertion order.
 */
package com.bradara.feature.core.utils

fun Collection<*>?.joinNonNullWithComma(): String? {
    // A null or empty collection gives null, and listOf(1, null, 2) gives "1,2".
    return if (this.isNullOrEmpty()) {
        null
    } else {
        filterNotNull().joinToString(",")
    }
}

@Suppress("UNCHECKED_CAST")
fun <K, V> Map<K, V?>.filterNonNullValues(): LinkedHashMap<K, V> {

    // entries with null values are dropped, so the remaining values are non-null
    return this.filterTo(LinkedHashMap<K, V?>()) { it.value != null } as LinkedHashMap<K, V>
}

fun List<*>.toCommaSeparatedString(): String {
    // Only an empty list reaches the fallback, which yields "".
    return (this.joinNonNullWithComma() ?: this.joinToString(","))
}

fun List<*>?.toCommaSeparatedCopy(): String? {
    // A null list gives null and an empty one gives "".
    return (this?.toList()?.joinNonNullWithComma() ?: this?.toList()?.joinToString(",") ?: this?.joinToString(","))
}
