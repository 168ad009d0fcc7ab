// Stand-in for the OneTrust consent SDK (not served by any registry here): its logger, called as
// OTLogger.a(priority, tag, message) with android.util.Log priorities.
package com.onetrust.otpublishers.headless.Internal.Log;

import android.util.Log;

public final class OTLogger {

    private OTLogger() {
    }

    public static void a(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
