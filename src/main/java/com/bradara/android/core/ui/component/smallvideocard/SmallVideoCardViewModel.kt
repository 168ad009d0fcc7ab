/*
 * Holds the data a SmallVideoCardView reads when it is bound, plus an onBind hook that the view
 * calls during binding.
 */
package com.bradara.android.core.ui.component.smallvideocard

import android.view.View

interface SmallVideoCardViewModel {

    val title: String
    val imageUrl: String?
    val durationText: String?
    val iconRes: Int
    val paddingRes: Int

    fun onBind()

    val clickListener: View.OnClickListener?
}
