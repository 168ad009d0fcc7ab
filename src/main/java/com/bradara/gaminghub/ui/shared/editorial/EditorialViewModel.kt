/*
 * Loads editorial content for a tag from the Eidos repository into Compose state that screens
 * read. load starts one request per new tag in viewModelScope, and the result replaces data and
 * clears isLoading; getHeaderRes is a separate lookup through the injected configuration.
 */
package com.bradara.gaminghub.ui.shared.editorial

import androidx.annotation.DrawableRes
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.eidos.ui.IEidosConfiguration
import com.bradara.features.eidos.api.models.ContentData
import com.bradara.features.eidos.api.models.ContentListHolderTeaser
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.gaminghub.core.library.GamingHubCompetitionManager
import com.bradara.gaminghub.core.library.GamingHubConstants
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject

/**
 * ViewModel retrieving multiple [ContentData] entries.
 *
 * @param eidosRepository [EidosRepository]
 */
@HiltViewModel
class EditorialViewModel @Inject constructor(
    private val eidosRepository: EidosRepository,
    private val eidosConfiguration: IEidosConfiguration
) : ViewModel() {

    /** Flag indicating a pending data load. */
    var isLoading by mutableStateOf(true)
        private set
    /**
     * Last tag passed to the repository; load compares against it so repeated calls with the same
     * tag send no new request.
     */
    private var loadedTag by mutableStateOf("")

    var data: List<ContentData> by mutableStateOf(emptyList())
        private set

    @DrawableRes
    fun getHeaderRes(competitionId: Int): Int {
        // Wraps the competition name for the id in a one-element list and returns whatever the
        // configuration reports for it.
        return eidosConfiguration.countVisibleItems(listOf(GamingHubCompetitionManager.getCompetitionName(competitionId)))
    }

    /**
     * A null tag falls back to "GAMING.HUB.NEWS", and loadedTag is set before the coroutine
     * starts, so a second call with the same tag is ignored even while the first request is still
     * in flight.
     */
    fun load(tag: String?) {
        (tag ?: "GAMING.HUB.NEWS").takeIf { it != loadedTag }?.let { editorialTag ->
            loadedTag = editorialTag
            viewModelScope.launch {
                // Locale.ROOT keeps the uppercasing independent of the device locale; a missing
                // language entry defaults to "EN".
                val lang = GamingHubConstants.config["language"]?.uppercase(Locale.ROOT) ?: "EN"
                val response = eidosRepository.buildVideoListQuery(
                    type = editorialTag,
                    language = lang
                )
                // Only nodes whose hidden flag is exactly false are kept, so a null flag also
                // drops the node, and they are ordered newest first; any non-success response
                // yields an empty list.
                data = when (response) {
                    is NetworkResponse.Success -> {
                        response.body
                            .model.nodes.values
                            .filter { it.attributes.hidden == false }
                            .sortedByDescending { it.publicationDate }
                    }
                    else -> emptyList()
                }
                // Cleared on both success and failure, so the UI stops showing progress either
                // way.
                isLoading = false
            }
        }
    }

}
