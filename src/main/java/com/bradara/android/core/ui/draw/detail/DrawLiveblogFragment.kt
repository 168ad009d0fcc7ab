/*
 * Contract for a draw liveblog screen: it exposes its Fragment, reports visibility, and takes draw
 * data and a preview background color.
 */
package com.bradara.android.core.ui.draw.detail

import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment

import com.bradara.android.core.helper.DrawWrapper

interface DrawLiveblogFragment {

    val fragment: Fragment

    fun isVisible(): Boolean

    fun setDrawWrapper(wrapper: DrawWrapper): Unit

    fun setPreviewBackground(@ColorInt color: Int)
}
