/*
 * Matches a push as a matches/draws link only when its type is exactly MATCHES_DRAWS; a null link
 * gives false.
 */
package com.bradara.ucl.applinker.links

import com.bradara.ucl.applinker.adapters.PushNotificationLink

class MatchesDrawsPushLinkMatcher(private val matchesDrawsLink: MatchesDrawsLink)
    : (PushNotificationLink?) -> Boolean {

    override fun invoke(pushNotificationLink: PushNotificationLink?): Boolean {
        return "MATCHES_DRAWS" == pushNotificationLink?.type
    }
}
