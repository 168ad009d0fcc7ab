package com.bradara.android.core.component.ui.liveblog.reporter.header

import com.bradara.feature.core.loader.ImageLoader

/**
 * Reporter header content; the image loader is built per border colour, the club logo loader may be
 * null.
 */
interface MatchReporterHeaderViewModel {
    fun name(): String
    fun getImageLoaderFor(borderColor: Int): ImageLoader
    val role: String?
    val isStarReporter: Boolean
    val clubLogoLoader: ImageLoader?
}
