package com.bradara.feature.hospitality.compose.models

/**
 * The card telling which languages the hospitality content is offered in.
 */
object HospitalitySupportedLanguageItem : HospitalityItem()
