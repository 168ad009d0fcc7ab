/*
 * Exposes the broadcaster conversion as a singleton function object, so it can be passed wherever
 * such a mapping is expected.
 */
package com.bradara.android.core.rest.service

import com.bradara.android.core.api.broadcaster.model.MatchBroadcasterCollection
import com.bradara.android.core.component.data.broadcaster.BroadcasterCollectionDataModel

internal object BroadcastersByDateMapper : (List<MatchBroadcasterCollection>) -> List<BroadcasterCollectionDataModel> {
    override fun invoke(broadcasterCollections: List<MatchBroadcasterCollection>): List<BroadcasterCollectionDataModel> =
            BroadcasterService.run { broadcasterCollections.toCollectionDataModels() }
}
