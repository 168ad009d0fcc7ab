package com.bradara.gaminghub.uclfantasy.framework.ui.shareteam

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyBottomSheetShareTeamBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.BaseVBBottomSheetDialogFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.common.loadImage
import com.bradara.gaminghub.uclfantasy.framework.ui.common.safeDismiss
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows the user's team as the share image and offers to share it or to save it to the device
 * (in an aspect ratio picked on [SaveTeamPromoBottomDialog]).
 */
@AndroidEntryPoint(BaseVBBottomSheetDialogFragment::class)
class ShareTeamBottomDialogFragment :
    Hilt_ShareTeamBottomDialogFragment<UclfantasyBottomSheetShareTeamBinding>(UclfantasyBottomSheetShareTeamBinding::inflate) {

    private val viewModel: ShareTeamViewModel by viewModels()

    private val myPoints: String
        get() = arguments?.getString(ARG_MY_POINTS).orEmpty()

    private val shareUrl: String
        get() = viewModel.getShareTeamUrl(myPoints, viewModel.defaultAspectRatio)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val store = viewModel.store
        binding.tvTitle.text = store.getTranslation("shareYourTeam") { "Share your team" }
        binding.btnShare.text = store.getTranslation("share") { "Share" }
        binding.btnSave.text = store.getTranslation("save") { "Save" }
        binding.ivTeamImage.loadImage(shareUrl.takeIf { it.isNotEmpty() })
        binding.ivClose.setOnClickListener(ShareTeamDialogClickListener(this, 0))
        binding.btnShare.setOnClickListener(ShareTeamDialogClickListener(this, 1))
        binding.btnSave.setOnClickListener(ShareTeamDialogClickListener(this, 2))
        binding.ivTeamImage.setOnClickListener(ShareTeamDialogClickListener(this, 3))
        // The promo sheet is shown on this sheet's child manager, where it hands back the ratio.
        childFragmentManager.setFragmentResultListener(
            SaveTeamPromoBottomDialog.REQUEST_KEY, viewLifecycleOwner
        ) { _, result ->
            result.getString(SaveTeamPromoBottomDialog.KEY_ASPECT_RATIO)?.let(::saveTeamImage)
        }
    }

    private fun shareTeamImage() {
        val url = shareUrl.takeIf { it.isNotEmpty() } ?: return
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, url)
        }
        startActivity(Intent.createChooser(send, null))
    }

    private fun openTeamImage() {
        val url = shareUrl.takeIf { it.isNotEmpty() } ?: return
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Hands the image of [aspectRatio] to the system's download manager, into Pictures. */
    private fun saveTeamImage(aspectRatio: String) {
        val url = viewModel.getShareTeamUrl(myPoints, aspectRatio).takeIf { it.isNotEmpty() } ?: return
        val request = DownloadManager.Request(Uri.parse(url))
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, "fantasy_team_$aspectRatio.png")
        (requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }

    companion object {
        private const val ARG_MY_POINTS = "my_points"

        fun newInstance(myPoints: String) = ShareTeamBottomDialogFragment().apply {
            arguments = bundleOf(ARG_MY_POINTS to myPoints)
        }

        /** The close button. */
        @JvmStatic
        fun E(fragment: ShareTeamBottomDialogFragment, view: View) {
            fragment.safeDismiss()
        }

        /** The share button: the image's link goes to the system share sheet. */
        @JvmStatic
        fun G(fragment: ShareTeamBottomDialogFragment, view: View) {
            fragment.shareTeamImage()
        }

        /** The save button: the ratio is picked first. */
        @JvmStatic
        fun D(fragment: ShareTeamBottomDialogFragment, view: View) {
            SaveTeamPromoBottomDialog().show(fragment.childFragmentManager, "SaveTeamPromoBottomDialog")
        }

        /** A tap on the image opens it full size. */
        @JvmStatic
        fun F(fragment: ShareTeamBottomDialogFragment, view: View) {
            fragment.openTeamImage()
        }
    }
}
