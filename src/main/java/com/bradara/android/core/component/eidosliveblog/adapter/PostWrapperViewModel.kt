package com.bradara.android.core.component.eidosliveblog.adapter

import com.bradara.android.core.api.settings.model.Sponsor
import java.util.Date

/**
 * One post of the live blog as the list shows it: the post id and time, the view model of its
 * content and the sponsor of the post, if any.
 */
open class PostWrapperViewModel<T>(
    val id: String,
    val date: Date?,
    val data: T,
    val sponsor: Sponsor?,
)
