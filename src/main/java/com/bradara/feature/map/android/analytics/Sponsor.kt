/*
 * Sponsor analytics record whose public constructor takes an identifier and optional name and
 * fixes creative name "presented-by" and slot "smartphone_middle".
 */
package com.bradara.feature.map.android.analytics

data class Sponsor private constructor(
    val identifier: String,
    val name: String?,
    val creativeName: String,
    val creativeSlot: String,
) {
    constructor(
        identifier: String,
        name: String?,
    ) : this(
        identifier = identifier,
        name = name,
        creativeName = "presented-by",
        creativeSlot = "smartphone_middle",
    )
}
