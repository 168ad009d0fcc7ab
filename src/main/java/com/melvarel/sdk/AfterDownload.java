package com.melvarel.sdk;

import android.graphics.Bitmap;

/**
 * Called once a picture download is done; the bitmap is null when it failed.
 */
public interface AfterDownload {

    void onAfterDownload(Bitmap image);
}
