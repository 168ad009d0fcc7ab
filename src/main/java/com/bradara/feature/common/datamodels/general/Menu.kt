/*
 * Menu from JSON: overflow setting, entries, and optional groups, which default to null when
 * absent.
 */
package com.bradara.feature.common.datamodels.general

import com.bradara.android.core.api.settings.model.Overflow
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Menu(
    val overflow: Overflow,
    val entries: List<MenuEntry>,
    val groups: List<MenuGroup>? = null
)
