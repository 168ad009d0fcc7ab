/*
 * Fetches the tutorial page groups from the API and mirrors them into the local database,
 * publishing any failure through the observable error state. A success marks the type as fetched
 * so later calls return early, while an error leaves it unmarked so the next call retries.
 */
package com.bradara.gaminghub.predictor.core.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import com.bradara.gaminghub.predictor.core.api.API
import com.bradara.gaminghub.predictor.core.api.API.PageType
import com.bradara.gaminghub.predictor.core.api.Resource
import com.bradara.gaminghub.predictor.core.api.response.Items
import com.bradara.gaminghub.predictor.core.db.DB
import com.bradara.gaminghub.predictor.core.model.PageGroup

class TutorialViewModel : ViewModel() {

    val error = mutableStateOf("")

    /**
     * Per-instance record of page types already fetched successfully; only TUTORIAL is set here.
     */
    private val requested: MutableMap<PageType, Boolean> = mutableMapOf()

    suspend fun request(db: DB, api: API) {
        val type = PageType.TUTORIAL
        if (requested[type] == true)
            return
        when (val it = api.page(type)) {
            is Resource.Success<*> -> {
                requested[type] = true
                error.value = ""
                val pageIds = mutableListOf<Int>()
                val pageItemIds = mutableListOf<Int>()
                (it.data as Items<PageGroup>?)?.items
                    ?.forEach { page ->
                        pageIds.add(page.id)
                        // Each page gets the tutorial type and each item its parent page id before
                        // upserting.
                        page.type = type.value
                        db.pages().upsert(page)
                        page.items.forEach { pageItem ->
                            pageItemIds.add(pageItem.id)
                            pageItem.groupId = page.id
                            db.pageItems().upsert(pageItem)
                        }
                    }
                // Runs after all upserts with the ids just received; a null or empty payload
                // passes empty lists.
                db.pages().clearOther(ids = pageIds)
                db.pageItems().clearOther(ids = pageItemIds)
            }
            is Resource.Error<*> -> error.value = it.message ?: "Error"
            else -> Unit
        }
    }
}
