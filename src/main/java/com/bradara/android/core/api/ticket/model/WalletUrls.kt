/*
 * Holds one ticket wallet link for Android, which may be null.
 */
package com.bradara.android.core.api.ticket.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletUrls(val androidUri: String?)
