package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass
import java.util.Locale

/**
 * A football place an Eidos content item names in its attributes: a venue or a stadium. In JSON
 * each is an object with one key, the [Type]'s [Type.key], holding the place (see
 * AttributeFootballJsonAdapter).
 */
sealed class AttributeFootball {

    enum class Type {
        VENUE,
        STADIUM;

        /**
         * The JSON key of this kind of place: the lowercase name, e.g. "stadium".
         */
        fun key(): String = name.lowercase(Locale.ROOT)
    }

    @JsonClass(generateAdapter = true)
    data class AttributeVenue(
        val id: String,
    ) : AttributeFootball()

    @JsonClass(generateAdapter = true)
    data class AttributeStadium(
        val id: String,
    ) : AttributeFootball()
}
