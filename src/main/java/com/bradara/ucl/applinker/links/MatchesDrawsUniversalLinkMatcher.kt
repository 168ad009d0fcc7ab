/*
 * Accepts a universal link whose destination is MATCHES_DRAWS, that has a competitionSlug group
 * and whose URL matches. A null link fails the first check, and the chain stops at the first
 * false, so matchesUrl runs only when both earlier checks pass.
 */
package com.bradara.ucl.applinker.links

import com.bradara.ucl.applinker.adapters.UniversalLink

class MatchesDrawsUniversalLinkMatcher(private val matchesDrawsLink: MatchesDrawsLink) : (UniversalLink?) -> Boolean {

    override fun invoke(universalLink: UniversalLink?): Boolean {
        return universalLink?.destination == "MATCHES_DRAWS" &&
                universalLink.groupNameValues.containsKey(
                    "competitionSlug") && universalLink.matchesUrl()
    }
}
