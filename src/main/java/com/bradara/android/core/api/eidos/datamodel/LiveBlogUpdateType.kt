/*
 * The kind of change applied to a live blog post: added, deleted or updated.
 */
package com.bradara.android.core.api.eidos.datamodel

enum class LiveBlogUpdateType {
    ADD, DELETE, UPDATE
}
