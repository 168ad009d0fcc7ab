/*
 * Contract for holders that can release their Compose content.
 */
package com.bradara.android.core.ui.component

interface ComposeViewHolder {
    fun dispose()
}
