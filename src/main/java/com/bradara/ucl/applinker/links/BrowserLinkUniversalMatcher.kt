/*
 * Accepts a universal link only when its urlParams contain a "url" key; null is rejected.
 */
package com.bradara.ucl.applinker.links

import com.bradara.ucl.applinker.adapters.UniversalLink

private object BrowserLinkUniversalMatcher : (UniversalLink?) -> Boolean {
    override fun invoke(link: UniversalLink?): Boolean {
        return link?.urlParams?.containsKey("url") == true
    }
}
