package com.bradara.feature.match.ui.data.legacy

/**
 * The other leg of a two-legged tie, as the UI keeps it.
 */
interface RelatedMatchDataModel
