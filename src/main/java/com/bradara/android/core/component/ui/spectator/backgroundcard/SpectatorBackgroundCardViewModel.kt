/*
 * Pairs the base card content with an optional image loader; a null loader leaves the card with no
 * background image.
 */
package com.bradara.android.core.component.ui.spectator.backgroundcard

import com.bradara.android.core.component.ui.imageloader.ImageLoader

interface SpectatorBackgroundCardViewModel {
    val baseViewModel: SpectatorBaseBackgroundCardViewModel
    val imageLoader: ImageLoader?
}
