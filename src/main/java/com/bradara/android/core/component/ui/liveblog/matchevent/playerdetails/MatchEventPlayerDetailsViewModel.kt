/*
 * Supplies everything MatchEventPlayerDetailsView.bind reads. A null subtitle, icon, loader,
 * position or listener hides or skips the matching part.
 */
package com.bradara.android.core.component.ui.liveblog.matchevent.playerdetails

import com.bradara.feature.core.loader.ImageLoader
import app.audio.observers.MultiTargetClickListener

internal interface MatchEventPlayerDetailsViewModel {
    val isHighlighted: Boolean
    fun name(): String?
    val position: SubstitutionPosition?
    val subtitle: String?
    val iconResId: Int?
    val playerImageLoader: ImageLoader?
    val clickListener: MultiTargetClickListener?
}
