/*
 * Does the same conversion as the by-date mapper, but as a class, so each user creates its own
 * instance.
 */
package com.bradara.android.core.rest.service

import com.bradara.android.core.api.broadcaster.model.MatchBroadcasterCollection
import com.bradara.android.core.component.data.broadcaster.BroadcasterCollectionDataModel

internal class BroadcastersByMatchDayMapper : (List<MatchBroadcasterCollection>) -> List<BroadcasterCollectionDataModel> {
    override fun invoke(broadcasterCollections: List<MatchBroadcasterCollection>) =
            BroadcasterService.run { broadcasterCollections.toCollectionDataModels() }
}
