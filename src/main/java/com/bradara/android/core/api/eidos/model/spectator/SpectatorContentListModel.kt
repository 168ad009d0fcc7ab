/*
 * Spectator content list: the list data plus nodes keyed by string, both required when parsed.
 */
package com.bradara.android.core.api.eidos.model.spectator

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpectatorContentListModel(

    val data: SpectatorContentListData,

    val nodes: Map<String, SpectatorContentListNode>
)
