/*
 * Static holder for the behaviours service that IdpBehavioursService.start fills.
 */
package com.bradara.idp;

import com.bradara.idp.analytics.IdpBehavioursService;

public class BehavioursServiceProvider {
    public static IdpBehavioursService behavioursService;
}
