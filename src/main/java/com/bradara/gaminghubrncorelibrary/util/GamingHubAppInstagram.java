package com.bradara.gaminghubrncorelibrary.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

/**
 * Shares a story to Instagram for the hub's games: a background image and/or a sticker, the two
 * background colours and the link the story points to.
 */
public class GamingHubAppInstagram {
    private static final String ADD_TO_STORY_ACTION = "com.instagram.share.ADD_TO_STORY";
    private static final String INSTAGRAM_PACKAGE = "com.instagram.android";

    /** Why a story could not be shared; the code goes to the hub's promise rejection. */
    public static class ShareError extends Exception {
        private final String code;

        ShareError(String code, String message) {
            super(message);
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    /**
     * Returns false when no app takes the story; throws when there is nothing to share or no
     * activity to share from.
     */
    public static boolean shareStory(@Nullable Activity activity, @Nullable String backgroundImageUri,
                                     @Nullable String stickerImageUri, @Nullable String backgroundTopColor,
                                     @Nullable String backgroundBottomColor, @Nullable String contentUrl) throws ShareError {
        if (activity == null) {
            throw new ShareError("E_NO_ACTIVITY", "No activity to share from");
        }
        if (TextUtils.isEmpty(backgroundImageUri) && TextUtils.isEmpty(stickerImageUri)) {
            throw new ShareError("E_NOTHING_TO_SHARE", "Provide a sticker or a background image to share an Instagram story");
        }
        Intent intent = new Intent(ADD_TO_STORY_ACTION);
        intent.putExtra("source_application", activity.getPackageName());
        if (!TextUtils.isEmpty(backgroundImageUri)) {
            intent.setDataAndType(Uri.parse(backgroundImageUri), "image/*");
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("image/*");
        }
        if (!TextUtils.isEmpty(stickerImageUri)) {
            Uri sticker = Uri.parse(stickerImageUri);
            intent.putExtra("interactive_asset_uri", sticker);
            activity.grantUriPermission(INSTAGRAM_PACKAGE, sticker, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        if (!TextUtils.isEmpty(backgroundTopColor)) {
            intent.putExtra("top_background_color", backgroundTopColor);
        }
        if (!TextUtils.isEmpty(backgroundBottomColor)) {
            intent.putExtra("bottom_background_color", backgroundBottomColor);
        }
        if (!TextUtils.isEmpty(contentUrl)) {
            intent.putExtra("content_url", contentUrl);
        }
        if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
            return false;
        }
        activity.startActivity(intent);
        return true;
    }
}
