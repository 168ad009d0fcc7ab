/*
 * Builds a website link by putting the language into the base URL's [lang] placeholder, then
 * appending the relative path.
 */
package com.bradara.android.core.api.eidos

import com.bradara.android.core.api.Api
import com.bradara.android.core.api.Base

class EidosWebUrlBuilder(private val articleLanguage: String, private val relativePath: String) {

    fun build(): String {
        return Api.url(Base.UEFA_WEBSITE).replace("[lang]", articleLanguage) + relativePath
    }
}
