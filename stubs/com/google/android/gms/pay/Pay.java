// Stand-in for the Google Pay API of Play services (play-services-pay; not served by any registry
// here): the entry point handing out the client that saves passes to Google Wallet.
package com.google.android.gms.pay;

import android.content.Context;

public final class Pay {

    private Pay() {
    }

    public static PayClient getClient(Context context) {
        return new PayClient(context);
    }
}
