package com.bradara.gaminghub.predictor.core.model

/**
 * Extension properties to check if the match is final or live
 *
 * A non-null summary is final when is_final is true and live otherwise; a null summary is neither
 */

val MatchScoresSummary?.isFinal get() = this != null && this.isFinal

/**
 * After the smart cast, this.isFinal resolves to the member because members win over extensions,
 * so neither property recurses.
 */
val MatchScoresSummary?.isLive get() = this != null && !this.isFinal
