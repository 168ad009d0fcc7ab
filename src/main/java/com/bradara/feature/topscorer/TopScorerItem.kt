package com.bradara.feature.topscorer

/**
 * A row of the top scorers list: a scorer card, the ranking criteria, the trophy, or an ad banner.
 */
abstract class TopScorerItem
