/*
 * Accepts a push link only when its params contain a "url" key; null is rejected.
 */
package com.bradara.ucl.applinker.links

import com.bradara.ucl.applinker.adapters.PushNotificationLink

private object BrowserLinkPushMatcher : (PushNotificationLink?) -> Boolean {
    override fun invoke(link: PushNotificationLink?): Boolean {
        return link?.params?.containsKey("url") == true
    }
}
