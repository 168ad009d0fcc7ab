package com.bradara.feature.match.ui.data.legacy

/**
 * State of a match as the UI shows it: the same model as the core component data's, so the
 * legacy match models and the core components pass one status between them.
 */
typealias MatchStatusModel = com.bradara.android.core.component.data.MatchStatusModel
