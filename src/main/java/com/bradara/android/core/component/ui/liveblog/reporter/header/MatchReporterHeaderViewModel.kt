package com.bradara.android.core.component.ui.liveblog.reporter.header

import com.bradara.feature.core.loader.ImageLoader

/**
 * Reporter header content; the image loader is built per placeholder, the club logo loader may be
 * null.
 */
interface MatchReporterHeaderViewModel {
    fun name(): String
    fun imageLoaderSource(placeholder: Int): ImageLoader
    val role: String
    val isStarReporter: Boolean
    val clubLogoLoader: ImageLoader?
}
