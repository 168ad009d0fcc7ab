/*
 * Moshi adapter that maps an integer JSON code to the PostEvent.Phase with that code, and writes a
 * phase back as its code.
 */
package com.bradara.android.core.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.bradara.android.core.api.eidos.model.liveblog.PostEvent

class PostEventPhaseAdapter {

    @FromJson
    fun fromJson (code: Int): PostEvent.Phase? {
        // Linear scan, so the first matching constant wins; an unmatched code decodes as null.
        for (enum in PostEvent.Phase.values()) {
            if (enum.code == code ) {
                return enum
            }
        }
        return null
    }

    @ToJson
    fun toJson(phase: PostEvent.Phase) = phase.code

}
