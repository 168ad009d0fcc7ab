/*
 * Holds the onboarding screen's texts; the link text defaults to empty when omitted.
 */
package com.bradara.feature.fanpass.onboarding.models

data class FanPassOnboardingTranslations(
    val title: String,
    val subtitle: String,
    val subtitleLinkText: String = "",
    val loginOrRegister: String
)
