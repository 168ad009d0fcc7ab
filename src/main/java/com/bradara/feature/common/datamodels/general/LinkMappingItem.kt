/*
 * Describes one link-routing rule parsed by Moshi: a priority, a URL regex and a destination kind.
 * isValid accepts the rule only when all three are present and the pattern compiles. getUrlPattern
 * throws on a null pattern, so it depends on that check having passed.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass
import java.util.regex.PatternSyntaxException

@JsonClass(generateAdapter = true)
data class LinkMappingItem(
    var priority: Int? = null,
    internal var urlPattern: String? = null,
    var destination: LinkMappingItem.Destination? = null,
) : Validatable {
    fun getUrlPattern(): Regex? = Regex(urlPattern!!)

    override fun isValid(): Boolean {
        // A missing pattern fails the nonEmpty check below instead of throwing
        val patternCompiles =
            try {
                // Compiling here turns a malformed pattern such as "(" into a rejected rule
                // instead of a later exception.
                Regex(urlPattern.orEmpty())
                true
            } catch (e: PatternSyntaxException) {
                false
            }
        return (
            patternCompiles &&
                Validator.nonNull(priority) &&
                Validator.nonEmpty(urlPattern) &&
                Validator.nonNull(destination)
        )
    }

    enum class Destination {
        SYSTEM,
        IN_APP_BROWSER,
        ARTICLE,
        FANTASY,
        AUDIOSHOW,
        TICKETING_BROWSER,
    }
}
