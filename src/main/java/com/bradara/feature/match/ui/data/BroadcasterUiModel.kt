/*
 * Broadcaster entry with display name, url, and a click callback to invoke.
 */
package com.bradara.feature.match.ui.data

data class BroadcasterUiModel(
    val name: String, val url: String, val handleLink: () -> Unit
)
