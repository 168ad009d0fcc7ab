/*
 * Shares a competition image to Instagram or hands it to Framework.saveImage, resolving the image
 * URL through API.getImageUrl inside viewModelScope. Both actions set the Compose-observable
 * loading flag before starting and clear it in the Framework completion callback, right before the
 * caller's callback runs.
 */
package com.bradara.gaminghub.predictor.core.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.gaminghub.predictor.core.Framework
import com.bradara.gaminghub.predictor.core.api.API
import com.bradara.gaminghub.predictor.core.util.toStringHex
import kotlinx.coroutines.launch

class ShareViewModel: ViewModel() {

    /**
     * Set true when either action starts and cleared only in the Framework completion callback, so
     * it stays true through both the URL lookup and the Framework call.
     */
    var loading by mutableStateOf(false)

    fun instagram(hash: String?, colorTop: Color, colorBottom: Color, competitionId: Int, callback: (success: Boolean, error: String?) -> Unit) {
        loading = true
        viewModelScope.launch {
            // A null hash is sent as an empty string, and this path always requests the PORTRAIT
            // size.
            val imageUrl = API.getImageUrl(
                hash = hash ?: "",
                type = API.ImageSize.PORTRAIT,
                competitionId = competitionId
            )
            // Both colors are converted to hex strings before being handed to Framework.instagram.
            val top = colorTop.toStringHex()
            val bottom = colorBottom.toStringHex()
            Framework.instagram(
                stickerLink = imageUrl,
                colorTop = top,
                colorBottom = bottom
            ) { success, error ->
                loading = false
                // loading is cleared first, so the caller's callback already sees loading as
                // false.
                callback.invoke(success, error)
            }
        }
    }

    fun saveImage(hash: String, size: API.ImageSize, competitionId: Int, callback: (success: Boolean, error: String?) -> Unit) {
        loading = true
        viewModelScope.launch {
            val imageUrl = API.getImageUrl(
                hash = hash,
                type = size,
                competitionId = competitionId
            )
            // Unlike instagram, the caller picks the size and the hash must be non-null.
            Framework.saveImage(assetLink = imageUrl) { success, error ->
                loading = false
                callback.invoke(success, error)
            }
        }
    }

}
