/*
 * Shows a list of GameItems through three GameItemDelegates, one for each GameType, so each item
 * is drawn by the delegate whose type it matches. Only the FANTASY_UEL delegate is kept in a
 * field, since it is the one that passes onPause and onResume on to its holders.
 */
package com.bradara.ucl.ui.matchdetail.liveblog.gaming

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.bradara.android.core.ui.base.BaseViewHolder

class GamingItemsAdapter(
    context: Context,
    onGameDismissListener: GamingItemsCardViewHolder.OnGameDismissListener?
) : ListDelegationAdapter<List<GameItem>>() {

    private val uelGameItemDelegate = GameItemDelegate(context, GameType.FANTASY_UEL, onGameDismissListener)

    init {
        delegatesManager
            .addDelegate(GameItemDelegate(context, GameType.PREDICTOR, onGameDismissListener))
            .addDelegate(GameItemDelegate(context, GameType.FANTASY, onGameDismissListener))
            .addDelegate(uelGameItemDelegate)
    }

    fun onPause() = uelGameItemDelegate.onPause()

    fun onResume() = uelGameItemDelegate.onResume()

    /**
     * BaseViewHolder subclasses get to run their own recycle step; any other holder is left alone.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is BaseViewHolder) {
            holder.onViewRecycled()
        }
    }

}
