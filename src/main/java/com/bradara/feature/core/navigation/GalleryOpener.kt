package com.bradara.feature.core.navigation

interface GalleryOpener {
    fun openGallery(
        position: Int,
        galleryItemArrayList: ArrayList<*>
    )

    fun openGalleryPhoto(galleryPhoto: OpenerGalleryPhotoItem)

    /**
     * length is passed beside galleryItemArrayList, and nothing here ties it to the list's size.
     */
    fun openGalleryWithPhotos(
        photoId: String,
        title: String,
        description: String,
        galleryItemArrayList: ArrayList<*>,
        length: Int
    )
}
