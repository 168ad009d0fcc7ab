// Stand-in for the OneTrust consent SDK (not served by any registry here).
package com.onetrust.otpublishers.headless.Public;

import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

public interface OTCallback {

    void onSuccess(OTResponse success);

    void onFailure(OTResponse error);
}
