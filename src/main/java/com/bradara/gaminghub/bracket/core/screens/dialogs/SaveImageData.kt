/*
 * Carries a nullable hash and a nullable Int ts together as one immutable value.
 */
package com.bradara.gaminghub.bracket.core.screens.dialogs

data class SaveImageData(
    val hash: String?,
    val ts: Int?
)
