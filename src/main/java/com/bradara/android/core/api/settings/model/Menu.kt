/*
 * Moshi-serializable menu pairing an Overflow value with its MenuEntry list.
 */
package com.bradara.android.core.api.settings.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Menu(
        val overflow: Overflow,
        val entries: List<MenuEntry>
)
