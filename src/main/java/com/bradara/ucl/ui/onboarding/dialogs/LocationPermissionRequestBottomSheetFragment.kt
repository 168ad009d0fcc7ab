/*
 * Asks the user, in a bottom sheet, whether to grant fine location access. setupDialog inflates
 * the layout, binds the two text views with ButterKnife and wires them up: "not now" only
 * dismisses the sheet, while "ok" requests the permission through the hosting activity and then
 * dismisses.
 */
package com.bradara.ucl.ui.onboarding.dialogs

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityCompat
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.ucl.R
import kotlin.jvm.JvmField

@FragmentWithArgs
class LocationPermissionRequestBottomSheetFragment : BottomSheetDialogFragment() {

    @BindView(R.id.permission_request_notnow)
    @JvmField
    var notNowTextview: TextView? = null

    @BindView(R.id.permission_request_ok)
    @JvmField
    var okTextview: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentArgs.inject(this)
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val contentView = View.inflate(context, R.layout.fragment_location_permission_request, null)
        // Binding must run before the listeners below, since both fields stay null until then and
        // the !! would throw.
        ButterKnife.bind(this, contentView)
        dialog.setContentView(contentView)

        notNowTextview!!.setOnClickListener { dismiss() }
        okTextview!!.setOnClickListener {
            requestPermission()
            dismiss()
        }
    }

    private fun requestPermission() {
        // Skips the request when the fragment has no activity or the activity is finishing; the
        // result goes to the activity's permission callback with request code 500, not to this
        // fragment.
        if (activity != null && !requireActivity().isFinishing) {
            ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    500
            )
        }
    }
}
