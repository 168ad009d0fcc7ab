/*
 * Fetches one page type from the API and mirrors it into the local database, showing any failure
 * message as Compose state. On success it marks the type as requested and clears the error. It
 * then writes each page group and its items under the group's id.
 */
package com.bradara.gaminghub.bracket.core.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import com.bradara.gaminghub.bracket.core.api.API
import com.bradara.gaminghub.bracket.core.api.Resource
import com.bradara.gaminghub.bracket.core.db.DB

class TutorialViewModel : ViewModel() {
    val error = mutableStateOf("")
    private val requested = mutableMapOf<API.PageType, Boolean>()

    internal suspend fun request(db: DB, api: API, type: API.PageType) {
        // Only a success sets this flag, so a call after an error retries the request.
        if (requested[type] == true) return

        when (val resource = api.page(type)) {
            is Resource.Success -> {
                requested[type] = true
                error.value = ""
                // A success with null data or null items still counts as requested and writes
                // nothing.
                val pages = resource.data?.items ?: return
                pages.forEach { pageGroup ->
                    pageGroup.type = type.value
                    db.pages().upsert(pageGroup)
                    db.pageItems().clearOther(
                        pageGroup.id,
                        pageGroup.items.map { it.id }
                    )
                    pageGroup.items.forEach { item ->
                        item.groupId = pageGroup.id
                        db.pageItems().upsert(item)
                    }
                }
            }

            is Resource.Error -> error.value = resource.message ?: "Error"
        }

    }
}
