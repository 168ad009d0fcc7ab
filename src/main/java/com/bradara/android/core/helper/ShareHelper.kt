/*
 * Builds and launches a system share sheet for a text message. A handleShareButton click goes
 * through the View-based shareImageWithText to the Context-based one. That one builds an
 * ACTION_SEND intent with createShareIntent, wraps it in a chooser and starts it.
 * createShareIntent can also attach a file through FileProvider, but the calls here pass no file,
 * so the intent carries only text.
 */
package com.bradara.android.core.helper

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import com.bradara.android.core.R
import java.io.File
import kotlin.jvm.JvmStatic

object ShareHelper {
    private const val IMAGE_SHARING_ENABLED = false

    private const val PACKAGE_NAME_FACEBOOK = "com.facebook.katana"

    private const val IMAGE_INTENT_TYPE = "image/jpeg"

    private const val TEXT_INTENT_TYPE = "text/plain"

    private fun createShareIntent(context: Context, shareText: String, originalShareImage: File?, forceImageSharing: Boolean): Intent {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText)
        shareIntent.type = TEXT_INTENT_TYPE

        // When the file exists, the URI authority comes from the share_provider string resource.
        // The URI goes both into EXTRA_STREAM and into ClipData, so FLAG_GRANT_READ_URI_PERMISSION
        // covers it for the receiving app.
        if (originalShareImage != null && originalShareImage.exists()) {
            val copiedImageUri = FileProvider.getUriForFile(
                context,
                context.getString(R.string.share_provider),
                originalShareImage
            )
            shareIntent.putExtra(Intent.EXTRA_STREAM, copiedImageUri)
            val clipData = ClipData(shareText, arrayOf(IMAGE_INTENT_TYPE), ClipData.Item(shareText, null, copiedImageUri))
            shareIntent.clipData = clipData
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            // The MIME type stays text/plain unless forceImageSharing is set, so the chooser
            // matches targets against the text type by default.
            if (forceImageSharing) {
                shareIntent.type = IMAGE_INTENT_TYPE
            }
        }
        return shareIntent
    }

    private fun shareImageWithText(
        shareView: View,
        shareText: String,
        displayTimestamp: Boolean)
    {
        val context = shareView.context
        // The View only supplies a Context, and no bitmap is passed on.
        shareImageWithText(context, null, shareText)
    }

    @JvmStatic
    fun shareText(
        context: Context,
        shareText: String)
    {
        shareImageWithText(context, null, shareText)
    }

    fun handleShareButton(
        sharingButton: ImageButton,
        shareView: View,
        shareText: String,
        displayTimestamp: Boolean)
    {
        sharingButton.visibility = View.VISIBLE
        sharingButton.setOnClickListener() {
            // Hide the button while the share sheet is being prepared
            sharingButton.visibility = View.INVISIBLE
            shareImageWithText(shareView, shareText, displayTimestamp)
            sharingButton.visibility = View.VISIBLE
        }
    }

    @JvmStatic
    private fun shareImageWithText(context: Context, image: Bitmap?, shareText: String) {

        // Passing null and false here means the intent never gets a stream or the image type.
        val shareIntent = createShareIntent(context, shareText, null, false)

        val chooser = Intent.createChooser(shareIntent, context.getString(R.string.core_lib_share_app_chooser))
        // Facebook only accepts links, so the stream extra is cleared for it
        val facebookBundle: Bundle = bundleOf(Intent.EXTRA_STREAM to null)
        // EXTRA_REPLACEMENT_EXTRAS expects a Bundle keyed by package name. Each inner bundle holds
        // extras that override the intent's own for that app.
        val bundle = Bundle()
        bundle.putBundle(PACKAGE_NAME_FACEBOOK, facebookBundle)
        chooser.putExtra(Intent.EXTRA_REPLACEMENT_EXTRAS, bundle)
        context.startActivity(chooser)
    }
}
