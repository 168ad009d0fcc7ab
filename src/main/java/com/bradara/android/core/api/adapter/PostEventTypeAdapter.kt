/*
 * Moshi adapter that maps an integer JSON code to the PostEvent.Type with that code, and writes a
 * type back as its code.
 */
package com.bradara.android.core.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.bradara.android.core.api.eidos.model.liveblog.PostEvent

class PostEventTypeAdapter {

    @FromJson
    fun fromJson (code: Int): PostEvent.Type? {
        // Linear scan, so the first matching constant wins; an unmatched code decodes as null.
        for (enum in PostEvent.Type.values()) {
            if (enum.code == code ) {
                return enum
            }
        }
        return null
    }

    @ToJson
    fun toJson(type: PostEvent.Type) = type.code

}
