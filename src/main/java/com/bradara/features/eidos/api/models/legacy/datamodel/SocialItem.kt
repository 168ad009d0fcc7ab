/*
 * Describes a social embed by its id and url, with an optional content type.
 */
package com.bradara.features.eidos.api.models.legacy.datamodel

import com.bradara.features.eidos.api.models.SocialContentItemType

data class SocialItem(
    val type: SocialContentItemType?,
    val id: String,
    val url: String
)
