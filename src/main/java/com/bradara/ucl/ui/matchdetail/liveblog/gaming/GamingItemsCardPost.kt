/*
 * A live blog post that holds the GameItems for one gaming card; its id is fixed and it always
 * reports itself valid.
 */
package com.bradara.ucl.ui.matchdetail.liveblog.gaming

import com.bradara.android.core.rest.liveblog.model.PostsResponse
import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
class GamingItemsCardPost @ParcelConstructor constructor(var gameItemList: List<GameItem>) : PostsResponse.BasePost() {

    override fun getId(): String = "gamingCard"

    override fun isValid(): Boolean {
        return true
    }
}
