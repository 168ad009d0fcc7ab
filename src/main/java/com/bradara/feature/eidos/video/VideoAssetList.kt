package com.bradara.feature.eidos.video

import com.bradara.android.videoplayer.VideoAsset
import com.bradara.feature.eidos.video.data.toVideoAsset
import com.bradara.features.eidos.api.models.ContentTeaser
import java.util.Date

/**
 * The player's assets for the teasers that [canWatch] lets play (by sub type and publication
 * date); none for a null list.
 */
fun buildAssetList(canWatch: (String?, Date?) -> Boolean, teasers: List<ContentTeaser>?): ArrayList<VideoAsset> =
    teasers.orEmpty()
        .filter { canWatch(it.subType, it.publicationDate) }
        .mapTo(ArrayList()) { it.toVideoAsset(it.section.orEmpty()) }

/**
 * The player's list of the [teasers], each item made by [createItem] from the teaser's id and
 * publication date; teasers without a date are left out.
 */
fun toVideoPlayerList(createItem: (String, Date) -> VideoAsset, teasers: List<ContentTeaser>): ArrayList<VideoAsset> =
    teasers.mapNotNullTo(ArrayList()) { teaser -> teaser.publicationDate?.let { createItem(teaser.id, it) } }
