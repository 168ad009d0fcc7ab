/*
 * Declares the tap callbacks for videos, gallery items, links and players, each taking a Context
 * so the implementer can start the next screen.
 */
package com.bradara.feature.eidos.article

import android.content.Context
import com.bradara.feature.eidos.ui.data.GalleryItem
import java.util.Date

interface ArticleNavigationListener {
    fun onClickVideo(videoId: String?, title: String?, date: Date?, summary: String?, imageUrl: String?, tag: String?, context: Context)

    fun onClickGallery(context: Context, position: Int, galleryItem: GalleryItem)
    fun onClickLink(context: Context, title: String, url: String?)
    fun onClickPlayer(context: Context, playerId: String, name: String)
}
