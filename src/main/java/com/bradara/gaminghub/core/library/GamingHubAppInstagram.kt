/*
 * Builds and launches an Instagram add-to-story intent from a downloaded background image, a
 * sticker image, or both, plus optional top and bottom colours. Both URLs are downloaded first and
 * the source application id is attached. The background then sets the intent's data and type,
 * while the sticker goes into an extra, with read permission granted to the Instagram package. The
 * call returns whether an activity could take the intent.
 */
package com.bradara.gaminghub.core.library

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.MimeTypeMap

import com.facebook.FacebookSdk

class GamingHubAppInstagram {

    companion object {
        private const val PARAM_STICKER_URI = "interactive_asset_uri"
        private const val PARAM_BACKGROUND_COLOR_TOP = "top_background_color"
        private const val PARAM_BACKGROUND_COLOR_BOTTOM = "bottom_background_color"
        private const val PARAM_SOURCE_APP = "source_application"

        private const val ADD_TO_STORY_ACTION = "com.instagram.share.ADD_TO_STORY"

        internal fun shareStory(
            context: Context,
            stickerUrl: String?,
            backgroundUrl: String?,
            colorTop: String?,
            colorBottom: String?
        ): Boolean {
            val stickerUri = GamingHubUtil.downloadFile(context, stickerUrl)
            val backgroundUri = GamingHubUtil.downloadFile(context, backgroundUrl)

            val intent = Intent(ADD_TO_STORY_ACTION)
            // Any exception from the SDK's application id lookup falls back to the app's own
            // package name.
            val appId = try {
                FacebookSdk.getApplicationId()
            } catch (e: Exception) {
                context.packageName
            }

            intent.putExtra(PARAM_SOURCE_APP, appId)

            // When neither download produced a URI, the method throws instead of returning false.
            if (stickerUri == null && backgroundUri == null) {
                throw Error(
                    "Nothing to share on Instagram",
                    Throwable("Provide a sticker or a background image to share an Instagram story")
                )
            }

            if (backgroundUri != null) {
                intent.setDataAndType(backgroundUri, getMimeFromUri(backgroundUri))
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            if (stickerUri != null) {
                // With no background the intent still needs a MIME type, so it takes the sticker's
                // type.
                if (backgroundUri == null) {
                    intent.setType(getMimeFromUri(stickerUri))
                }

                intent.putExtra(PARAM_STICKER_URI, stickerUri)
                context.grantUriPermission(
                    "com.instagram.android",
                    stickerUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }

            if (!TextUtils.isEmpty(colorTop)) {
                intent.putExtra(PARAM_BACKGROUND_COLOR_TOP, colorTop)
            }

            if (!TextUtils.isEmpty(colorBottom)) {
                intent.putExtra(PARAM_BACKGROUND_COLOR_BOTTOM, colorBottom)
            }

            // When nothing resolves the intent, the method returns false without starting
            // anything. NEW_TASK lets a context that is not an activity start it.
            if (context.canResolveActivity(intent)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                return true
            }

            return false
        }

        private fun getMimeFromUri(uri: Uri): String =
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()))
                ?: "image/*"
    }

}
