// Stand-in for the Google Pay API of Play services (play-services-pay; not served by any registry
// here): the answers to an availability request.
package com.google.android.gms.pay;

public final class PayApiAvailabilityStatus {
    public static final int AVAILABLE = 0;
    public static final int NOT_ELIGIBLE = 2;

    private PayApiAvailabilityStatus() {
    }
}
