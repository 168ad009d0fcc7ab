/*
 * Converts between raw image bytes and Bitmap objects; a null or empty input gives null in either
 * direction.
 */
package com.melvarel.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public class BitmapHelper {

    public Bitmap getBitmapFromByteArray(byte[] byteContent) {
        Bitmap bitmap = null;
        if (byteContent != null && byteContent.length > 0) {
         // BitmapFactory returns null when the bytes cannot be decoded, so the caller still gets
         // null.
         bitmap = BitmapFactory.decodeByteArray(byteContent, 0, byteContent.length);
        }
        return bitmap;
    }

    public byte[] getByteArrayFromBitmap(Bitmap bitmap) {
        byte[] byteContent = null;
        if (bitmap != null) {
            ByteArrayOutputStream byteArrayOutputStream = this.getByteArrayOutputStream();
            // Always re-encodes as JPEG at quality 100, so any transparency is lost and the bytes
            // differ from the source file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            byteContent = byteArrayOutputStream.toByteArray();
        }
        return byteContent;
    }

    public ByteArrayOutputStream getByteArrayOutputStream() {
        return new ByteArrayOutputStream();
    }
}
