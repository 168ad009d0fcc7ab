/*
 * Contract that builds the live blog fragment from match args plus a log tag.
 */
package com.bradara.feature.core.navigation

import com.bradara.android.core.ui.matchdetail.eidosliveblog.MatchEidosLiveBlogFragment

interface MatchEidosLiveBlogOpener {
    fun openEidosLiveBlog(
        matchInfo: MatchEidosLiveBlogArgs,
        logTag: String
    ): MatchEidosLiveBlogFragment
}
