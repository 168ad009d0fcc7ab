/*
 * Adapts one player from a match event to MatchEventPlayerDetailsViewModel by mapping constructor
 * values onto the interface members: substitute status becomes the highlight flag, the short name
 * becomes the subtitle, and no icon is given. The image loader draws the player photo as a circle.
 */
package com.bradara.android.core.component.eidosliveblog.matchevent.playerdetails

import android.widget.ImageView
import com.bradara.android.core.component.ui.liveblog.matchevent.playerdetails.MatchEventPlayerDetailsViewModel
import com.bradara.android.core.component.ui.liveblog.matchevent.playerdetails.SubstitutionPosition
import com.bradara.feature.core.loader.picasso.PicassoImageLoader
import com.bradara.android.core.picasso.PicassoProvider
import com.bradara.uel.R
import app.audio.observers.MultiTargetClickListener

class MatchEventPlayerDetailsViewModelImpl(
    val playerId: String?,
    private val imageUrl: String?,
    private val playerName: String?,
    private val shortName: String?,
    private val shirtNumber: Int?,
    private val isSubstitute: Boolean,
    private val substitutionPosition: SubstitutionPosition?,
    val matchId: String,
    val competitionId: String,
    val positionName: String?,
    val teamName: String?
) : MatchEventPlayerDetailsViewModel {

    /**
     * Each read builds a new anonymous loader whose showPlaceholder loads imageUrl itself, scaled
     * to the view's size with fit(), without a fade-in, cropped by the circle transformation and
     * showing the rounded person drawable until the image arrives.
     */
    override val playerImageLoader: PicassoImageLoader
        get() = object : PicassoImageLoader() {
            override fun showPlaceholder(imageView: ImageView) {
                PicassoProvider.with(imageView.context)
                    .load(imageUrl)
                    .noFade()
                    .fit()
                    .placeholder(R.drawable.placeholder_person_rounded)
                    .transform(PicassoProvider.CircleTransformation())
                    .into(imageView, null)
            }
        }

    override val position: SubstitutionPosition? get() = substitutionPosition

    override val isHighlighted: Boolean get() = isSubstitute

    /**
     * Player rows never carry an icon, so this is always null.
     */
    override val iconResId: Int? get() = null

    override fun name(): String? = playerName

    override val subtitle: String? get() = shortName

    /**
     * Each read creates a new listener that gets this view model as its target.
     */
    override val clickListener: MultiTargetClickListener get() {
        return MultiTargetClickListener(this, 8)
    }
}
