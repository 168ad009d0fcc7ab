/*
 * Builds the argument bundles for the gallery screens and hands a new fragment carrying them to
 * the injected Navigator. Each method uses a generated fragment builder only to produce a Bundle
 * through build().requireArguments(), then sets that bundle on a freshly constructed fragment.
 * Photo items from the navigation layer are turned into GalleryPhotoItem before they go into the
 * bundle.
 */
package com.bradara.ucl.helper.opener

import javax.inject.Inject
import com.bradara.feature.core.navigation.GalleryOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.OpenerGalleryPhotoItem
import com.bradara.features.eidos.api.models.gallery.GalleryPhotoItem
import com.bradara.ucl.ui.gallery.GalleryDetailFragment
import com.bradara.ucl.ui.gallery.GalleryDetailFragmentBuilder
import com.bradara.ucl.ui.gallery.GalleryFragment
import com.bradara.ucl.ui.gallery.GalleryFragmentBuilder
import javax.inject.Singleton

@Singleton
class GalleryOpenerImpl @Inject constructor(
    private val navigator: Navigator
) : GalleryOpener {

    /**
     * selectedIndex goes to the detail screen unchanged and is not checked against the size of
     * photos. The photos come untyped from the article's gallery item and are its GalleryPhotoItems.
     */
    override fun openGallery(selectedIndex: Int, photos: ArrayList<*>) {
        // filterIsInstance keeps only GalleryPhotoItem elements, and any other element is dropped
        // without error before the list is copied into a new ArrayList.
        val bundle = GalleryDetailFragmentBuilder(ArrayList(photos.filterIsInstance<GalleryPhotoItem>()), selectedIndex).build().requireArguments()
        navigator.navigateToFragment(GalleryDetailFragment().also { it.arguments = bundle })
    }

    override fun openGalleryPhoto(photo: OpenerGalleryPhotoItem) {
        // The single photo is wrapped in a one-element list with index 0, so the detail screen
        // opens on exactly that photo.
        val bundle = GalleryDetailFragmentBuilder(arrayListOf(photo.run { GalleryPhotoItem(photoId, url, text) }), 0).build().requireArguments()
        navigator.navigateToFragment(GalleryDetailFragment().also { it.arguments = bundle })
    }

    override fun openGalleryWithPhotos(
        competitionId: String,
        sponsorCode: String?,
        matchId: String?,
        photos: ArrayList<OpenerGalleryPhotoItem>,
        selectedIndex: Int
    ) {
        val bundle = GalleryFragmentBuilder(competitionId, ArrayList(photos.toGalleryPhotoItems())).build().requireArguments()

        // These keys are added on top of the builder's two arguments. selectedIndex is always
        // stored. matchId and sponsorCode are stored only when non-null, so a missing key stands
        // for null, and sponsorCode is stored under "sponsorPlacement".
        bundle.apply {
            putInt("selectedIndex", selectedIndex)

            if (matchId != null) {
                putString("matchId", matchId)
            }

            if (sponsorCode != null) {
                putString("sponsorPlacement", sponsorCode)
            }
        }

        navigator.navigateToFragment(GalleryFragment().also { it.arguments = bundle })
    }
}
