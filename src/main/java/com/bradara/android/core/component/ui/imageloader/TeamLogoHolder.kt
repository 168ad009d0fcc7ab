/*
 * Logo sources for a team: a country code and three logo URLs, each one optional.
 */
package com.bradara.android.core.component.ui.imageloader

interface TeamLogoHolder {
    val countryCode: String?
    val logoUrl: String?
    val mediumLogoUrl: String?
    val bigLogoUrl: String?
}
