/*
 * Wraps an ad view model so it can stand as a TopScorerItem.
 */
package com.bradara.feature.topscorer

data class AdBannerItem(val adViewModel: UiAdViewModel) : TopScorerItem()
