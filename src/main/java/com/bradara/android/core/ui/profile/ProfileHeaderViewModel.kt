package com.bradara.android.core.ui.profile

/**
 * The view model of the profile header.
 *
 * The header contains a user image and a user name.
 *
 * @param name the name of the user.
 * @param imageUrl the image url.
 */
data class ProfileHeaderViewModel(
    var name: String,
    var imageUrl: String? = null,
)
