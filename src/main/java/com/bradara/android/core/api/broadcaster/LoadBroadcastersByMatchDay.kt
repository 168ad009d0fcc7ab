/*
 * Maps a broadcaster response to its data field, the same mapping the repository applies inline.
 */
package com.bradara.android.core.api.broadcaster

import com.bradara.android.core.api.broadcaster.model.BroadcasterResponse

internal class LoadBroadcastersByMatchDay protected constructor() : (BroadcasterResponse) -> Any? {
    override fun invoke(broadcasterResponse: BroadcasterResponse): Any? {
        return broadcasterResponse.data
    }
}
