/*
 * Holds the links object of a spectator content list; Moshi reads and writes it through
 * SpectatorContentListDataJsonAdapter.
 */
package com.bradara.android.core.api.eidos.model.spectator

import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.eidos.model.Links

@JsonClass(generateAdapter = true)
data class SpectatorContentListData(
    val links: Links
)
