/*
 * Describes one menu item that a Moshi adapter reads and writes: its content type, optional group,
 * per-language title, analytics map and ids. isValid accepts an entry only when it is enabled, has
 * a non-empty title and has a type.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MenuEntry(
        val enabled: Boolean,
        val type: CoreContent.Type,
        val group: String? = null,
        val title: Map<Language, String>? = null,
        val analytics: Map<String, String>? = null,
        val competitionId: String? = null,
        val activePhase: String? = null,
        val pollType: String? = null
) : Validatable {
    override fun isValid() = enabled && Validator.nonEmpty(title) && (Validator.nonNull(type))

    /**
     * Turns a null from getLocalized into an empty string, so callers always get text.
     */
    fun titleForLang(): String = title.getLocalized() ?: ""

    companion object {
        const val MENIU_GROUP_DEFAULT_ID = "GENERAL"

        @JvmStatic
        fun createDebug (type: CoreContent.Type): MenuEntry {
            return MenuEntry(true, type, MENIU_GROUP_DEFAULT_ID, mapOf(Language.EN to ""), emptyMap(),"1")
        }
    }
}
