/*
 * Saves a bitmap as a JPEG at one fixed path under the app's cache directory and returns that
 * file. getFileFromImage builds the path with createFolderAndFile, then writeFile compresses the
 * bitmap into it and recycles it. Opening a FileOutputStream truncates the file, so each call
 * overwrites the previous image.
 */
package com.bradara.android.core.helper;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

public class ImageHelper {

    private static final String IMAGE_FOLDER_NAME = "sharing_image";

    private static final String IMAGE_FILE_NAME = "sharing.jpeg";

    @NonNull
    private static File createFolderAndFile(final Context context, String folderName, String fileName) {
        File folder = new File(context.getCacheDir() + "/" + folderName);

        if (!folder.exists()) {
            folder.mkdirs();
        }

        return new File(folder.getAbsolutePath() + "/" + fileName);
    }

    @Nullable
    public static File getFileFromImage(Context context, Bitmap bitmap){
        if (bitmap != null) {
            // The caller's bitmap is recycled inside writeFile, so it must not be drawn or reused
            // after this call.
            File imageFile = createFolderAndFile(context, IMAGE_FOLDER_NAME, IMAGE_FILE_NAME);
            writeFile(imageFile, bitmap);
            return imageFile;
        }
        return null;
    }

    private static File writeFile(final File file, final Bitmap bitmap) {
        FileOutputStream out = null;

        try {
            out = new FileOutputStream(file);
            //Compress to jpeg in order to reduce the image file size
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
            // Recycling must come after compress, which still reads the pixels.
            bitmap.recycle();

        } catch (IOException e) {
            // Failures are only logged and the same File is still returned, so it may be empty or
            // partially written.
            Timber.e(e);
        } finally {
            try {
                if (out != null) {
                    out.flush();
                    out.close();
                }
            } catch (IOException e) {
                Timber.e(e);
            }
        }

        return file;
    }
}
