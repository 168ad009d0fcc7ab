/*
 * Describes a menu group by id, with an optional per-language title and a show flag that defaults
 * to false.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MenuGroup(
    val id: String,
    val title: Map<Language, String>? = null,
    val show: Boolean? = false
) {
    fun titleForLang(): String = title.getLocalized() ?: ""
}
