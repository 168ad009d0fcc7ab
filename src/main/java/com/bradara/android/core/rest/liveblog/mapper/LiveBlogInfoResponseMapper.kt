package com.bradara.android.core.rest.liveblog.mapper

import com.bradara.android.core.rest.liveblog.model.liveblog.LiveBlogReporter
import org.json.JSONException
import org.json.JSONObject

/**
 * Reads the parts of a live blog response that come as JSON text inside tag values.
 */
object LiveBlogInfoResponseMapper {

    /**
     * A reporter tag's value holds the reporter as JSON: "id", "displayname", "role" and the
     * "Images" object with a "SMALL" url. A value that is no JSON object, or has no id, gives null.
     */
    fun mapReporter(value: String): LiveBlogReporter? =
        try {
            val json = JSONObject(value)
            val id = json.optString("id").takeIf { it.isNotEmpty() }
            id?.let {
                LiveBlogReporter(
                    id = it,
                    name = json.optString("displayname").takeIf { name -> name.isNotEmpty() },
                    role = json.optString("role").takeIf { role -> role.isNotEmpty() },
                    imageUrl = json.optJSONObject("Images")?.optString("SMALL")?.takeIf { url -> url.isNotEmpty() }
                )
            }
        } catch (e: JSONException) {
            null
        }
}
