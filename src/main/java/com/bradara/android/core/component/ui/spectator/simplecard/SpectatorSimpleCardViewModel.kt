package com.bradara.android.core.component.ui.spectator.simplecard

import android.view.View
import com.bradara.android.core.component.ui.imageloader.ImageLoader

/**
 * A simple spectator card: image, title, summary, description and an optional call to action.
 * Each text is null when the content has none.
 */
interface SpectatorSimpleCardViewModel {
    val title: String?
    val summary: String?
    val description: String?
    val buttonText: String?
    val imageLoader: ImageLoader?
    val onCtaClickListener: View.OnClickListener?
}
