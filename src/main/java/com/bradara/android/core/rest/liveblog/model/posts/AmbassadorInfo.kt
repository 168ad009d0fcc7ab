package com.bradara.android.core.rest.liveblog.model.posts

import java.io.Serializable

/**
 * An ambassador writing in a live blog: the name (which posts refer to the ambassador by), a
 * photo and a line about the ambassador.
 */
class AmbassadorInfo(
    val name: String,
    val photoUrl: String?,
    val info: String
) : Serializable
