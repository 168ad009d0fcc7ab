package com.bradara.gaminghub.uclfantasy.framework.ui.home.overview

import android.view.View
import com.bradara.gaminghub.uclfantasy.framework.ui.common.BaseViewHolder

/**
 * A holder of the overview's card list. The adapter hands it the overview's click listener on
 * every bind, since holders come back from the pool.
 */
abstract class BaseCardsViewHolder<T>(root: View) : BaseViewHolder<T>(root) {

    var listener: OverviewClickListener? = null
}
