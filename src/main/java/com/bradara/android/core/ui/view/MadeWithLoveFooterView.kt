/*
 * Footer view that inflates its layout into itself, builds its view binding by hand and sets its
 * own layout params. Both TextViews are required: if either id is missing, construction fails with
 * a NullPointerException that names the resource.
 */
package com.bradara.android.core.ui.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.bradara.android.core.databinding.ViewFooterMadeWithLoveBinding
import com.bradara.feature.core.utils.dpToPx
import com.bradara.uel.R

class MadeWithLoveFooterView(context: Context) : ConstraintLayout(context) {
    val binding: ViewFooterMadeWithLoveBinding

    init {
        // With a non-null root, inflate attaches the layout's views directly under this
        // ConstraintLayout, which is why the lookups below search this.
        LayoutInflater.from(context).inflate(R.layout.view_footer_made_with_love, this)
        val copyrightView: TextView = ViewBindings.findChildViewById(this, R.id.footer_copyright)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.footer_copyright)
            )
        val madeWithLoveView: TextView = ViewBindings.findChildViewById(this, R.id.profile_made_with_love)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.profile_made_with_love)
            )
        // The binding's root is this view itself, not a separate inflated root.
        binding = ViewFooterMadeWithLoveBinding(this, copyrightView, madeWithLoveView)

        // The gravity field belongs to LinearLayout.LayoutParams, so bottom-centre placement
        // relies on the parent reading those params.
        val lp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lp.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        // Margins are stored in pixels, so each dp value is converted before assignment.
        lp.topMargin = 32f.dpToPx()
        lp.bottomMargin = 16f.dpToPx()
        layoutParams = lp
    }
}
