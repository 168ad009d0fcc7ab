/*
 * Supplies the text, button label and click listener that SpectatorBaseBackgroundCardView shows;
 * any null value hides or clears its part.
 */
package com.bradara.android.core.component.ui.spectator.backgroundcard

import android.view.View

interface SpectatorBaseBackgroundCardViewModel {
    val title: String?

    val summary: String?

    val buttonText: String?

    val onCtaClickListener: View.OnClickListener?
}
