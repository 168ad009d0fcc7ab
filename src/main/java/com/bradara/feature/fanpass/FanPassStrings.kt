package com.bradara.feature.fanpass

import com.bradara.feature.hls.HLSTranslation
import com.bradara.feature.hls.HLSTranslationPluralTranslation

/**
 * Texts of the fan pass screens, translated by the hybrid language service.
 * Each entry's stringId is its key in the hybrid language translations: the entry name in lower
 * case.
 */
enum class FanPassStrings : HLSTranslation {
    BENEFITS_VALIDITY_ENDS,
    BENEFITS_VALIDITY_STATS,
    CONTACT_SUPPORT,
    EXTRA_BENEFITS,
    FANPASS_BADGE_TITLE,
    FANPASS_BENEFIT_EXPIRED,
    FANPASS_BENEFIT_NEXT,
    FANPASS_BENEFIT_VALID_FOR,
    FANPASS_BUTTON,
    FANPASS_CHECKING_BENEFITS,
    FANPASS_ID,
    FANPASS_NOT_A_MATCH_TICKET,
    FANPASS_NOT_SEEING_BENEFITS,
    FANPASS_ONBOARDING_LOGIN_OR_REGISTER,
    FANPASS_ONBOARDING_SUBTITLE,
    FANPASS_ONBOARDING_TITLE,
    FANPASS_OUR_FAQ,
    FANPASS_PREVIEW_TITLE,
    FAN_PASS_NOT_AVAILABLE_YET,
    FREE_TRAVEL_CONDITIONS,
    NO_BENEFITS_FAQ,
    NO_BENEFITS_SUBTITLE,
    NO_BENEFITS_TITLE,
    YOUR_BENEFITS;

    override val stringId: String
        get() = name.lowercase()

    override fun pluralTranslation(): HLSTranslation = HLSTranslationPluralTranslation(this)
}
