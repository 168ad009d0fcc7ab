package com.bradara.feature.core.navigation

interface GalleryOpener {
    fun openGallery(
        position: Int,
        galleryItemArrayList: ArrayList<*>
    )

    fun openGalleryPhoto(galleryPhoto: OpenerGalleryPhotoItem)

    /**
     * selectedIndex is the position in photos that opens first; matchId and sponsorCode may be
     * missing.
     */
    fun openGalleryWithPhotos(
        competitionId: String,
        sponsorCode: String?,
        matchId: String?,
        photos: ArrayList<OpenerGalleryPhotoItem>,
        selectedIndex: Int
    )
}
