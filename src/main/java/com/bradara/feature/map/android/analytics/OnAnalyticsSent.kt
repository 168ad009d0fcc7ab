/*
 * Callback for analytics events, screen views, sponsor records and free-form category/action
 * events.
 */
package com.bradara.feature.map.android.analytics

interface OnAnalyticsSent {

  fun onEvent(event: Event)

  fun onScreen(screen: Screen)

  fun onSponsor(sponsor: Sponsor)

  fun onCustomEvent(
    eventCategory: String,
    eventAction: String,
  )
}
