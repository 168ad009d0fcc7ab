/*
 * Supplies a row's label, its number and whether its divider shows.
 */
package com.bradara.android.core.component.ui.card.phonenumber.row

interface PhoneNumberRowViewModel {
    fun text(): String
    fun phoneNumber(): String
    fun showDivider(): Boolean
}
