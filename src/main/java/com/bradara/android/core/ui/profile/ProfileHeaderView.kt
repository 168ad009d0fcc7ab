/*
 * Provides a profile header layout that inflates its view binding into itself at construction and
 * sizes itself to full width and wrapped height.
 */
package com.bradara.android.core.ui.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bradara.android.core.databinding.ViewProfileHeaderBinding
import com.bradara.android.core.picasso.PicassoProvider

class ProfileHeaderView(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding = ViewProfileHeaderBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels any pending Picasso load into the profile image once detached, so a late result
        // is not delivered to an offscreen view.
        PicassoProvider.with(context).cancelRequest(binding.profileImage)
    }
}
