package com.bradara.android.core.api.eidos.datamodel

/**
 * Something that lists and updates tell apart by its id.
 */
interface Identifiable {
    val id: String
}
