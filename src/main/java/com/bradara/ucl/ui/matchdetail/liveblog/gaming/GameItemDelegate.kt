/*
 * Draws each GameItem of one GameType as a card in a list. isForViewType matches items by type and
 * also records the card width. onCreateViewHolder builds the holder for that type, and
 * onBindViewHolder binds it and then applies the recorded width. FANTASY_UEL holders are
 * remembered so that onPause and onResume can be passed on to them.
 */
package com.bradara.ucl.ui.matchdetail.liveblog.gaming

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class GameItemDelegate(
    private val context: Context,
    private val gameType: GameType,
    private val onGameDismissListener: GamingItemsCardViewHolder.OnGameDismissListener?
) : AbsListItemAdapterDelegate<GameItem, GameItem, BaseGameItemViewHolder>() {

    /**
     * Card width in pixels, written by isForViewType and read by setViewHolderParams. It stays 0
     * until isForViewType has run once.
     */
    private var itemWidth = 0
    /**
     * Holders are added when created and never removed here, so onPause and onResume reach every
     * FANTASY_UEL holder this delegate has made.
     */
    private val uelCardViewHolders: MutableSet<FantasyUELCardViewHolder> = HashSet()

    /**
     * Existing layout params are adjusted in place so their other settings are kept; new
     * RecyclerView params are created only when the view has none.
     */
    private fun setViewHolderParams(holder: BaseGameItemViewHolder) {
        if (holder.itemView.layoutParams == null) {
            holder.itemView.layoutParams = RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            holder.itemView.layoutParams.width = itemWidth
            holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    fun onPause() = uelCardViewHolders.forEach { it.onPause() }

    fun onResume() = uelCardViewHolders.forEach { it.onResume() }

    override fun isForViewType(item: GameItem, items: MutableList<GameItem>, position: Int): Boolean {
        // Example on a screen 1080 pixels wide: with 3 items the width is 0.95 * 1080 = 1026, and
        // with a single item it is the full 1080.
        val adapterItemSize = if (items.size > 1) 0.95f else 1f
        itemWidth = (adapterItemSize * context.resources.displayMetrics.widthPixels).toInt()

        return gameType == item.gameType
    }

    override fun onBindViewHolder(item: GameItem, viewHolder: BaseGameItemViewHolder, payloads: MutableList<Any>) {
        viewHolder.bind(item, onGameDismissListener)
        // The width is applied on every bind, so a reused holder gets the width computed for the
        // current list.
        setViewHolderParams(viewHolder)
    }

    override fun onCreateViewHolder(parent: ViewGroup): BaseGameItemViewHolder {
        return when (gameType) {
            GameType.FANTASY -> FantasyUCLCardViewHolder.create(parent)
            GameType.FANTASY_UEL -> FantasyUELCardViewHolder.create(parent).also { uelCardViewHolders.add(it) }
            GameType.PREDICTOR -> PredictorCardViewHolder.create(parent)
        }
    }
}
