/*
 * Carries one social post's optional type, its id and url.
 */
package com.bradara.android.core.api.eidos.datamodel

import com.bradara.android.core.api.eidos.model.SocialContentItemType

data class SocialItem(
    val type: SocialContentItemType?,
    val id: String,
    val url: String,
)
