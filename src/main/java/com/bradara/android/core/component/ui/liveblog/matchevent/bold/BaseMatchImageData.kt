package com.bradara.android.core.component.ui.liveblog.matchevent.bold

/**
 * The picture part of a live blog match event: one image ([SingleMatchImageData]) or a gallery
 * ([GalleryMatchImageData]).
 */
sealed class BaseMatchImageData
