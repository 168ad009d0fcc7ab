package com.bradara.ucl.ui.matchdetail.liveblog.gaming

import android.view.View
import com.bradara.android.core.ui.base.BaseViewHolder
import com.bradara.ucl.ui.matchdetail.liveblog.gaming.GamingItemsCardViewHolder.OnGameDismissListener

/**
 * A generic item to see gaming items in the Live Blog
 */
abstract class BaseGameItemViewHolder(itemView: View) : BaseViewHolder(itemView) {
    /**
     * The listener may be null because the adapter can be created without a dismiss listener.
     */
    abstract fun bind(item: GameItem, onGameDismissListener: OnGameDismissListener?)
}
