package com.bradara.android.core.helper

/***
 * A holder for the user tags set for debugging.
 */
@Deprecated("")
object DebugUserTagsHolder {
    /**
     * Replaced as a whole, because the list itself is read-only.
     */
    var userTags: List<Any> = emptyList()
}
