/*
 * Bundles a head-to-head view model, its click listener and a background color resource, which
 * defaults to the light brand card color.
 */
package com.bradara.android.core.component.ui.card.matchgroup

import android.view.View
import androidx.annotation.ColorRes
import com.bradara.android.core.component.ui.R
import com.bradara.android.core.component.ui.headtohead.HeadToHeadViewModel

data class HeadToHeadMiniCardViewModel(
      val headToHeadViewModel: HeadToHeadViewModel,
      val clickListener: View.OnClickListener,
      @ColorRes val cardBackgroundColor: Int = R.color.brand_card_background_light
  )
