package com.bradara.feature.hospitality.compose.models

/**
 * A card of the hospitality home screen: predictor, more-or-less, match, article, or the note on
 * the supported languages.
 */
abstract class HospitalityItem
