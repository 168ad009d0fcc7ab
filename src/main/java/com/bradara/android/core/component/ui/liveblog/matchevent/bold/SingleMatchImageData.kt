/*
 * Holds a match event's single image; the bold view takes its model's ratio and loader.
 */
package com.bradara.android.core.component.ui.liveblog.matchevent.bold

import com.bradara.android.core.component.ui.imageview.AspectRatioImageViewModel

data class SingleMatchImageData(
    val aspectRatioImageViewModel: AspectRatioImageViewModel,
    val imageUrl: String,
    val photoId: String,
    val caption: String?
) : BaseMatchImageData()
