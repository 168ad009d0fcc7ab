/*
 * Shows a clickable profile avatar: when no image URL is given it draws a tinted account-circle
 * icon inside an IconButton, otherwise it loads the URL with Coil as a circle-cropped image that
 * shows the same icon while loading.
 */
package com.bradara.android.core.component.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.transform.CircleCropTransformation
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

/**
 * Both sizes are taken as dp; iconSize applies only to the icon branch and containerSize only to
 * the image branch.
 */
@Composable
fun UserAvatarComponent(
    profileImageUrl: String,
    iconSize: Float = 24f,
    containerSize: Float = 32.8f,
    onClicked: () -> Unit
) {
    // Only an empty string selects the icon, so a whitespace-only URL still goes to the image
    // branch.
    if (profileImageUrl.isEmpty()) {
        IconButton(
            onClick = onClicked
        ) {
            Icon(
                painter = rememberAsyncImagePainter(R.drawable.ic_account_circle),
                contentDescription = "profile",
                modifier = Modifier.size(iconSize.dp),
                tint = UefaTheme.colors.icon.primary
            )
        }
    } else {
        Image(
            painter = rememberAsyncImagePainter(
                LocalContext.current.imageRequestBuilder().apply {
                    data(profileImageUrl)
                    placeholder(R.drawable.ic_account_circle)
                    // Crops the loaded image to a circle.
                    transformations(CircleCropTransformation())
                }.build()
            ),
            contentDescription = "profile",
            modifier = Modifier
                .size(containerSize.dp)
                .clickable(onClick = onClicked)
        )
    }
}
