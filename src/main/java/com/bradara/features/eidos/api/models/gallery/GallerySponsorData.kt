/*
 * Sponsor details for a gallery: a code, display text and a logo URL.
 */
package com.bradara.features.eidos.api.models.gallery

data class GallerySponsorData(
    val code: String,
    val displayText: String,
    val logoUrl: String,
)
