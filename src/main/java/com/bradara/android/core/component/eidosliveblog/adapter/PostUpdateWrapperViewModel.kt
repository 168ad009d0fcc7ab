package com.bradara.android.core.component.eidosliveblog.adapter

import com.bradara.android.core.api.eidos.datamodel.LiveBlogUpdateType
import com.bradara.android.core.api.settings.model.Sponsor
import java.util.Date

/**
 * A change to the live blog list: the post to add, replace or remove, and for an added post the id
 * of the post it follows (null puts it at the top).
 */
class PostUpdateWrapperViewModel<T>(
    id: String,
    date: Date?,
    data: T,
    sponsor: Sponsor?,
    val operation: LiveBlogUpdateType,
    val previousPostId: String?,
) : PostWrapperViewModel<T>(id, date, data, sponsor)
