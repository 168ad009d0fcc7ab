package com.bradara.android.core.component.ui.compose.drawable

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter

@Composable
fun drawablePainter(@DrawableRes data: Int): AsyncImagePainter {
    // Coil takes the resource id as an image model, remembered across recompositions.
    return rememberAsyncImagePainter(model = data)
}

/**
 * The same painter for callers that start from the resource id.
 */
@Composable
@JvmName("drawablePainterOf")
fun @receiver:DrawableRes Int.drawablePainter(): AsyncImagePainter = drawablePainter(this)
