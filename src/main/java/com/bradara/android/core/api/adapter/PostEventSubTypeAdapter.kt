/*
 * Moshi adapter that maps a string JSON code to the PostEvent.SubType with that code, and writes a
 * subtype back as its code.
 */
package com.bradara.android.core.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.bradara.android.core.api.eidos.model.liveblog.PostEvent

class PostEventSubTypeAdapter {

    @FromJson
    fun fromJson (code: String): PostEvent.SubType? {
        // Exact, case-sensitive match; the first matching constant wins, and an unknown code gives
        // null.
        for (enum in PostEvent.SubType.values()) {
            if (enum.code == code ) {
                return enum
            }
        }
        return null
    }

    @ToJson
    fun toJson(subType: PostEvent.SubType) = subType.code

}
