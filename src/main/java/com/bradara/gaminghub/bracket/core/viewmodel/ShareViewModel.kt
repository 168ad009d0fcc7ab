/*
 * Shares or saves a bracket image. Each method raises the shared loading flag, builds the image
 * URL through API.getImageUrl inside a coroutine tied to the view model's lifetime, and hands that
 * URL to Framework. Loading clears, and the caller hears the result, only when Framework invokes
 * its completion callback.
 */
package com.bradara.gaminghub.bracket.core.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.gaminghub.bracket.core.Framework
import com.bradara.gaminghub.bracket.core.api.API
import com.bradara.gaminghub.bracket.core.util.toStringHex
import kotlinx.coroutines.launch

internal class ShareViewModel : ViewModel() {
    var loading by mutableStateOf(false)

    fun instagram(
        hash: String?,
        ts: Int?,
        colorTop: Color,
        colorBottom: Color,
        competitionId: Int,
        callback: (Boolean, String?) -> Unit
    ) {
        loading = true
        viewModelScope.launch {
            // A missing hash is passed on as an empty string instead of stopping the share.
            var url = API.getImageUrl(hash ?: "", ts, API.ImageSize.PORTRAIT, competitionId)

            // Colors go to Framework as hex strings, and Framework's result and log reach the
            // caller unchanged.
            Framework.instagram(url, colorTop.toStringHex(), colorBottom.toStringHex()) { res, log ->
                loading = false
                callback(res, log)
            }
        }
    }

    fun saveImage(
        hash: String,
        ts: Int?,
        size: API.ImageSize,
        competitionId: Int,
        callback: (Boolean, String?) -> Unit
    ) {
        loading = true
        viewModelScope.launch {
            var url = API.getImageUrl(hash, ts, size, competitionId)

            Framework.saveImage(url) { res, log ->
                loading = false
                callback(res, log)
            }
        }
    }
}
