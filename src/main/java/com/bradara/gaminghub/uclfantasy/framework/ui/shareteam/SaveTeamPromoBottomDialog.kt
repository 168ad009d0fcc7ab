package com.bradara.gaminghub.uclfantasy.framework.ui.shareteam

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import com.bradara.feature.map.presentation.views.map.CallbackDispatcher
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyBottomSheetSaveTeamPromoBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.BaseVBBottomSheetDialogFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.common.safeDismiss
import dagger.hilt.android.AndroidEntryPoint

/**
 * Offers to save the team image in one of three aspect ratios. Picking one asks for the storage
 * write permission where the system still needs it (before Android 10), then hands the ratio back
 * to the host as a fragment result and closes; without the permission the sheet just closes.
 */
@AndroidEntryPoint(BaseVBBottomSheetDialogFragment::class)
class SaveTeamPromoBottomDialog :
    Hilt_SaveTeamPromoBottomDialog<UclfantasyBottomSheetSaveTeamPromoBinding>(UclfantasyBottomSheetSaveTeamPromoBinding::inflate) {

    /** The ratio of the last tapped button, in the form the share url takes ("16_9"). */
    private var pickedAspectRatio: String? = null

    // Registered when the fragment is created; the result comes back through onPermissionResult.
    @Suppress("UNCHECKED_CAST")
    private val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        CallbackDispatcher(this, 1) as ActivityResultCallback<Boolean>
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener(SaveTeamPromoClickListener(this, 0))
        binding.imageRatio169.setOnClickListener(SaveTeamPromoClickListener(this, 1))
        binding.imageRatio916.setOnClickListener(SaveTeamPromoClickListener(this, 2))
        binding.imageRatio11.setOnClickListener(SaveTeamPromoClickListener(this, 3))
    }

    private fun onAspectRatioPicked(aspectRatio: String) {
        pickedAspectRatio = aspectRatio
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            binding.root.post(SaveTeamPromoRunnable(this, 0))
        }
    }

    companion object {
        const val REQUEST_KEY = "save_team_promo"
        const val KEY_ASPECT_RATIO = "aspect_ratio"

        /** The close button: the sheet goes away and nothing is saved. */
        @JvmStatic
        fun J(dialog: SaveTeamPromoBottomDialog, view: View) {
            dialog.safeDismiss()
        }

        @JvmStatic
        fun D(dialog: SaveTeamPromoBottomDialog, view: View) {
            dialog.onAspectRatioPicked("16_9")
        }

        @JvmStatic
        fun E(dialog: SaveTeamPromoBottomDialog, view: View) {
            dialog.onAspectRatioPicked("9_16")
        }

        @JvmStatic
        fun H(dialog: SaveTeamPromoBottomDialog, view: View) {
            dialog.onAspectRatioPicked("1_1")
        }

        /**
         * The answer to the storage permission request. Either way the next step is posted, so it
         * runs once the system's permission dialog has gone.
         */
        @JvmStatic
        fun onPermissionResult(dialog: SaveTeamPromoBottomDialog, granted: Boolean) {
            val view = dialog.view ?: return
            view.post(SaveTeamPromoRunnable(dialog, if (granted) 0 else 1))
        }

        /** Hands the picked ratio to the host and closes the sheet. */
        @JvmStatic
        fun I(dialog: SaveTeamPromoBottomDialog) {
            val aspectRatio = dialog.pickedAspectRatio ?: return
            if (!dialog.isAdded) return
            dialog.parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(KEY_ASPECT_RATIO to aspectRatio))
            dialog.safeDismiss()
        }

        /** The permission was refused: the sheet closes without a result. */
        @JvmStatic
        fun G(dialog: SaveTeamPromoBottomDialog) {
            dialog.safeDismiss()
        }
    }
}
