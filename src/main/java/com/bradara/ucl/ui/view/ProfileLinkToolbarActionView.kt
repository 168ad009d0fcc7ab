/*
 * Shows the user's profile photo as a circular toolbar icon, or a default account drawable when
 * there is no photo URL. The image loads on creation and on each attach, and while attached each
 * login status emission reloads it; detaching drops that subscription and cancels any pending
 * image request.
 */
package com.bradara.ucl.ui.view

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.bradara.android.core.picasso.PicassoProvider
import com.bradara.ucl.databinding.ToolbarProfileLinkBinding
import com.bradara.ucl.helper.idp.IdpHelper
import com.bradara.uel.R
import io.reactivex.disposables.CompositeDisposable

class ProfileLinkToolbarActionView @JvmOverloads constructor(
    context: Context
) : ConstraintLayout(context) {

    private val binding: ToolbarProfileLinkBinding
    /**
     * Holds the login subscription from onAttachedToWindow; clear() rather than dispose() leaves
     * it reusable for the next attach.
     */
    private val disposables = CompositeDisposable()

    init {
        inflate(context, R.layout.toolbar_profile_link, this)
        binding = ToolbarProfileLinkBinding(this, findViewById(R.id.profile_header_icon))

        setOnClickListener {
        }

        loadProfileImage()
    }

    fun loadProfileImage() {
        val imageUrl = IdpHelper.getUserProfile()?.photoUrl
        if (imageUrl != null) {
            val creator = PicassoProvider.with(context)
                .load(imageUrl)
            creator.fit()
            creator.centerCrop()
            // fit() defers the request until the view is measured, and the placeholder shows
            // meanwhile.
            creator.placeholder(R.drawable.ic_account_circle)
            creator.transform(PicassoProvider.CircleTransformation())
            creator.into(binding.profileImage, null)
        } else {
            // Reached when no profile exists or it has no photo URL, so no Picasso request is
            // made.
            binding.profileImage.setImageResource(R.drawable.ic_account_circle)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reload the profile image whenever the login status changes
        disposables.add(IdpHelper.loginStatusObservable()
                .subscribe { loadProfileImage() }
        )

        loadProfileImage()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.clear()
        // Cancelling keeps a late response from loading into the detached view.
        PicassoProvider.with(context)
                .cancelRequest(binding.profileImage)
    }

}
