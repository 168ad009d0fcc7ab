/*
 * Shows a live blog gaming card as a horizontal RecyclerView of game cards. The first bind creates
 * a GamingItemsAdapter and a padding decoration, and every bind after that swaps in the post's
 * items. The inner list's layout state is saved when the holder is recycled and restored on the
 * next bind. onPause and onResume are passed to the adapter once it exists.
 */
package com.bradara.ucl.ui.matchdetail.liveblog.gaming

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindDimen
import butterknife.BindView
import com.bradara.android.core.ui.base.BaseViewHolder
import com.bradara.android.core.ui.lateststories.PaddingItemDecoration
import com.bradara.ucl.R
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

class GamingItemsCardViewHolder private constructor(itemView: View) : BaseViewHolder(itemView) {

    @BindView(R.id.gaming_card_recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindDimen(R.dimen.base_padding_half)
    @JvmField
    var baseHalfPadding = itemView.resources.getDimensionPixelSize(R.dimen.base_padding_half)

    private var gamingItemsAdapter: GamingItemsAdapter? = null
    private var gameItemPaddingDecoration: PaddingItemDecoration? = null

    /**
     * Layout state saved by onViewRecycled; the next bind uses it and then clears it.
     */
    private var recyclerViewState: Parcelable? = null

    init {
        // Uses recyclerView during construction, so it must already be bound by the time this init
        // block runs.
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    fun bind(gamingCardPost: GamingItemsCardPost, onGameDismissListener: OnGameDismissListener?) {
        // Only the listener from the first bind is used; later binds reuse the same adapter and
        // ignore their listener argument.
        if (gamingItemsAdapter == null) {
            gamingItemsAdapter = GamingItemsAdapter(context, onGameDismissListener).apply {
                recyclerView.adapter = this
            }
        }

        // Added only once, because each addItemDecoration call would stack another round of
        // padding.
        if (gameItemPaddingDecoration == null) {
            gameItemPaddingDecoration = PaddingItemDecoration(baseHalfPadding).apply {
                recyclerView.addItemDecoration(this)
            }
        }
        recyclerView.isNestedScrollingEnabled = false

        gamingItemsAdapter?.apply {
            items = gamingCardPost.gameItemList
            // A full refresh, because the whole item list has been replaced.
            notifyDataSetChanged()
        }

        // Restore the recyclerview state
        if (recyclerViewState != null && recyclerView.layoutManager != null) {
            recyclerView.layoutManager!!.onRestoreInstanceState(recyclerViewState)
            // Cleared so that only the bind right after a recycle restores the saved state.
            recyclerViewState = null
        }
    }

    fun onPause() {
        gamingItemsAdapter?.onPause()
    }

    fun onResume() {
        gamingItemsAdapter?.onResume()
    }

    override fun onViewRecycled() {
        super.onViewRecycled()
        // Store recyclerview state
        if (recyclerView.layoutManager != null) {
            // Saves the inner list's layout state, such as its scroll position, for the next bind
            // to restore.
            recyclerViewState = recyclerView.layoutManager!!.onSaveInstanceState()
        }
    }

    /**
     * Callback handed down through GamingItemsAdapter and GameItemDelegate to each game holder's
     * bind.
     */
    interface OnGameDismissListener {
        fun onDismiss(gameType: GameType?)
    }

    companion object {

        @JvmStatic
        fun create(parent: ViewGroup): GamingItemsCardViewHolder {
            // Inflated with attachToRoot false, because RecyclerView attaches holder views itself.
            val v = LayoutInflater.from(parent.context).inflate(R.layout.card_gaming, parent, false)
            return GamingItemsCardViewHolder(v)
        }

    }

}
