/*
 * Turns spectator content items into phone-number rows: each item's title becomes the row text and
 * its summary the number, both with HTML tags stripped, and each row carries a divider flag taken
 * from its source position.
 */
package com.bradara.android.core.component.spectator

import com.bradara.android.core.api.eidos.model.spectator.SpectatorContentData
import com.bradara.android.core.component.ui.card.phonenumber.row.PhoneNumberRowViewModel
import com.bradara.android.core.component.ui.extensions.stripHtmlTags

data class PhoneNumberRowViewModelImpl(
    val text: String,
    val phoneNumber: String,
    val showDivider: Boolean
) : PhoneNumberRowViewModel {

    override fun text(): String = text

    override fun phoneNumber(): String = phoneNumber

    override fun showDivider(): Boolean = showDivider

    companion object {
        fun createList(contentDataList: List<SpectatorContentData>): List<PhoneNumberRowViewModel> {
            val entries = mutableListOf<PhoneNumberRowViewModelImpl>()
            for ((itemPosition, contentData) in contentDataList.withIndex()) {
                // Every item except the last one in the source list gets a divider
                val showDivider = itemPosition < contentDataList.size - 1
                val text = contentData.title?.stripHtmlTags()
                val phone = contentData.summary?.stripHtmlTags()
                // Items missing either text or number are skipped without changing other rows'
                // flags. Example: with three items where the third lacks a summary, two rows
                // result and both show a divider.
                if (!text.isNullOrEmpty() && !phone.isNullOrEmpty()) {
                    entries.add(PhoneNumberRowViewModelImpl(text, phone, showDivider))
                }
            }
            return entries
        }
    }
}
