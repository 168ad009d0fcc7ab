// Stand-in for the Gigya Android SDK (not served by any registry here): callback of a login call.
package com.gigya.android.sdk;

public abstract class GigyaLoginCallback<A> extends GigyaCallback<A> {
}
