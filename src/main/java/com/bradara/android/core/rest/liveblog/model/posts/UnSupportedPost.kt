package com.bradara.android.core.rest.liveblog.model.posts

import com.bradara.features.eidos.api.models.BasePost

/**
 * A part whose datasource the app can't show. It is valid, so the reader keeps it, and the
 * repository leaves it out of the page.
 */
class UnSupportedPost : BasePost() {
    override fun isValid(): Boolean = true
}
