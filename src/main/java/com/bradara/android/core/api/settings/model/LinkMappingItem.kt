package com.bradara.android.core.api.settings.model

import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.validation.Validatable
import com.bradara.android.core.api.validation.Validator
import java.util.regex.PatternSyntaxException

/**
 * An entry to map links to a destination.
 */
@JsonClass(generateAdapter = true)
data class LinkMappingItem(

        /**
         * The priority of the LinkMappingItem.
         */
        var priority: Int? = null,

        /**
         * The url pattern links are matched against.
         */
        internal var urlPattern: String? = null,

        /**
         * The destination when the url matches the pattern.
         */
        var destination: Destination? = null

) : Validatable {

    /**
     * @return: A compiled representation of the urlPattern
     */
    fun getUrlPattern(): Regex? = Regex(urlPattern!!)

    override fun isValid(): Boolean {
        var isValidRegex = false
        try {
            // A null urlPattern skips compilation and still sets the flag; the nonEmpty check
            // below rejects it instead.
            urlPattern?.let { Regex(it) }
            isValidRegex = true
        } catch (badPattern: PatternSyntaxException) {
        }
        // The pattern must compile and all three fields must be present for the item to count as
        // valid.
        return isValidRegex
                && Validator.nonNull(priority)
                && Validator.nonEmpty(urlPattern)
                && Validator.nonNull(destination)
    }

    enum class Destination {
        SYSTEM, IN_APP_BROWSER, ARTICLE, FANTASY, AUDIOSHOW, TICKETING_BROWSER
    }
}
