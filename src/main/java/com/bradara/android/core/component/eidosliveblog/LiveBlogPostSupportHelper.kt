package com.bradara.android.core.component.eidosliveblog

/**
 * Declares no members and holds no state.
 */
class LiveBlogPostSupportHelper {

}
