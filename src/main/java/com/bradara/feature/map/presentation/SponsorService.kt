/*
 * Serializable because InitialParameters holds it, and Java serialization needs every non-null
 * field serializable.
 */
package com.bradara.feature.map.presentation

import java.io.Serializable

data class SponsorService(
    val url: String,
    val text: String,
    val name: String
): Serializable
