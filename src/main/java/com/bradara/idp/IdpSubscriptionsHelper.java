/*
 * Builds the nested subscriptions payload: {news: true} becomes {news: {email: {isSubscribed:
 * true}}}. Each key must be a String and each value a Boolean or null, otherwise the casts throw
 * ClassCastException.
 */
package com.bradara.idp;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class IdpSubscriptionsHelper {
    public static HashMap buildSubscriptionsPayload(HashMap subscriptionOptions) {
        HashMap subscriptions = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) subscriptionOptions.entrySet()) {
            Boolean subscription = (Boolean) entry.getValue();
            HashMap subscriptionObject = new HashMap();
            HashMap emailObject = new HashMap();
            emailObject.put("isSubscribed", subscription);
            subscriptionObject.put("email", emailObject);
            subscriptions.put((String) entry.getKey(), subscriptionObject);
        }
        return subscriptions;
    }
}
