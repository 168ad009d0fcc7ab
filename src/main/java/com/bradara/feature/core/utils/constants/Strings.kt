/*
 * Namespace for string constants, grouped in nested objects; Placeholder declares no members.
 */
package com.bradara.feature.core.utils.constants

object Strings {
    object Placeholder {}
}
