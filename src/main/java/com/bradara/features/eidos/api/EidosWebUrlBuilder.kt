/*
 * Builds an article address by putting the article language into the "[lang]" placeholder of the
 * website base URL and then appending the relative path.
 */
package com.bradara.features.eidos.api

import com.bradara.android.core.api.Api
import com.bradara.android.core.api.Base

class EidosWebUrlBuilder(
    private val articleLanguage: String,
    private val relativePath: String
) {

    fun buildUrl(): String = StringBuilder().apply {
        append(
            Api.getBaseUrl(Base.UEFA_WEBSITE)
                .replace("[lang]", articleLanguage, false)
        )
        // The relative path is appended as given, with no separator inserted.
        append(relativePath)
    }.toString()
}
