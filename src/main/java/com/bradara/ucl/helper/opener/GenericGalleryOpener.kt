/*
 * Opens gallery screens by building a fragment and adding it to the base activity that is resolved
 * from the given context. If no base activity is found, the call does nothing. The single-item
 * detail overload delegates to the list overload. The match gallery also passes the match and
 * competition ids to its builder.
 */
package com.bradara.ucl.helper.opener

import android.content.Context
import com.bradara.features.eidos.api.models.gallery.GalleryPhotoItem
import com.bradara.android.core.helper.ContextHelper
import com.bradara.android.core.helper.GalleryOpener
import com.bradara.ucl.ui.gallery.GalleryDetailFragmentBuilder
import com.bradara.ucl.ui.gallery.GalleryFragmentBuilder

class GenericGalleryOpener : GalleryOpener {

    override fun openGalleryDetail(
        context: Context,
        galleryItems: List<GalleryPhotoItem>,
        selectedIndex: Int
    ) {
        // ArrayList(galleryItems) hands the builder a new copy of the items, so later changes to
        // the caller's list do not reach the fragment's arguments.
        ContextHelper.getBaseActivity(context)?.let { baseActivity ->
            val fragment = GalleryDetailFragmentBuilder(ArrayList(galleryItems), selectedIndex)
                .build()

            baseActivity.addContentFragment(fragment)
        }
    }

    override fun openMatchGallery(
        context: Context,
        matchId: String,
        competitionId: String,
        galleryItems: List<GalleryPhotoItem>,
        selectedIndex: Int
    ) {
        ContextHelper.getBaseActivity(context)?.let { baseActivity ->
            val fragment = GalleryFragmentBuilder(competitionId, ArrayList(galleryItems))
                .selectedIndex(selectedIndex)
                .matchId(matchId)
                .build()

            baseActivity.addContentFragment(fragment)
        }
    }

    override fun openGalleryDetail(
        context: Context,
        galleryItem: GalleryPhotoItem
    ) {
        // For an item X this opens the detail view with the list [X] and selectedIndex 0, so that
        // item is the one shown.
        openGalleryDetail(context, arrayListOf(galleryItem), 0)
    }
}
