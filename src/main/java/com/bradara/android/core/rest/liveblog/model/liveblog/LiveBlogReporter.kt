package com.bradara.android.core.rest.liveblog.model.liveblog

import java.io.Serializable

/**
 * A reporter writing in a live blog: for the match, for one of the teams, or neutral.
 */
class LiveBlogReporter(
    val id: String,
    val name: String?,
    val role: String?,
    val imageUrl: String?
) : Serializable {

    /** The name of the team the reporter writes for, when the blog names one. */
    var teamName: String? = null
}
