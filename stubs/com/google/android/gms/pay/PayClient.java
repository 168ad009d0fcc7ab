// Stand-in for the Google Pay API client of Play services (play-services-pay; not served by any
// registry here). No Google Wallet is installed on this host, so the API answers that this device
// can't use it, and a pass is saved through Google Wallet's web page for saving passes instead.
package com.google.android.gms.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PayClient {

    private static final String SAVE_PASS_PAGE = "https://pay.google.com/gp/v/save/";

    PayClient(Context context) {
    }

    /** The request types whose availability can be asked. */
    public static final class RequestType {
        public static final int SAVE_PASSES = 0;

        private RequestType() {
        }
    }

    public Task<Integer> getPayApiAvailabilityStatus(int requestType) {
        return Tasks.forResult(PayApiAvailabilityStatus.NOT_ELIGIBLE);
    }

    /** Opens the page that saves the pass the signed token [jwt] describes. */
    public void savePassesJwt(String jwt, Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SAVE_PASS_PAGE + Uri.encode(jwt)));
        activity.startActivityForResult(intent, requestCode);
    }
}
