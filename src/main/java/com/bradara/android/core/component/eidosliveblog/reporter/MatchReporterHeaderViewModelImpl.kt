/*
 * Exposes a reporter's name, role, club logo loader and star flag to the liveblog header UI,
 * returning the values given to the constructor. It also supplies an image loader that draws the
 * reporter's portrait from the stored URL as a bordered circle, tinted with a border colour chosen
 * by the caller.
 */
package com.bradara.android.core.component.eidosliveblog.reporter

import android.widget.ImageView
import com.bradara.android.core.component.ui.liveblog.reporter.header.MatchReporterHeaderViewModel
import com.bradara.feature.core.loader.ImageLoader
import com.bradara.feature.core.loader.picasso.PicassoImageLoader
import com.bradara.android.core.picasso.PicassoProvider
import com.bradara.android.core.helper.TeamLogoLoader
import com.bradara.uel.R

class MatchReporterHeaderViewModelImpl(
        private val imageUrl: String?,
        private val name: String,
        private val roleLabel: String?,
        private val imageLoader: TeamLogoLoader?,
        private val starReporter: Boolean
) : MatchReporterHeaderViewModel {
    /**
     * A new loader is created on every call, and it keeps the given borderColor. Only
     * showPlaceholder is overridden, so that one hook does the whole load: a rounded person
     * placeholder, a square resize from the header image size dimension, and a circular crop with
     * the border.
     */
    override fun getImageLoaderFor(borderColor: Int): ImageLoader {
        return object : PicassoImageLoader() {
            override fun showPlaceholder(view: ImageView) {
                // The radius is read in pixels from the view's own context, so it follows that
                // screen's density.
                val borderRadius = view.context.resources.getDimensionPixelOffset(R.dimen.match_reporter_header_image_border_radius)

                PicassoProvider.with(view.context)
                        .load(imageUrl)
                        .placeholder(R.drawable.placeholder_person_rounded)
                        .resizeDimen(
                                R.dimen.match_reporter_header_image_size,
                                R.dimen.match_reporter_header_image_size
                        )
                        .transform(PicassoProvider.CircleTransformation(borderColor, borderRadius))
                        .into(view)
            }
        }
    }

    override fun name(): String {
        return name
    }

    override val role: String? get() {
        return roleLabel
    }

    /**
     * The team logo loader passed in is returned as the club logo loader, or null when none was
     * given.
     */
    override val clubLogoLoader: ImageLoader? get() {
        return imageLoader
    }

    override val isStarReporter: Boolean get() {
        return starReporter
    }
}
